// Stand-in for AndEngine's font manager: no GL, nothing to manage.
package org.andengine.opengl.font;

public class FontManager {
}

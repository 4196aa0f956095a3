// Stand-in for AndEngine's texture manager: no GL, nothing to manage.
package org.andengine.opengl.texture;

public class TextureManager {
}

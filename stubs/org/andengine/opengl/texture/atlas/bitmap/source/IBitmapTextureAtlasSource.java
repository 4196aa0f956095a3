// Stand-in for AndEngine's bitmap texture atlas source: no pixels, only the type.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}

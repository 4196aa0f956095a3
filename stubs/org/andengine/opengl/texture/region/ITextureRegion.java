// Stand-in for AndEngine's texture region interface: no GL, only the asset's path and size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();

    String getAssetPath();
}

// Stand-in for AndEngine's texture region: no GL, only the asset's path and size.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
    private final String mAssetPath;
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(String pAssetPath, float pWidth, float pHeight) {
        mAssetPath = pAssetPath;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }

    @Override
    public String getAssetPath() {
        return mAssetPath;
    }
}

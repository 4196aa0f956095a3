// Stand-in for AndEngine's tiled texture region: no GL, the asset's path and size split into columns and rows.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mColumns;
    private final int mRows;

    public TiledTextureRegion(String pAssetPath, float pWidth, float pHeight, int pColumns, int pRows) {
        super(pAssetPath, pWidth, pHeight);
        mColumns = pColumns;
        mRows = pRows;
    }

    @Override
    public float getWidth() {
        return super.getWidth() / mColumns;
    }

    @Override
    public float getHeight() {
        return super.getHeight() / mRows;
    }
}

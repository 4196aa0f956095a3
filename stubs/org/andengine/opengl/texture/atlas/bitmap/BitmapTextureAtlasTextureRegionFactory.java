// Stand-in for AndEngine's texture region factory: no pixels, reads each PNG asset's size from its header.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath) {
        return createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, 0, 0);
    }

    /**
     * The atlas and the pTextureX, pTextureY position are ignored, whereas AndEngine places the
     * region at that spot in the atlas. The size is correct only for PNG assets, while AndEngine
     * decodes any image format Android supports.
     */
    public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath,
            int pTextureX, int pTextureY) {
        String path = sAssetBasePath + pAssetPath;
        try (DataInputStream in = new DataInputStream(pContext.getAssets().open(path))) {
            in.skipNBytes(16);
            int width = in.readInt();
            int height = in.readInt();
            return new TextureRegion(path, width, height);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read texture asset " + path, e);
        }
    }

    public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath,
            int pTileColumns, int pTileRows) {
        ITextureRegion region = createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath);
        return new TiledTextureRegion(region.getAssetPath(), region.getWidth(), region.getHeight(), pTileColumns, pTileRows);
    }
}

// Stand-in for AndEngine's texture atlas builder interface: no packing, only the type and its exception.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {
    public static class TextureAtlasBuilderException extends Exception {
    }
}

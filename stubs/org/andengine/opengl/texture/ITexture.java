// Stand-in for AndEngine's texture interface: no GL, only a loaded state.
package org.andengine.opengl.texture;

public interface ITexture {
    void load();

    void unload();
}

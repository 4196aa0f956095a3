// Stand-in for AndEngine's font: no glyphs, keeps only the size it was made with.
package org.andengine.opengl.font;

public class Font {
    private final float mSize;

    Font(float pSize) {
        mSize = pSize;
    }

    public void load() {
    }

    public float getLineHeight() {
        return mSize;
    }
}

// Stand-in for AndEngine's TMXObject: a TMX object's rectangle and properties.
package org.andengine.extension.tmx;

public class TMXObject {

    private final int mX;
    private final int mY;
    private final int mWidth;
    private final int mHeight;
    private final TMXProperties<TMXObjectProperty> mTMXObjectProperties = new TMXProperties<>();

    TMXObject(int pX, int pY, int pWidth, int pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public TMXProperties<TMXObjectProperty> getTMXObjectProperties() {
        return mTMXObjectProperties;
    }
}

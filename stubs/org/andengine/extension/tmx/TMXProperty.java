// Stand-in for AndEngine's TMXProperty: a TMX property's name and value.
package org.andengine.extension.tmx;

public class TMXProperty {

    private final String mName;
    private final String mValue;

    TMXProperty(String pName, String pValue) {
        mName = pName;
        mValue = pValue;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}

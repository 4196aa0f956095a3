// Stand-in for AndEngine's TMXObjectGroup: a TMX object group's name, properties and objects.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {

    /**
     * The name is stored, but unlike AndEngine's TMXObjectGroup nothing here returns it.
     */
    private final String mName;
    private final TMXProperties<TMXObjectGroupProperty> mTMXObjectGroupProperties = new TMXProperties<>();
    private final ArrayList<TMXObject> mTMXObjects = new ArrayList<>();

    TMXObjectGroup(String pName) {
        mName = pName;
    }

    public TMXProperties<TMXObjectGroupProperty> getTMXObjectGroupProperties() {
        return mTMXObjectGroupProperties;
    }

    public ArrayList<TMXObject> getTMXObjects() {
        return mTMXObjects;
    }
}

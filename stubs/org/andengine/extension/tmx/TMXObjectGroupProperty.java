// Stand-in for AndEngine's TMXObjectGroupProperty: a property of a TMX object group.
package org.andengine.extension.tmx;

public class TMXObjectGroupProperty extends TMXProperty {

    TMXObjectGroupProperty(String pName, String pValue) {
        super(pName, pValue);
    }
}

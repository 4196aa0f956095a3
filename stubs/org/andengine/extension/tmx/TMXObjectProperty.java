// Stand-in for AndEngine's TMXObjectProperty: a property of a TMX object.
package org.andengine.extension.tmx;

public class TMXObjectProperty extends TMXProperty {

    TMXObjectProperty(String pName, String pValue) {
        super(pName, pValue);
    }
}

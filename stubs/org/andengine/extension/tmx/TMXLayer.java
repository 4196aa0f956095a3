// Stand-in for AndEngine's TMXLayer: an entity the size of the map's tile layer, bottom-left at 0,0; tiles are not drawn.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {

    private final String mName;

    TMXLayer(String pName, float pWidth, float pHeight) {
        super(pWidth / 2, pHeight / 2, pWidth, pHeight);
        mName = pName;
    }
}

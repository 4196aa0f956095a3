// Stand-in for AndEngine's Vector2Pool: a pool of libgdx Vector2s.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import org.andengine.util.adt.pool.GenericPool;

public class Vector2Pool {

    private static final GenericPool<Vector2> POOL = new GenericPool<>() {
        @Override
        protected Vector2 onAllocatePoolItem() {
            return new Vector2();
        }
    };

    public static Vector2 obtain(float pX, float pY) {
        return POOL.obtainPoolItem().set(pX, pY);
    }

    public static void recycle(Vector2 pVector2) {
        POOL.recyclePoolItem(pVector2);
    }
}

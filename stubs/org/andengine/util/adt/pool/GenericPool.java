// Stand-in for AndEngine's GenericPool: hands out recycled items before new ones.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
    private final ArrayList<T> mAvailableItems = new ArrayList<T>();

    protected abstract T onAllocatePoolItem();

    public synchronized T obtainPoolItem() {
        return mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.remove(mAvailableItems.size() - 1);
    }

    public synchronized void recyclePoolItem(T pItem) {
        // A null item is pooled in this stub, unlike AndEngine's GenericPool, which throws.
        mAvailableItems.add(pItem);
    }
}

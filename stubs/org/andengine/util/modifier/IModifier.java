// Stand-in for AndEngine's IModifier: changes an item over seconds.
package org.andengine.util.modifier;

public interface IModifier<T> {
    /** @return the seconds it used of pSecondsElapsed. */
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    void reset();

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}

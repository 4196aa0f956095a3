// Stand-in for AndEngine's Entity (GLES2 AnchorCenter): a scene-graph node, nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
    protected float mX, mY, mWidth, mHeight;
    private float mScaleX = 1, mScaleY = 1, mRotation;
    private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
    private boolean mVisible = true, mIgnoreUpdate;
    private int mZIndex;
    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

    public Entity() {
    }

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getScaleX() { return mScaleX; }

    public void setScale(float pScale) {
        setScale(pScale, pScale);
    }

    public void setScale(float pScaleX, float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }

    public float getRotation() { return mRotation; }
    public void setRotation(float pRotation) { mRotation = pRotation; }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public float getAlpha() { return mAlpha; }
    public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean pVisible) { mVisible = pVisible; }
    public boolean isIgnoreUpdate() { return mIgnoreUpdate; }
    public void setIgnoreUpdate(boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
    public void setZIndex(int pZIndex) { mZIndex = pZIndex; }
    public Entity getParent() { return mParent; }

    public void reset() {
        mVisible = true;
        mIgnoreUpdate = false;
        mScaleX = mScaleY = 1;
        mRotation = 0;
        mRed = mGreen = mBlue = mAlpha = 1;
    }

    public void onAttached() {
    }

    /**
     * AndEngine throws IllegalStateException for an entity that already has a parent, but this
     * stub re-parents it and also leaves it in the old parent's child list.
     */
    public void attachChild(Entity pEntity) {
        pEntity.mParent = this;
        mChildren.add(pEntity);
        pEntity.onAttached();
    }

    public boolean detachSelf() {
        if (mParent == null) {
            return false;
        }
        mParent.mChildren.remove(this);
        mParent = null;
        return true;
    }

    public void detachChildren() {
        for (Entity child : mChildren) {
            child.mParent = null;
        }
        mChildren.clear();
    }

    public int getChildCount() { return mChildren.size(); }
    public Entity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }
    public Entity getFirstChild() { return mChildren.get(0); }
    public Entity getLastChild() { return mChildren.get(mChildren.size() - 1); }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
    public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
    public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
    public void clearEntityModifiers() { mEntityModifiers.clear(); }

    public final void onUpdate(float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (Entity child : new ArrayList<Entity>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /** A point of this entity, measured from its bottom-left corner, in its parent's coordinates. */
    private float[] convertLocalCoordinatesToParentCoordinates(float pX, float pY) {
        final float dx = (pX - mWidth * 0.5f) * mScaleX;
        final float dy = (pY - mHeight * 0.5f) * mScaleY;
        final double angle = -Math.toRadians(mRotation);
        final float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        return new float[] { mX + dx * cos - dy * sin, mY + dx * sin + dy * cos };
    }

    public float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY) {
        final float[] point = convertLocalCoordinatesToParentCoordinates(pX, pY);
        if (mParent == null) {
            return point;
        }
        return mParent.convertLocalCoordinatesToSceneCoordinates(point[0], point[1]);
    }

    public float[] getSceneCenterCoordinates() {
        return convertLocalCoordinatesToSceneCoordinates(mWidth * 0.5f, mHeight * 0.5f);
    }

    /** The rectangle that holds this entity in scene coordinates: left, bottom, right, top. */
    public float[] getSceneBounds() {
        final float[] a = convertLocalCoordinatesToSceneCoordinates(0, 0);
        final float[] b = convertLocalCoordinatesToSceneCoordinates(mWidth, 0);
        final float[] c = convertLocalCoordinatesToSceneCoordinates(0, mHeight);
        final float[] d = convertLocalCoordinatesToSceneCoordinates(mWidth, mHeight);
        return new float[] { Math.min(Math.min(a[0], b[0]), Math.min(c[0], d[0])), Math.min(Math.min(a[1], b[1]), Math.min(c[1], d[1])),
                Math.max(Math.max(a[0], b[0]), Math.max(c[0], d[0])), Math.max(Math.max(a[1], b[1]), Math.max(c[1], d[1])) };
    }
}

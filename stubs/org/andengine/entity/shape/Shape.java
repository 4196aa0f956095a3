// Stand-in for AndEngine's rectangular shapes: a sized entity that can be touched and collide.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Shape extends Entity implements ITouchArea {
    private final VertexBufferObjectManager mVertexBufferObjectManager;

    protected Shape(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight);
        mVertexBufferObjectManager = pVertexBufferObjectManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    /**
     * This stub compares axis-aligned scene bounding boxes, so rotated shapes can collide here
     * where AndEngine, which tests the rotated rectangles, finds no overlap.
     */
    public boolean collidesWith(Shape pOtherShape) {
        final float[] a = getSceneBounds(), b = pOtherShape.getSceneBounds();
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    @Override
    public boolean contains(float pX, float pY) {
        final float[] bounds = getSceneBounds();
        return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }
}

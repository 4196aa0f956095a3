// Stand-in for AndEngine's FixedStepPhysicsWorld: steps libgdx's Box2D World in fixed 1/stepsPerSecond steps.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {

    private final float mStepLength;
    private float mSecondsElapsedAccumulator;

    public FixedStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep,
            int pVelocityIterations, int pPositionIterations) {
        super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
        mStepLength = 1f / pStepsPerSecond;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        mSecondsElapsedAccumulator += pSecondsElapsed;
        // This stub runs as many steps as the elapsed time allows, while AndEngine caps the steps
        // per update.
        while (mSecondsElapsedAccumulator >= mStepLength) {
            mWorld.step(mStepLength, mVelocityIterations, mPositionIterations);
            mSecondsElapsedAccumulator -= mStepLength;
        }
    }
}

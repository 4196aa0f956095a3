// Stand-in for AndEngine's Box2D PhysicsWorld: an update handler that steps libgdx's real Box2D World.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {

    static {
        Box2D.init();
    }

    protected final World mWorld;
    protected final int mVelocityIterations;
    protected final int mPositionIterations;

    public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
        mWorld = new World(pGravity, pAllowSleep);
        mVelocityIterations = pVelocityIterations;
        mPositionIterations = pPositionIterations;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        // This only steps the world, whereas AndEngine's PhysicsWorld also updates its physics
        // connectors here so that sprites follow their bodies.
        mWorld.step(pSecondsElapsed, mVelocityIterations, mPositionIterations);
    }

    @Override
    public void reset() {
    }

    public void setContactListener(ContactListener pContactListener) {
        mWorld.setContactListener(pContactListener);
    }

    public Body createBody(BodyDef pDef) {
        return mWorld.createBody(pDef);
    }

    public void clearPhysicsConnectors() {
        // The stand-in has no physics connectors: nothing to clear.
    }

    public void dispose() {
        mWorld.dispose();
    }
}

/*
 * A Box2D contact listener whose four callbacks all have empty bodies, so contacts in a world it
 * is set on run no game code.
 */
package com.welnetia.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.obranor.activity.GameActivity;

/**
 * 物理世界碰撞监听：地图里只有静态墙体，墙体之间不会碰撞
 */
public class WorldContact implements ContactListener {
	private final GameActivity mParent;

	public WorldContact(GameActivity pParent) {
		mParent = pParent;
	}

	@Override
	public void beginContact(Contact contact) {
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}

/*
 * Turns typed map objects into invisible static physics bodies in a game scene; only the wall type
 * produces a body. Each body is tagged with a map holding its type.
 */
package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.obranor.activity.GameActivity;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsFactory;

/** Entity adder class */
public class Entities {

	private static HashMap<String, String> userData;

	public static final Object LEVEL_TYPE_WALL = "wall";
	private static Body body;

	private static float mapW;

	private static float mapH;

	public static void addEntity(GameActivity pParent, GameScene pScene, int pX,
			int pY, int pWidth, int pHeight, final String pType,
			final Float mapWidth, final Float mapHeight,
			final HashMap<String, String> pProperties) {

		// Empty types are skipped; pType must be non-null and both map sizes non-null, since they
		// are unboxed into static fields.
		if (!pType.equals("")) {
			mapH = mapHeight;
			mapW = mapWidth;

			// Reset on each call so a non-wall type never tags the body left by an earlier wall.
			body = null;

			userData = new HashMap<String, String>();

			if (pType.equals(LEVEL_TYPE_WALL)) {
				addWall(pScene, pX, pY, pWidth, pHeight, pProperties);

			}

			if (body != null) {
				userData.put("type", pType);
				body.setUserData(userData);
			}
		}
	}

	/**
	 * Converts a top-left, y-down map rectangle to a centre point in y-up camera space: x 32, y
	 * 64, width 32, height 16 becomes x 48, y CAMERA_HEIGHT - 72.
	 */
	private static void TransferPosition(final Entity entity) {

		entity.setPosition(entity.getX() + entity.getWidth() * 0.5f, ResourcesManager.CAMERA_HEIGHT
				- entity.getY() - entity.getHeight() * 0.5f);
	}

	private static void addWall(final GameScene pScene, final int pX,
			final int pY, final int pWidth, final int pHeight,
			HashMap<String, String> properties) {

		final Rectangle wall = new Rectangle(pX, pY, pWidth, pHeight,
				ResourcesManager.getInstance().vbom);
		// Must come before createBoxBody, which takes the body's position from the rectangle.
		TransferPosition(wall);
		wall.setVisible(false);
		body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall,
				BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);

		// The scene must already have a first child to hold the walls.
		pScene.getFirstChild().attachChild(wall);

	}

}

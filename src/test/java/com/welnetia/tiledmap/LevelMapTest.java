/*
 * Checks the level map loading: the map layer is the game scene's last child, the one wall becomes
 * the physics world's only body, static and tagged with its type, and an object with an empty type
 * adds no body.
 */
package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.obranor.activity.Play;
import com.welnetia.scene.GameScene;

import java.util.HashMap;

import org.andengine.extension.tmx.TMXLayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {
	@Test
	public void theMapsWallsBecomeStaticBodiesAndUntypedObjectsNothing() {
		GameScene game = Play.play(0);
		assertTrue(game.getLastChild() instanceof TMXLayer);
		// The world is read from the private field of the physics wrapper.
		World world = ReflectionHelpers.getField(game.mPhysicsWorld, "mWorld");
		Array<Body> bodies = new Array<Body>();
		world.getBodies(bodies);
		assertEquals(1, bodies.size);
		Body wall = bodies.first();
		assertEquals(BodyDef.BodyType.StaticBody, wall.getType());
		// The wall keeps its map properties as user data.
		assertEquals("wall", ((HashMap<?, ?>) wall.getUserData()).get("type"));
		// 地图左上角 (0, 768) 的 480 x 32 墙体，中心在 (240, 16)，32 像素一米
		assertEquals(7.5f, wall.getPosition().x, 1e-4f);
		// 240 / 32 = 7.5 and 16 / 32 = 0.5.
		assertEquals(0.5f, wall.getPosition().y, 1e-4f);

		// An empty type must create no body.
		Entities.addEntity(Play.activity, game, 0, 0, 32, 32, "", 480f, 800f, new HashMap<String, String>());
		world.getBodies(bodies);
		assertEquals(1, bodies.size);
	}
}

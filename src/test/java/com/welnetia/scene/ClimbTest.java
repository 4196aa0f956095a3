/*
 * Climbs 35 boards and checks that the boards, the camera and the background layer all move up
 * together, with the camera kept at x 240 and the background still filling the view.
 */
package com.welnetia.scene;

import com.obranor.activity.Play;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClimbTest {
	@Test
	public void theClimbGoesOnPastTheFirstRowsUnderACoveringBackground() {
		GameScene game = Play.play(0);
		Camera camera = Play.activity.getEngine().getCamera();
		assertCovered(game.backgroundParallax, camera);
		for (int i = 0; i < 35; i++) {
			Play.tap(Play.highlighted());
			Play.waitFor(0.3f);
		}
		assertEquals(35, (int) ReflectionHelpers.getField(game, "mScore"));
		// The first board has also moved above its starting height, so the list no longer holds
		// the bottom rows.
		assertTrue(game.mBoards.get(0).getY() > 300);
		assertTrue(game.mBoards.get(game.mBoards.size() - 1).getY() > 300 + 30 * 110);
		assertEquals(240, camera.getCenterX(), 0);
		// The camera has climbed past 30 rows of 110 units.
		assertTrue(camera.getYMin() > 30 * 110);
		assertCovered(game.backgroundParallax, camera);
	}

	private static void assertCovered(Entity pLayer, Camera pCamera) {
		// With no children the limits stay at their extremes and the final check fails, so an
		// empty layer does not pass.
		float bottom = Float.MAX_VALUE, top = -Float.MAX_VALUE;
		for (int i = 0; i < pLayer.getChildCount(); i++) {
			float[] bounds = pLayer.getChildByIndex(i).getSceneBounds();
			// Every child must span the full camera width on its own.
			assertTrue(bounds[0] <= pCamera.getXMin() && bounds[2] >= pCamera.getXMin() + pCamera.getWidth());
			bottom = Math.min(bottom, bounds[1]);
			top = Math.max(top, bounds[3]);
		}
		// Together the children must reach from the camera bottom to its top.
		assertTrue(bottom <= pCamera.getYMin() && top >= pCamera.getYMin() + pCamera.getHeight());
	}
}

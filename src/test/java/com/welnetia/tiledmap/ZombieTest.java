/*
 * Drives one Zombie through walking left, turning right, running, eating and death, and checks its
 * x position, flip, tile index, time left, visibility and animation after each step. Each expected
 * x rests on the 50 ms slept between update() calls, so those sleeps must stay as they are.
 */
package com.welnetia.tiledmap;

import android.os.SystemClock;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZombieTest {
	@Test
	public void theZombieWalksTurnsRunsEatsAndDies() {
		Zombie zombie = new Zombie(100, 200, new TiledTextureRegion("gfx/main/person.png", 640, 800, 4, 4), new VertexBufferObjectManager());
		zombie.update();
		assertEquals(100, zombie.getX(), 0);
		// The first update fixes the starting point, and 50 ms of walking left is expected to take
		// x from 100 to 98.
		SystemClock.sleep(50);
		zombie.update();
		assertEquals(98, zombie.getX(), 0);

		zombie.changeDirectionToRight();
		assertTrue(zombie.isFlippedHorizontal());
		zombie.setRunning(true);
		// 50 ms of running right is expected to move x by 4, from 98 to 102.
		SystemClock.sleep(50);
		zombie.update();
		assertEquals(102, zombie.getX(), 0);
		// Advancing the animation by 0.1 s is expected to reach tile 1.
		zombie.onUpdate(0.1f);
		assertEquals(1, zombie.getCurrentTileIndex());

		zombie.changeDirectionToLeft();
		assertFalse(zombie.isFlippedHorizontal());
		zombie.setMoving(true);
		zombie.setEating(true);
		assertEquals(4, zombie.getCurrentTileIndex());
		// While eating, x is expected to stay at 102 even though moving is set, and 0.15 s is
		// expected to be left after the 50 ms sleep.
		SystemClock.sleep(50);
		zombie.update();
		assertEquals(102, zombie.getX(), 0);
		assertEquals(0.15f, zombie.timeLeft(), 0.001f);

		// Death is expected to hide the zombie, move it to x 5000 and stop its animation.
		zombie.setDead(true);
		assertFalse(zombie.isVisible());
		assertEquals(5000, zombie.getX(), 0);
		assertFalse(zombie.isAnimationRunning());
	}
}

/*
 * Checks that back toggles the pause board while playing, the clock stopping under it and running
 * again after, and that once the player falls in the water back no longer hides the end board.
 */
package com.welnetia.scene;

import com.obranor.activity.Play;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PauseBoardTest {
	@Test
	public void backPausesAndResumesUntilTheGameIsOver() {
		GameScene game = Play.play(0);
		Sprite board = ReflectionHelpers.getField(game, "boardMenu");
		Play.back();
		Play.waitFor(1.1f);
		// Paused, the board sits at y 200 and updates are ignored.
		assertEquals(200, board.getY(), 0);
		assertTrue(game.isIgnoreUpdate());
		Play.back();
		Play.waitFor(1.1f);
		// Resumed, the board goes back to -700, off screen.
		assertEquals(-700, board.getY(), 0);
		int time = ReflectionHelpers.getField(game, "mTime");
		Play.waitFor(1.1f);
		assertTrue(ReflectionHelpers.<Integer>getField(game, "mTime") < time);

		// 玩家上方、两列之间：落水
		Play.tap(160, 100);
		Play.waitFor(1.5f);
		assertEquals(200, board.getY(), 0);
		Play.back();
		Play.waitFor(1.1f);
		// After the fall, back leaves the board in place.
		assertEquals(200, board.getY(), 0);
		assertTrue(game.isIgnoreUpdate());
	}
}

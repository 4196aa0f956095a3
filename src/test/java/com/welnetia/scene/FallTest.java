/*
 * Checks that a tap on water drops the player there, plays the water sound and brings down the end
 * board with updates ignored.
 */
package com.welnetia.scene;

import com.obranor.activity.Play;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FallTest {
	@Test
	public void aTapOnTheWaterDropsThePlayerAndBringsTheBoard() {
		GameScene game = Play.play(0);
		// 玩家上方、两列木板之间的水面
		float x = 160;
		// Screen y is 800 minus the scene y of board 2's row, with the camera still at the origin.
		Play.tap(x, 800 - game.mBoards.get(2).getY());
		// 1.5 seconds lets the jump and the board finish.
		Play.waitFor(1.5f);
		AnimatedSprite player = ReflectionHelpers.getField(game, "mplayer");
		assertEquals(x, player.getX(), 0);
		assertEquals(game.mBoards.get(2).getY(), player.getY(), 0);
		assertTrue(ShadowLog.getLogsForTag("SFX").get(0).msg.startsWith("play sfx/water.ogg"));
		Sprite board = ReflectionHelpers.getField(game, "boardMenu");
		// The board stops with its centre at half its own height, its bottom edge on the camera
		// bottom.
		assertEquals(board.getHeight() * 0.5f, board.getY(), 0);
		assertTrue(game.isIgnoreUpdate());
	}
}

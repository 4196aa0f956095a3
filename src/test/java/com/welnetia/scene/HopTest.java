/*
 * Checks hopping: tile 2 marks the one board that may be hopped to, and each hop moves the player
 * onto it, marks it tile 1, passes tile 2 to the next board, adds one to the score and hides the
 * tap hint.
 */
package com.welnetia.scene;

import com.obranor.activity.Play;
import com.welnetia.tiledmap.board;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HopTest {
	@Test
	public void theHighlightedBoardTakesTheHopAndScores() {
		GameScene game = Play.play(0);
		AnimatedSprite player = ReflectionHelpers.getField(game, "mplayer");
		// The player starts on board 0, tile 1 with its first child shown.
		assertEquals(1, game.mBoards.get(0).getCurrentTileIndex());
		assertTrue(game.mBoards.get(0).getChildByIndex(0).isVisible());
		assertEquals(2, game.mBoards.get(1).getCurrentTileIndex());

		// 点错木板：什么也不发生
		Play.tap(game.mBoards.get(3));
		Play.waitFor(0.3f);
		assertEquals(game.mBoards.get(0).getX(), player.getX(), 0);
		assertEquals(0, (int) ReflectionHelpers.getField(game, "mScore"));

		for (int i = 1; i <= 3; i++) {
			board next = Play.highlighted();
			Play.tap(next);
			Play.waitFor(0.3f);
			assertEquals(next.getX(), player.getX(), 0);
			assertEquals(1, next.getCurrentTileIndex());
			assertEquals(2, game.mBoards.get(game.mBoards.indexOf(next) + 1).getCurrentTileIndex());
			assertEquals(i, (int) ReflectionHelpers.getField(game, "mScore"));
			// The tap hint stays hidden after each hop.
			assertFalse(ReflectionHelpers.<org.andengine.entity.sprite.Sprite>getField(game, "mTap").isVisible());
		}
	}
}

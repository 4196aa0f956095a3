/*
 * Checks that the pause board's restart button builds a new game with score 0 and 30 seconds on
 * the clock while the best of 2 is kept.
 */
package com.welnetia.scene;

import com.obranor.activity.Play;
import com.welnetia.base.GameData;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
public class RestartTest {
	@Test
	public void restartStartsAFreshGameAndKeepsTheBest() {
		GameScene game = Play.play(2);
		Play.back();
		Play.waitFor(1.1f);
		Play.tap(ReflectionHelpers.<Sprite>getField(game, "restartMenu"));
		// The 0.1 second wait lets the new scene be set.
		Play.waitFor(0.1f);
		GameScene again = Play.game();
		assertNotSame(game, again);
		assertEquals(0, (int) ReflectionHelpers.getField(again, "mScore"));
		assertEquals(30, (int) ReflectionHelpers.getField(again, "mTime"));
		assertEquals(2, GameData.getInstance().getmBest());
	}
}

/*
 * Checks that the game clock starts at 30, drops one each second, plays the warning sound only at
 * 5, and opens the end board with updates ignored once it reaches 0.
 */
package com.welnetia.scene;

import com.obranor.activity.Play;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {
	@Test
	public void theClockCountsDownWarnsAtFiveAndEndsTheGameAtZero() {
		GameScene game = Play.play(0);
		Text time = ReflectionHelpers.getField(game, "mTimeText");
		assertEquals("30", time.getText().toString());
		// Flushes the SFX lines logged so far so the loop sees only new sounds.
		Play.screen();
		// The half-second offset puts each one-second wait across exactly one tick.
		Play.waitFor(0.5f);
		for (int t = 29; t >= 0; t--) {
			Play.waitFor(1);
			assertEquals("" + t, time.getText().toString());
			// 警告音只在 5 秒时响一次
			assertEquals("at " + t, t == 5, Play.screen().contains("sfx/time.ogg"));
		}
		Play.waitFor(1);
		// The end board rests at y 200 once shown.
		assertEquals(200, ReflectionHelpers.<Sprite>getField(game, "boardMenu").getY(), 0);
		assertTrue(game.isIgnoreUpdate());
	}
}

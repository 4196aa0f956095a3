/*
 * Checks that the 25th hop adds five seconds to the clock, shows a "Time\n+5" text and plays the
 * add-time sound.
 */
package com.welnetia.scene;

import com.obranor.activity.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BonusTest {
	@Test
	public void theTwentyFifthBoardAddsFiveSeconds() {
		GameScene game = Play.play(24);
		// Read after 24 hops, so the assertion below compares against the clock just before the
		// bonus hop.
		int time = ReflectionHelpers.getField(game, "mTime");
		// The doubled backslash matches the escaped newline that screen() prints.
		assertFalse(Play.screen().contains("Time\\n+5"));
		Play.tap(Play.highlighted());
		Play.waitFor(0.3f);
		assertEquals(time + 5, (int) ReflectionHelpers.getField(game, "mTime"));
		String screen = Play.screen();
		assertTrue(screen, screen.contains("text \"Time\\n+5\""));
		assertTrue(screen, screen.contains("sfx/addtime.ogg"));
	}
}

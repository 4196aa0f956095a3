/*
 * Checks that the game reads the best score from the GAME preferences, that the pause board shows
 * a new best once the score passes it, and that exiting writes it back.
 */
package com.welnetia.scene;

import android.content.SharedPreferences;

import com.obranor.activity.Play;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BestScoreTest {
	@Test
	public void theBestComesFromAndGoesToThePreferences() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("GAME", 0);
		// A best of 1 is seeded before launch so the first game must show it.
		prefs.edit().putInt("bestscore", 1).putInt("scoreswitch", 1).commit();
		GameScene game = Play.play(0);
		Text best = ReflectionHelpers.getField(game, "mBestText");
		assertEquals("1", best.getText().toString());
		for (int i = 0; i < 2; i++) {
			Play.tap(Play.highlighted());
			Play.waitFor(0.3f);
		}
		Play.back();
		// Back opens the pause board; 1.1 seconds lets it slide in.
		Play.waitFor(1.1f);
		assertEquals("2", best.getText().toString());
		Play.tap(ReflectionHelpers.<Sprite>getField(game, "exitMenu"));
		assertEquals(2, prefs.getInt("bestscore", 0));
		// The exit also stores 2 under scoreswitch.
		assertEquals(2, prefs.getInt("scoreswitch", 0));
	}
}

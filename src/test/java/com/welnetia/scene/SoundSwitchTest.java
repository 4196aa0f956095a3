/*
 * Checks that the sound button turns music and sounds off, then on again, updating the button tile
 * and both saved preferences each time.
 */
package com.welnetia.scene;

import android.content.SharedPreferences;

import com.obranor.activity.Play;
import com.welnetia.manager.SFXManager;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SoundSwitchTest {
	@Test
	public void theSoundButtonSwitchesMusicAndSoundsBothWays() {
		SharedPreferences preferences = Play.launch().getSharedPreferences("GAME", 0);
		Play.waitFor(0.2f);
		Music music = ReflectionHelpers.getStaticField(SFXManager.class, "mMusic");
		AnimatedSprite button = ReflectionHelpers.getField(Play.activity.getEngine().getScene(), "soundButton");
		// The first tap mutes (on is false), the second restores (on is true).
		for (boolean on : new boolean[] { false, true }) {
			Play.tap(button);
			assertEquals(on, music.isPlaying());
			assertEquals(!on, SFXManager.isSoundMuted());
			assertEquals(on ? 0 : 1, button.getCurrentTileIndex());
			// The default is the opposite of the expected value, so a missing key fails the check.
			assertEquals(on, preferences.getBoolean("musicswitch", !on));
			assertEquals(on, preferences.getBoolean("soundswitch", !on));
		}
	}
}

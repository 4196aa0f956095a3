/*
 * Checks that a launch with music and sound switched off in the saved preferences plays no music
 * and shows the muted tile on the menu.
 */
package com.welnetia.scene;

import com.obranor.activity.Play;
import com.welnetia.manager.SFXManager;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MutedLaunchTest {
	@Test
	public void aLaunchWithTheMusicSwitchedOffStaysSilent() {
		RuntimeEnvironment.getApplication().getSharedPreferences("GAME", 0).edit()
				.putBoolean("musicswitch", false).putBoolean("soundswitch", false).commit();
		Play.launch();
		Play.waitFor(0.2f);
		assertFalse(ReflectionHelpers.<Music>getStaticField(SFXManager.class, "mMusic").isPlaying());
		// Tile 1 is the muted face of the sound button.
		assertEquals(1, ReflectionHelpers.<AnimatedSprite>getField(Play.activity.getEngine().getScene(), "soundButton").getCurrentTileIndex());
	}
}

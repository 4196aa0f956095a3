/*
 * Checks that resetting the activity puts the splash back at once and, after 0.2 seconds, a new
 * menu scene rather than the old one.
 */
package com.obranor.activity;

import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResetTest {
	@Test
	public void resetStartsAgainFromTheSplash() throws Exception {
		GameActivity activity = Play.launch();
		Play.waitFor(0.2f);
		Scene menu = activity.getEngine().getScene();
		activity.reset();
		assertTrue(activity.getEngine().getScene() instanceof SplashScene);
		Play.waitFor(0.2f);
		assertTrue(activity.getEngine().getScene() instanceof MainMenuScene);
		// A different instance shows that reset rebuilt the menu.
		assertNotSame(menu, activity.getEngine().getScene());
	}
}

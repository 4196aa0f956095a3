/*
 * Checks the launch order: the splash is shown first, the menu replaces it within 0.2 seconds, and
 * the printed screen lists every menu asset.
 */
package com.obranor.activity;

import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void theSplashGivesWayToTheMainMenu() {
		GameActivity activity = Play.launch();
		assertTrue(activity.getEngine().getScene() instanceof SplashScene);
		Play.waitFor(0.2f);
		assertTrue(activity.getEngine().getScene() instanceof MainMenuScene);
		String screen = Play.screen();
		for (String button : new String[] { "menu_background", "logo", "play", "menu_sound", "exit", "share" }) {
			// The screen text is the failure message, so a missing asset shows what was drawn
			// instead.
			assertTrue(screen, screen.contains("gfx/menu/" + button + ".png"));
		}
	}
}

/*
 * Checks that leaving a game through the pause board's exit returns to the menu, hides the banner
 * and shows the interstitial that the play button loaded.
 */
package com.welnetia.scene;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.obranor.activity.GameActivity;
import com.obranor.activity.Play;
import com.welnetia.base.GameData;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExitGameTest {
	@Test
	public void exitGoesBackToTheMenuAndShowsTheInterstitial() {
		GameScene game = Play.play(0);
		InterstitialAd ad = ReflectionHelpers.getField(Play.activity, "interstitialAd");
		// The play button loaded it when the game started.
		assertTrue(ad.isLoaded());
		Play.back();
		Play.waitFor(1.1f);
		Play.tap(ReflectionHelpers.<Sprite>getField(game, "exitMenu"));
		assertTrue(Play.activity.getEngine().getScene() instanceof MainMenuScene);
		assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
		assertTrue(GameData.getInstance().isfulladshowed);
		// Once shown it no longer reports itself loaded.
		assertFalse(ad.isLoaded());
	}
}

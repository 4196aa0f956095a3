/*
 * Checks that the play button switches to the game scene, shows the banner and loads an
 * interstitial.
 */
package com.welnetia.scene;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.obranor.activity.GameActivity;
import com.obranor.activity.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Test
	public void playStartsAGameWithTheBannerAndAnInterstitial() {
		GameActivity activity = Play.launch();
		Play.waitFor(0.2f);
		// Hiding the banner first makes the visible check below prove the play button showed it.
		activity.hideBannerAds();
		Play.tap(240, 450);
		// No wait is needed: the scene is set while the tap's events are run.
		assertTrue(activity.getEngine().getScene() instanceof GameScene);
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
		assertTrue(ReflectionHelpers.<InterstitialAd>getField(activity, "interstitialAd").isLoaded());
	}
}

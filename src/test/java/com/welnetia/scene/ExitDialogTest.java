/*
 * Checks on the menu that the exit button slides the exit dialog in, that its first child opens
 * the store link, and that back slides it out again.
 */
package com.welnetia.scene;

import android.content.Intent;

import com.obranor.activity.Play;
import com.welnetia.tiledmap.ADboard;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
	@Test
	public void theExitDialogComesInAndGoesOutAndItsAdOpensTheStore() {
		Play.launch();
		Play.waitFor(0.2f);
		// The board lives on the menu's HUD, reached through the scene's field.
		ADboard board = ReflectionHelpers.getField(Play.activity.getEngine().getScene(), "exitBoard");
		Sprite dialog = ReflectionHelpers.getField(board, "menuBoardSprite");
		// Screen (360, 650) is the exit button at scene (360, 150).
		Play.tap(360, 650);
		Play.waitFor(1.1f);
		// The static flag stays set only while the dialog is open.
		assertTrue(ADboard.isexitmenushowed);
		assertEquals(150, dialog.getY(), 0);
		assertEquals(650, board.getY(), 0);
		assertEquals("ads/menuyes.png", ReflectionHelpers.<Sprite>getField(board, "menuYesSprite").getTextureRegion().getAssetPath());

		// A HUD child, so tap(Entity) uses no camera offset.
		Play.tap(board.getChildByIndex(0));
		Intent store = shadowOf(Play.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("market://details?id="));

		Play.back();
		Play.waitFor(1.1f);
		assertFalse(ADboard.isexitmenushowed);
		// Closed, the dialog sits at -150 and the board at 0, their hidden places.
		assertEquals(-150, dialog.getY(), 0);
		assertEquals(0, board.getY(), 0);
	}
}

/*
 * Checks that the share button sends the store link as plain text through a chooser.
 */
package com.welnetia.scene;

import android.content.Intent;

import com.obranor.activity.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	@Test
	public void shareSendsTheStoreLinkThroughAChooser() {
		Play.launch();
		Play.waitFor(0.2f);
		// Screen (240, 650) is the share button at scene (240, 150).
		Play.tap(240, 650);
		Intent chooser = shadowOf(Play.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The link ends in the test build's package name.
		assertEquals("market://details?id=com.obranor.activity", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}

/*
 * Checks that pausing the activity stops the engine, the music and the accelerometer input, and
 * that resuming restarts the engine and restarts the music only while it is switched on. A shadow
 * accelerometer is registered before launch so the activity finds it, and sensor events are then
 * fed straight to its listeners.
 */
package com.obranor.activity;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.welnetia.manager.SFXManager;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppPauseTest {
	@Test
	public void pauseStopsAndResumeRestartsTheGame() {
		ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		// The 0.2 second wait lets the splash give way to the menu.
		GameActivity activity = Play.launch();
		Play.waitFor(0.2f);
		Music music = ReflectionHelpers.getStaticField(SFXManager.class, "mMusic");
		Play.controller.pause();
		assertFalse(activity.getEngine().isRunning());
		assertFalse(music.isPlaying());
		Play.controller.resume();
		assertTrue(activity.getEngine().isRunning());
		assertTrue(music.isPlaying());
		// The activity copies the first two axis values into gravity: x 1.5 and y -2.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1.5f, -2f, 9.8f }).build());
		assertEquals(1.5f, activity.gravity.x, 0);
		assertEquals(-2f, activity.gravity.y, 0);

		// 菜单的声音按钮：关掉音乐
		Play.tap(120, 650);
		Play.controller.pause();
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 3f, 4f, 0f }).build());
		// An event sent while paused leaves gravity at the value from before.
		assertEquals(1.5f, activity.gravity.x, 0);
		Play.controller.resume();
		// Muted music stays silent after resume.
		assertFalse(music.isPlaying());
	}
}

/*
 * Robolectric harness that launches the game activity and drives it as a player would: taps at
 * screen pixels or on entities, the back key, pause and resume, and waiting on the main looper
 * clock. launch() must run first, since every helper reads the static controller and activity it
 * sets, and the other tests share these helpers. The play test also runs a script file of such
 * commands, printing after each line what screen() renders: scene, music and banner state, visible
 * sprites and texts as 480 x 800 pixel rectangles, new SFX log lines and started activities.
 */
package com.obranor.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileReader;
import java.time.Duration;
import java.util.List;

import com.welnetia.manager.SFXManager;
import com.welnetia.scene.GameScene;
import com.welnetia.tiledmap.board;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/*
 * 启动游戏并按脚本操作：mvn test -Dtest=Play -Dplay.script=FILE
 * 每行一条：wait S、tap X Y（屏幕像素）、back、pause、resume；# 开头的行跳过。
 * 启动后和每行之后打印屏幕：当前场景，场景和HUD里看得见的精灵和文字，以及屏幕像素矩形。
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	/**
	 * Set by each launch, replacing the one before; pause and resume go through it.
	 */
	public static ActivityController<GameActivity> controller;
	public static GameActivity activity;
	/**
	 * Count of SFX log entries already printed, so each screen() call lists only the sounds logged
	 * since the previous call.
	 */
	private static int printedLogs;

	@Test
	public void play() throws Exception {
		launch();
		String script = System.getProperty("play.script");
		// With no script, the game runs for one second and a single screen is printed.
		if (script == null || script.isEmpty()) {
			waitFor(1);
			System.out.print(screen());
			return;
		}
		System.out.print(screen());
		BufferedReader reader = new BufferedReader(new FileReader(script));
		for (String line; (line = reader.readLine()) != null; ) {
			// A blank line splits into one empty word and is skipped; a command missing its
			// numbers, such as a bare "wait", throws and ends the run.
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty() || words[0].startsWith("#")) {
				continue;
			}
			System.out.println("> " + line.trim());
			if (words[0].equals("wait")) {
				waitFor(Float.parseFloat(words[1]));
			} else if (words[0].equals("tap")) {
				tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			} else if (words[0].equals("back")) {
				back();
			} else if (words[0].equals("pause")) {
				controller.pause();
			} else if (words[0].equals("resume")) {
				controller.resume();
			} else {
				System.out.println("unknown line");
			}
			// The screen is printed after every command, unknown ones included.
			System.out.print(screen());
		}
		reader.close();
	}

	public static GameActivity launch() {
		// setup() takes the activity through create, start, resume and visible, so the engine has
		// its first scene on return.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		return activity;
	}

	public static void waitFor(float pSeconds) {
		// Advances the looper clock by the rounded milliseconds and runs every task due by then:
		// 0.2 seconds is 200 ms.
		ShadowLooper.idleMainLooper(Math.round(pSeconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** A finger down and up at a screen pixel of the window. */
	public static void tap(float pX, float pY) {
		long time = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, pX, pY, 0));
		// Down and up share one time and position; idling afterwards runs whatever the two events
		// posted.
		activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, pX, pY, 0));
		ShadowLooper.idleMainLooper();
	}

	/** Taps the middle of an entity of the scene or of the camera's HUD, where it lies on the screen. */
	public static void tap(Entity pEntity) {
		Camera camera = activity.getEngine().getCamera();
		Entity root = pEntity;
		// The top ancestor tells whether the entity hangs under the camera's HUD or under the
		// scene.
		while (root.getParent() != null) {
			root = root.getParent();
		}
		boolean hud = root == camera.getHUD();
		float[] center = pEntity.getSceneCenterCoordinates();
		// HUD coordinates ignore the camera offset; scene coordinates subtract it, then both scale
		// to 480 x 800 and flip y. With a 480 x 800 camera at the origin, a centre at (240, 350)
		// becomes pixel (240, 450).
		tap((center[0] - (hud ? 0 : camera.getXMin())) * 480 / camera.getWidth(),
				(camera.getHeight() - center[1] + (hud ? 0 : camera.getYMin())) * 800 / camera.getHeight());
	}

	/** The game on the engine, and the board it highlights (tile 2). */
	public static GameScene game() {
		// Throws a ClassCastException when the engine shows any other scene.
		return (GameScene) activity.getEngine().getScene();
	}

	public static board highlighted() {
		for (board item : game().mBoards) {
			// The first board found with tile 2 wins; null when none has it, and tapping null then
			// fails.
			if (item.getCurrentTileIndex() == 2) {
				return item;
			}
		}
		return null;
	}

	/** From the launch: the menu, Play, then hops on the highlighted board pHops times. */
	public static GameScene play(int pHops) {
		launch();
		waitFor(0.2f);
		// Pixel (240, 450) is the play button at scene (240, 350) with y flipped.
		tap(240, 450);
		waitFor(0.1f);
		for (int i = 0; i < pHops; i++) {
			tap(highlighted());
			// 0.3 seconds lets each hop settle before the next board is looked up.
			waitFor(0.3f);
		}
		return game();
	}

	public static void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Idling runs what the key events posted, as tap does.
		ShadowLooper.idleMainLooper();
	}

	/** The screen as the player sees it, one line a visible sprite or text, rectangles in screen pixels. */
	public static String screen() {
		Engine engine = activity.getEngine();
		Camera camera = engine.getCamera();
		StringBuilder out = new StringBuilder("scene " + engine.getScene().getClass().getSimpleName()
				+ (engine.isRunning() ? "" : " (engine stopped)")
				+ ", music " + (ReflectionHelpers.<Music>getStaticField(SFXManager.class, "mMusic").isPlaying() ? "playing" : "stopped")
				+ ", banner " + (GameActivity.adView.getVisibility() == View.VISIBLE ? "visible" : "hidden") + "\n");
		print(out, engine.getScene(), camera, camera.getXMin(), camera.getYMin());
		// The HUD is printed with no camera offset, since it stays fixed on screen.
		if (camera.getHUD() != null) {
			print(out, camera.getHUD(), camera, 0, 0);
		}
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SFX");
		for (; printedLogs < logs.size(); printedLogs++) {
			out.append("  sound ").append(logs.get(printedLogs).msg).append('\n');
		}
		// getNextStartedActivity removes each intent it returns, so a test that calls screen()
		// first finds none left to check.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
			Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			// A chooser prints its inner intent's action, type and text; any other intent prints
			// its data string.
			out.append("  started ").append(intent.getAction()).append(' ').append(inner == null ? intent.getDataString()
					: inner.getAction() + " " + inner.getType() + " " + inner.getStringExtra(Intent.EXTRA_TEXT)).append('\n');
		}
		return out.toString();
	}

	private static void print(StringBuilder pOut, Entity pEntity, Camera pCamera, float pLeft, float pBottom) {
		// An invisible entity hides its whole subtree, so its children are not visited.
		if (!pEntity.isVisible()) {
			return;
		}
		// Sprites show their asset path, animated ones also their tile; texts show their string
		// with newlines written as \n; any other entity prints nothing but its children are still
		// visited.
		String what = pEntity instanceof Sprite ? ((Sprite) pEntity).getTextureRegion().getAssetPath()
				+ (pEntity instanceof AnimatedSprite ? " tile " + ((AnimatedSprite) pEntity).getCurrentTileIndex() : "")
				: pEntity instanceof Text ? "text \"" + ((Text) pEntity).getText().toString().replace("\n", "\\n") + "\"" : null;
		if (what != null) {
			float[] b = pEntity.getSceneBounds();
			float sx = 480 / pCamera.getWidth(), sy = 800 / pCamera.getHeight();
			int left = Math.round((b[0] - pLeft) * sx), right = Math.round((b[2] - pLeft) * sx);
			// Bounds are read as left, bottom, right, top in y-up scene space and turned into
			// y-down pixels: a sprite spanning scene y 300 to 400 in an 800-high camera at the
			// origin gives top 400 and bottom 500.
			int top = Math.round((pCamera.getHeight() - (b[3] - pBottom)) * sy), bottom = Math.round((pCamera.getHeight() - (b[1] - pBottom)) * sy);
			// Only rectangles that overlap the 480 x 800 screen are printed.
			if (right > 0 && left < 480 && bottom > 0 && top < 800) {
				pOut.append("  ").append(what).append(" [").append(left).append(',').append(top).append(" - ")
						.append(right).append(',').append(bottom).append("]\n");
			}
		}
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			print(pOut, pEntity.getChildByIndex(i), pCamera, pLeft, pBottom);
		}
	}
}

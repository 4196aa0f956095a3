/*
 * Hosts the game on AndEngine. It builds engine options around a ShakeCamera and hands the engine,
 * camera and buffer manager to ResourcesManager. It then shows the splash scene, and a short timer
 * later the menu scene. It also overlays a banner ad on the render surface and owns an
 * interstitial ad, reaching both through runOnUiThread so code on the engine thread can call them.
 * Lifecycle hooks pause and resume music and the accelerometer, and the back key is forwarded to
 * the current scene.
 */
package com.obranor.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

/*
 * 游戏入口。
 */
public class GameActivity extends BaseGameActivity implements IAccelerationListener{
	
	private static final String FULLAD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	
	
	
	/** 偏好设置文件名 */
	public static final String MYPREFS = "GAME";

	/**
	 * Created in onCreateEngineOptions, which AndEngine calls before onCreateResources, so it is
	 * set by the time it is passed to ResourcesManager.
	 */
	private ShakeCamera camera;
	// 自定义的重力加速度传感器
	public Vector2 gravity;
	// The debug flag for controlling the debugging mode
	// 打开或关闭Debug按钮（DEBUG text）
	public boolean DEBUG = false;
	// The motion streaking flag
	public boolean mMotionStreaking = false;
	/**
	 * Not read or written anywhere in this class.
	 */
	public int LastTwo = 0;
	public int LastOne = 0;
	/**
	 * Null until onCreateScene assigns it, so loadInterstitialAds and showInterstitialAds must not
	 * run before the scene is created.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Static so other classes can reach the banner; it is created in onSetContentView, and
	 * showBannerAds and hideBannerAds depend on it.
	 */
	public static AdView adView;
	private OnCreateSceneCallback sceneCallback;
	
	
	public void showBannerAds()
	{
		
		// View changes must happen on the Android UI thread, while callers may be on the engine's
		// update thread.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				adView.setVisibility ( AdView.VISIBLE );
			}
		} );
	}
	
	public void hideBannerAds()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// INVISIBLE keeps the banner's space in the layout, unlike GONE, so the frame
				// layout does not reflow.
				adView.setVisibility ( AdView.INVISIBLE );
			}
		} );
	}

	public void showInterstitialAds()
	{
		runOnUiThread(new Runnable() {
     	   
		      public void run() {    
		    	// If no ad has finished loading, nothing happens and the game-over flag in
		    	// GameData stays unchanged.
		    	if (interstitialAd.isLoaded())
				{
					interstitialAd.show ();
					 // Set only after an ad is actually shown, which lets game code skip further
					 // interstitials in the same round.
					 GameData.getInstance().isfulladshowed=true;
				}
		          
		         }
   });
	}
	
	public void loadInterstitialAds()
	{
		runOnUiThread(new Runnable() {
      	   
			@Override
		       public void run() {    
		           
		     	
		     	// Each call starts a fresh request; showInterstitialAds shows it later once
		     	// isLoaded reports true.
		     	interstitialAd.loadAd ( new AdRequest.Builder().build () );
		           
		         }
    });
	}
	

	@Override
	protected void onSetContentView()
	{
		
		// A FrameLayout stacks its children, so the ad view added after the render surface draws
		// over the game instead of taking screen space from it.
		final FrameLayout frameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT,
				Gravity.CENTER);
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.refreshDrawableState();
		
		
		adView.setVisibility(AdView.VISIBLE);
		
		// The banner request starts before the view is attached, so the ad may arrive while the
		// game is still starting.
		adView.loadAd(new AdRequest.Builder().build());
		adView.setBackgroundColor ( Color.TRANSPARENT );
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams
				(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
		
	
		// we add the mRenderSurfaceView...
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// Binds the engine as the GL renderer; without it the surface would draw nothing.
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		//we create some layout params to center the mRenderSurfaceView...
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());

		// and add the mRenderSurfaceView to the layout...
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		// Added last so it is on top; its TOP gravity and WRAP_CONTENT height pin it to the upper
		// edge.
		frameLayout.addView(adView, adViewLayoutParams);
		
		this.setContentView(frameLayout, frameLayoutParams);
	}
	
	@Override
	public void onConfigurationChanged(final Configuration pNewConfig) {
		super.onConfigurationChanged(pNewConfig);

	}

	@Override
	public Engine onCreateEngine(final EngineOptions pOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH,
				ResourcesManager.CAMERA_HEIGHT);
		// The true flag requests full screen; FillResolutionPolicy stretches the camera's width
		// and height to the whole display in fixed portrait.
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED,
				new FillResolutionPolicy(), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.getRenderOptions().getConfigChooserOptions()
				.setRequestedMultiSampling(true);
		// Keeps the screen awake while the activity runs.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		if (MultiTouch.isSupported(this)) {
			// Do something you only want to be doing if the user's device
			// actually has multitouch.
			if (MultiTouch.isSupportedDistinct(this)) {
				// Do something you only want to be doing if the user's device
				// supports "distinct" multitouch.
			}
		}
		return engineOptions;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Saves before the scene handles the key, because the scene's handler may leave the
			// game.
			savePreferences();
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}
		// Returning false leaves the key unconsumed, so Android's default back handling still runs
		// after the scene's handler.
		return false;
	}

	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		ResourcesManager.prepareManager(mEngine, this, camera, this,
				getVertexBufferObjectManager());
		// Signals AndEngine to move on to onCreateScene; nothing is loaded here beyond preparing
		// the manager.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {

		// The splash scene receives the callback and reports the created scene to the engine
		// itself.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		SFXManager.playMusic();
		// Kept so reset can run scene creation again; each reset also restarts music and replaces
		// the interstitial object.
		sceneCallback=pOnCreateSceneCallback;
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(FULLAD_UNIT_ID);

	}

	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// A 0.1 second timer lets the splash scene render at least once before the menu is built.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// Unregistering inside the callback makes the timer fire only once.
						mEngine.unregisterUpdateHandler(pTimerHandler);
						SceneManager.getInstance().createMenuScene();
					}
				}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Saves the preferences and ends the process if the game is loaded.
	 */
	protected void onDestroy() {
		super.onDestroy();

		// Exits the process only after the engine has loaded; an earlier destroy just runs the
		// base teardown.
		if (this.isGameLoaded()) {
			this.savePreferences();
			System.exit(0);
		}
	}

	/**
	 * Load the preferences data, resume the background music if the game
	 * is loaded and enable the accelerometer.
	 */
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		this.loadPreferences();

		// Music exists only after loading, so resuming before then is skipped.
		if (this.isGameLoaded()) {
			SFXManager.resumeMusic();
		}
		
		// Registers this activity to receive onAccelerationChanged; it is undone in onPauseGame so
		// the sensor is off while paused.
		enableAccelerationSensor(this);
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		
		this.savePreferences();
		if (this.isGameLoaded())
		{
			SFXManager.pauseMusic();
		}
		disableAccelerationSensor();
	}

	/**
	 * Hook for saving preferences; currently does nothing.
	 */
	public void savePreferences() {

	}

	/**
	 * Hook for loading preferences; currently does nothing.
	 */
	public void loadPreferences() {

	}

	/**
	 * Recreates the scene with the stored scene callback.
	 */
	public void reset() throws IOException {
		onCreateScene(sceneCallback);
	}
	
	@Override
	public void onAccelerationAccuracyChanged( AccelerationData pAccelerationData ) {
		
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
		Vector2Pool.recycle(gravity);
	}
}

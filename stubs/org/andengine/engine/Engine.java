// Stand-in for AndEngine's Engine: ticks on the main Looper (Robolectric's clock drives it), no GL.
// A tick runs the queued runnables, the update handlers, the scene, then the camera; touches go to the HUD, then the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
    private final EngineOptions mEngineOptions;
    private final double mTickMillis;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;
    private double mNextTick;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            onUpdate((now - mLastTick) / 1000f);
            mLastTick = now;
            scheduleTick();
        }
    };

    protected Engine(EngineOptions pEngineOptions, int pFramesPerSecond) {
        mEngineOptions = pEngineOptions;
        mTickMillis = 1000.0 / pFramesPerSecond;
    }

    public EngineOptions getEngineOptions() { return mEngineOptions; }
    public Camera getCamera() { return mEngineOptions.getCamera(); }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public MusicManager getMusicManager() { return mMusicManager; }
    public SoundManager getSoundManager() { return mSoundManager; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
    public Scene getScene() { return mScene; }
    public void setScene(Scene pScene) { mScene = pScene; }
    public boolean isRunning() { return mRunning; }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }
    public void runOnUpdateThread(Runnable pRunnable) { mUpdateThreadRunnables.add(pRunnable); }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mNextTick = mLastTick;
            scheduleTick();
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Unlike AndEngine, where the update thread loops on its own, each tick here is posted for a
     * fixed time 1000/fps ms after the last one. The times are kept in a double, so 30 fps gives
     * 33.33, 66.67 and 100, rounded to 33, 67 and 100. A late tick does not push back the ticks
     * after it, but its elapsed seconds are still measured from when the previous tick actually
     * ran.
     */
    private void scheduleTick() {
        if (mRunning) {
            mNextTick += mTickMillis;
            mHandler.postAtTime(mTick, Math.round(mNextTick));
        }
    }

    protected void onUpdate(float pSecondsElapsed) {
        final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
        mUpdateThreadRunnables.clear();
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        getCamera().onUpdate(pSecondsElapsed);
    }

    /** The view's pixels scale to the camera, y upward: the HUD gets the touch first, then the scene. */
    @Override
    public boolean onTouch(View pView, MotionEvent pEvent) {
        final int action;
        switch (pEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: action = TouchEvent.ACTION_DOWN; break;
            case MotionEvent.ACTION_UP: action = TouchEvent.ACTION_UP; break;
            case MotionEvent.ACTION_MOVE: action = TouchEvent.ACTION_MOVE; break;
            default: return true;
        }
        final Camera camera = getCamera();
        final float x = pEvent.getX() / pView.getWidth() * camera.getWidth();
        final float y = (1 - pEvent.getY() / pView.getHeight()) * camera.getHeight();
        if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(new TouchEvent(x, y, action))) {
            return true;
        }
        if (mScene != null) {
            mScene.onSceneTouchEvent(new TouchEvent(camera.getXMin() + x, camera.getYMin() + y, action));
        }
        return true;
    }
}

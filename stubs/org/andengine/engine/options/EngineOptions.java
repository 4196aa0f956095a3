// Stand-in for AndEngine's EngineOptions: the settings the activity applies, and the ones it only keeps.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final RenderOptions mRenderOptions = new RenderOptions();
    private final TouchOptions mTouchOptions = new TouchOptions();
    private WakeLockOptions mWakeLockOptions;

    /**
     * This stub accepts only a FillResolutionPolicy and then discards it, whereas AndEngine's
     * EngineOptions takes any IResolutionPolicy and returns it from getResolutionPolicy.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mFullscreen = pFullscreen;
        mScreenOrientation = pScreenOrientation;
        mCamera = pCamera;
    }

    public boolean isFullscreen() { return mFullscreen; }
    public ScreenOrientation getScreenOrientation() { return mScreenOrientation; }
    public Camera getCamera() { return mCamera; }
    public AudioOptions getAudioOptions() { return mAudioOptions; }
    public RenderOptions getRenderOptions() { return mRenderOptions; }
    public TouchOptions getTouchOptions() { return mTouchOptions; }
    public WakeLockOptions getWakeLockOptions() { return mWakeLockOptions; }

    public EngineOptions setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
        mWakeLockOptions = pWakeLockOptions;
        return this;
    }

    /**
     * These option flags are stored but never read back, whereas AndEngine's option classes also
     * offer getters such as needsMusic, needsSound and needsMultiTouch.
     */
    public static class AudioOptions {
        private boolean mNeedsMusic, mNeedsSound;

        public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
            mNeedsMusic = pNeedsMusic;
            return this;
        }

        public AudioOptions setNeedsSound(boolean pNeedsSound) {
            mNeedsSound = pNeedsSound;
            return this;
        }
    }

    public static class RenderOptions {
        private final ConfigChooserOptions mConfigChooserOptions = new ConfigChooserOptions();

        public ConfigChooserOptions getConfigChooserOptions() { return mConfigChooserOptions; }
    }

    public static class ConfigChooserOptions {
        private boolean mRequestedMultiSampling;

        public ConfigChooserOptions setRequestedMultiSampling(boolean pRequestedMultiSampling) {
            mRequestedMultiSampling = pRequestedMultiSampling;
            return this;
        }
    }

    public static class TouchOptions {
        private boolean mNeedsMultiTouch;

        public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) {
            mNeedsMultiTouch = pNeedsMultiTouch;
            return this;
        }
    }
}

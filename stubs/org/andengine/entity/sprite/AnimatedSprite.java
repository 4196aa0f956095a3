// Stand-in for AndEngine's AnimatedSprite: shows one tile of its region, steps through tiles by their durations.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private int mCurrentTileIndex;
    private long[] mFrameDurations;
    private int[] mFrames;
    private int mLoopCount;
    private IAnimationListener mAnimationListener;
    private long mAnimationProgress;
    private boolean mAnimationRunning;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public void setCurrentTileIndex(int pCurrentTileIndex) {
        mCurrentTileIndex = pCurrentTileIndex;
    }

    public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
        animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? -1 : 1, null);
    }

    /** Plays the tiles pLoopCount times (-1: for ever), then stops on the last one. */
    public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCount, IAnimationListener pAnimationListener) {
        final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = pFirstTileIndex + i;
        }
        mFrameDurations = pFrameDurations;
        mFrames = frames;
        mLoopCount = pLoopCount;
        mAnimationListener = pAnimationListener;
        mAnimationProgress = 0;
        mAnimationRunning = true;
        setCurrentTileIndex(frames[0]);
    }

    public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop) {
        animate(pFrameDurations, 0, pFrames.length - 1, pLoop);
        mFrames = pFrames;
        setCurrentTileIndex(pFrames[0]);
    }

    public void stopAnimation(int pTileIndex) {
        mAnimationRunning = false;
        setCurrentTileIndex(pTileIndex);
    }

    public boolean isAnimationRunning() {
        return mAnimationRunning;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (!mAnimationRunning) {
            return;
        }
        long cycle = 0;
        for (long duration : mFrameDurations) {
            cycle += duration;
        }
        mAnimationProgress += Math.round(pSecondsElapsed * 1000);
        if (mLoopCount >= 0 && mAnimationProgress >= cycle * mLoopCount) {
            stopAnimation(mFrames[mFrames.length - 1]);
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationFinished(this);
            }
            return;
        }
        long time = mAnimationProgress % cycle;
        int frame = 0;
        while (time >= mFrameDurations[frame]) {
            time -= mFrameDurations[frame++];
        }
        setCurrentTileIndex(mFrames[frame]);
    }

    /**
     * Only the finish callback exists here, whereas AndEngine's listener also reports the start,
     * each frame change and each finished loop.
     */
    public interface IAnimationListener {
        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}

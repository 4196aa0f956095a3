// Stand-in for AndEngine's sound: nothing is heard; keeps volume and rate, and logs each play.
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
    private final String mPath;
    private float mVolume = 1;
    private float mRate = 1;

    Sound(String pPath) {
        mPath = pPath;
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }

    public void setRate(float pRate) {
        mRate = pRate;
    }

    public void play() {
        Log.i("SFX", "play " + mPath + " rate " + mRate + " volume " + mVolume);
    }
}

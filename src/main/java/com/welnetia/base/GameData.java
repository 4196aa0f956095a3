/*
 * Holds the current score, the best score, the ad flag and the sound and music switches as a
 * single shared instance backed by the private SharedPreferences file "GAME". init must run once
 * with a Context before any setter, because the setters write through the static editor it
 * creates. Because init checks the static preferences field, later calls load nothing. Every
 * setter stores the field, puts the value and commits it at once, and all methods are synchronized
 * on the instance.
 */
package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 游戏数据管理类
 *
 */
public class GameData
{
    /**
     * The key names below are the stored preference keys, so renaming one drops values already
     * saved under the old name.
     */
    private static final String BESTSCORE = "bestscore";
    private static final String SOUND_KEY = "soundKey";
    private static final String SOUND_SWITCH = "soundswitch";
    private static final String MUSIC_SWITCH = "musicswitch";
    private static final String SCORE_SWITCH = "scoreswitch";
    public static final String MYPREFS = "GAME";
    /**
     * Static and null until init, so it is also the marker init uses to load only once.
     */
    public static SharedPreferences gamePreferences;
    public static SharedPreferences.Editor editor;
    private static GameData INSTANCE;
    public int score;
    public boolean isfulladshowed;//一轮游戏结束全屏广告只显示一次
    public int bestscore; // best score
    private boolean mSoundSwitch = true;//音效开关
    private boolean mMusicSwitch = true;//音乐开关
    /**
     * Loaded from SOUND_KEY with a default of true.
     */
    private boolean mSoundEnabled;
    // Current best game data
    private int mBest = 0;

    public static synchronized GameData getInstance()
    {
        // Lazy creation under the class lock, so concurrent first calls still yield one instance.
        if (INSTANCE == null)
        {
            INSTANCE = new GameData();
        }
        return INSTANCE;
    }

    public synchronized void init(Context pContext)
    {
        if (gamePreferences == null)
        {
            gamePreferences = pContext.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
            editor = gamePreferences.edit();
            mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
            mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
            mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
            bestscore = gamePreferences.getInt(BESTSCORE, 0);
            mBest = gamePreferences.getInt(SCORE_SWITCH, 0);
            // Score and the ad flag start fresh on first init and are never persisted.
            score = 0;
            isfulladshowed = false;

        }
    }

    public synchronized boolean isSoundMuted()
    {
        return mSoundEnabled;
    }

    public synchronized boolean getmSoundSwitch()
    {
        return mSoundSwitch;
    }

    public synchronized boolean getmMusicSwitch()
    {
        return mMusicSwitch;
    }

    public synchronized void setSoundMuted(boolean pEnableSound)
    {
        mSoundEnabled = pEnableSound;
        editor.putBoolean(SOUND_KEY, this.mSoundEnabled);
        // commit writes synchronously on the calling thread, as in the other setters.
        editor.commit();
    }

    public synchronized void setmSoundSwitch(boolean sound)
    {
        mSoundSwitch = sound;
        editor.putBoolean(SOUND_SWITCH, mSoundSwitch);
        editor.commit();
    }

    public synchronized void setmMusicSwitch(boolean music)
    {
        mMusicSwitch = music;
        editor.putBoolean(MUSIC_SWITCH, mMusicSwitch);
        editor.commit();
    }

    public synchronized void saveBestScore()
    {
        // Persists whatever bestscore currently holds; callers update the field before calling
        // this.
        editor.putInt(BESTSCORE, bestscore);
        editor.commit();
    }

    public synchronized int getmBest()
    {
        return mBest;
    }

    /**
     * Writes the same value to both the best-score fields and both keys, so getmBest and bestscore
     * agree afterwards.
     */
    public synchronized void setmBest(int best)
    {
        mBest = best;
        bestscore = best;
        editor.putInt(SCORE_SWITCH, mBest);
        editor.putInt(BESTSCORE, mBest);
        editor.commit();
    }

}

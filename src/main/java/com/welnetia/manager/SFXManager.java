/*
 * Loads the looping background music and four sound effects when the single SFXManager instance is
 * first created, and plays them subject to two mute flags. The flags start from GameData's music
 * and sound switches, and every mute change saves the opposite value back there, so the choice
 * persists. Sound effects go through playSound, which skips playing while sounds are muted. The
 * constructor reads engine, activity and context from ResourcesManager, so
 * ResourcesManager.prepareManager must have run before this class is first used.
 */
package com.welnetia.manager;

import com.welnetia.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

/**
 * @detail 音频管理器
 */
public class SFXManager {

    // ---------------------------------------------
    // Variables
    // ---------------------------------------------

    private static final SFXManager INSTANCE = new SFXManager();

    /**
     * These are static but assigned in the constructor, so they are set once, when INSTANCE is
     * created.
     */
    private static Music mMusic;
    private static Sound mClick;
    private static Sound mWater;
    private static Sound mTimeSound;
    private static Sound maddTime;

    /**
     * These true defaults are replaced in the constructor from GameData.
     */
    public boolean mSoundsMuted = true;
    public boolean mMusicMuted = true;


    // ---------------------------------------------
    // Constructor
    // ---------------------------------------------

    public SFXManager() {
        // The music and sound factories keep separate asset base paths, so each is set to sfx/.
        MusicFactory.setAssetBasePath("sfx/");
        try {
            mMusic = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(), ResourcesManager.getInstance().activity, "music.mp3");
            mMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }

        final SoundManager soundManager = ResourcesManager.getInstance().engine.getSoundManager();
        SoundFactory.setAssetBasePath("sfx/");
        // All four sounds share one try block, so an IOException on one skips the ones after it,
        // which stay null.
        try {
            mClick = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "click.ogg");
            mWater = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "water.ogg");
            mTimeSound = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "time.ogg");
            maddTime = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "addtime.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        GameData.getInstance().init(ResourcesManager.getInstance().context);
        // A switch that is on means not muted: for example, a music switch of true gives
        // mMusicMuted false.
        if(GameData.getInstance().getmMusicSwitch())
            mMusicMuted = false;
        else
            mMusicMuted = true;

        if(GameData.getInstance().getmSoundSwitch())
            mSoundsMuted = false;
        else
            mSoundsMuted = true;
    }

    /**
     * playSound sets each sound's volume again before every play, so later plays use the caller's
     * value. The mute check in playSound is what stops muted sounds from playing.
     */
    private static void setVolumeForAllSounds(final float pVolume) {
        mClick.setVolume(pVolume);
        mWater.setVolume(pVolume);
        maddTime.setVolume(pVolume);
        mTimeSound.setVolume(pVolume);
    }

    public static SFXManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSoundMuted() { return getInstance().mSoundsMuted; }

    public static void setSoundMuted(final boolean pMuted) {
        getInstance().mSoundsMuted = pMuted;
        setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
        GameData.getInstance().setmSoundSwitch(!pMuted); //记录声音开关
    }

    public static boolean toggleSoundMuted() {
        // Flips the flag and returns the new value. For example, unmuted becomes muted, volumes
        // drop to 0, the sound switch is saved as false, and true is returned.
        getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
        setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
        GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted); //记录声音开关

        return getInstance().mSoundsMuted;
    }

    public static boolean isMusicMuted() { return getInstance().mMusicMuted; }

    public static void setMusicMuted(boolean pMuted) {
        getInstance().mMusicMuted = pMuted;
        // Muting pauses rather than stops the looping track, so play on unmute continues it.
        if (getInstance().mMusicMuted) {
            mMusic.pause();
        } else {
            mMusic.play();
        }
        GameData.getInstance().setmMusicSwitch(!pMuted); //记录音乐开关
    }

    public static boolean toggleMusicMuted() {
        // Works like setMusicMuted with the current flag flipped, and returns the new muted state.
        getInstance().mMusicMuted = !getInstance().mMusicMuted;
        if (getInstance().mMusicMuted) {
            mMusic.pause();
        } else {
            mMusic.play();
        }
        GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted); //记录音乐开关

        return getInstance().mMusicMuted;
    }

    public static void playMusic() {
        // The constructor never starts playback; this starts it only when music is not muted.
        if (!isMusicMuted())
            mMusic.play();
    }

    /**
     * Pauses without checking the mute flag, while resumeMusic does check it, so a muted track
     * stays paused.
     */
    public static void pauseMusic() { mMusic.pause(); }

    public static void resumeMusic() {
        if (!isMusicMuted())
            mMusic.resume();
    }

    /**
     * The music volume is separate from the effect volumes, and the mute methods don't change it.
     */
    public static float getMusicVolume() { return mMusic.getVolume(); }

    /**
     * 设置音乐的音量
     * @param pVolume 音量值
     */
    public static void setMusicVolume(final float pVolume) { mMusic.setVolume(pVolume); }

    /**
     * 播放点击音
     * @param pRate 频率
     * @param pVolume 音量值
     */
    public static void playClick(final float pRate, final float pVolume) { playSound(mClick, pRate, pVolume); }

    /**
     * 播放水花音
     * @param pRate 频率
     * @param pVolume 音量值
     */
    public static void playWater(final float pRate, final float pVolume) { playSound(mWater, pRate, pVolume);}

    /**
     * 倒计时音
     * @param pRate 频率
     * @param pVolume 音量值
     */
    public static void playTime(final float pRate, final float pVolume) {
        playSound(mTimeSound, pRate, pVolume);
    }

    /**
     * 加时音
     * @param pRate 频率
     * @param pVolume 音量值
     */
    public static void playaddTime(final float pRate, final float pVolume) {
        playSound(maddTime, pRate, pVolume);
    }

    /**
     * Sets the caller's rate and volume before each play, so one call's settings never carry into
     * the next. Nothing happens while muted.
     */
    private static void playSound(final Sound pSound, final float pRate, final float pVolume) { if (!isSoundMuted()) { pSound.setRate(pRate); pSound.setVolume(pVolume); pSound.play(); } }
}

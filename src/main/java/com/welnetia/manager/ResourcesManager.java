/*
 * Holds one shared ResourcesManager that keeps the engine, activity, camera, buffer manager and
 * context given to prepareManager, and loads the textures and font the splash, menu and game
 * screens draw from. Each graphics loader sets the global asset base path, creates regions on
 * buildable atlases, then builds and loads those atlases inside one try block. The resulting
 * regions sit in public fields for scenes to read. Matching unload methods free the splash, game
 * or menu background textures when a screen is left.
 */
package com.welnetia.manager;

import android.content.Context;
import android.graphics.Color;

import com.obranor.activity.GameActivity;
import com.obranor.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * @detail 游戏资源管理器
 */
public class ResourcesManager {

    // ---------------------------------------------
    // Constants
    // ---------------------------------------------

    public static final int CAMERA_WIDTH = 480;
    /**
     * Besides the camera size, loadNewGameGraphics uses these as the size of both background
     * atlases, so a background image must fit within 480 by 800.
     */
    public static final int CAMERA_HEIGHT = 800;

    // ---------------------------------------------
    // Variables
    // ---------------------------------------------

    private static final ResourcesManager INSTANCE = new ResourcesManager();

    /**
     * Filled only by prepareManager and null before it; the loaders here and the audio and scene
     * managers all read them.
     */
    public Engine engine;
    public GameActivity activity;
    public ShakeCamera camera;
    public VertexBufferObjectManager vbom;
    public Context context;

    // Load menu
    public ITextureRegion menu_background_region;

    public ITextureRegion mLogoRegion; /* 标题 */
    public ITextureRegion mPlayButtonRegion; /* 开始游戏按钮 */
    /**
     * Cut 2 columns by 1 row from menu_sound.png, giving two tiles of equal width.
     */
    public ITiledTextureRegion soundMenuRegion; /* 音乐开关 */
    public ITextureRegion mExitButtonRegion; /* 退出按钮 */
    public ITextureRegion mShareButtonRegion; /* 分享按钮 */

    /**
     * Built by loadMenuFonts, so it stays null until loadMenuResources has run.
     */
    public Font font;

    // Load game
    public ITiledTextureRegion mPlayerTextureRegion; //人
    public ITextureRegion mGameBackgroundRegion; //游戏大背景
    public ITextureRegion mGameBackgroundUpRegion; //游戏背景

    public ITextureRegion mTapTextureRegion;
    public ITextureRegion mLeafTextureRegion;
    public ITextureRegion mClockTextureRegion;
    /**
     * Cut 3 columns by 1 row from board.png, giving three tiles.
     */
    public ITiledTextureRegion mTiaoBanTextureRegion; //跳板
    public ITextureRegion mRestartMenu; //再来一局
    public ITextureRegion mExitMenu; //退出游戏
    public ITextureRegion mBoardMenu; //游戏结束面板
    public ITextureRegion mBestScoreBoardTextureRegion; //游戏结束最好成绩背景

    //Game Main
    public BuildableBitmapTextureAtlas PlayerTextureAtlas;
    public BuildableBitmapTextureAtlas BoardTextureAtlas;
    public BuildableBitmapTextureAtlas GameMenuTextureAtlas;
    public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
    public BuildableBitmapTextureAtlas GameBackgroundUpTextureAtlas;
    public BuildableBitmapTextureAtlas GameItemTextureAtlas;

    /**
     * menuTextureAtlas holds only the menu background and is the only one loadMenuTextures and
     * unloadMenuTextures touch; menuOtherAtlas holds the logo and buttons.
     */
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    private BuildableBitmapTextureAtlas menuOtherAtlas;
    /**
     * A plain atlas, not a buildable one: the splash image is placed at a fixed spot instead of
     * being packed.
     */
    private BitmapTextureAtlas splashTextureAtlas;

    public ITextureRegion splash_region; /* splash 画面 */

    // ---------------------------------------------
    // Methods
    // ---------------------------------------------

    /**
     * 加载【主菜单】画面的资源
     */
    public void loadMenuResources() {
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }

    /**
     * 加载【主游戏】画面的资源
     */
    public void loadGameResources() {
        // createMenuScene calls this right after loadMenuResources, so game textures are ready
        // before any game scene exists.
        loadNewGameGraphics();
        loadGameFonts();
    }

    private void loadMenuGraphics() {
        // The base path is static and shared by every later createFromAsset call. It must be set
        // before the regions are made, and the other graphics loaders switch it to their own
        // folders.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

        // Regions created on a buildable atlas get their place only when build packs them, so none
        // can be drawn before the try block below runs.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 1024,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");

        menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
        mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "play.png");
        soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);
        mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "exit.png");
        mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");
        try
        {
            // The builder takes border spacing, source spacing and source padding, so each image
            // gets one pixel of padding against bilinear bleeding. If images don't fit, build
            // throws: the remaining lines are skipped and the error is only logged.
            menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            // build only packs the atlas; load hands it to the texture manager so it can be drawn.
            menuTextureAtlas.load();
            menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            menuOtherAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadMenuAudio() {
    }

    private void loadMenuFonts() {
        FontFactory.setAssetBasePath("font/");
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // white fill with a black stroke
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 40, true, Color.WHITE, 2, Color.BLACK);
        // The font is size 40, anti-aliased, with stroke width 2; load registers it so its glyph
        // texture can be used.
        font.load();
    }
    
    private void loadNewGameGraphics() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");

        // This atlas is built with no padding, so back.png fits only if it is at most 480 by 800.
        GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "back.png");

        GameBackgroundUpTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT,TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        //人物
        PlayerTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // 4 columns by 4 rows gives 16 frames, each a quarter of the sheet's width and height. For
        // example, a 512 by 512 sheet gives 128 by 128 frames.
        mPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(PlayerTextureAtlas, activity, "person.png", 4, 4);

        GameMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        //各个菜单资源
        mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menuboard.png");
        mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menu_exit.png");
        mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "menu_reset.png");
        mBestScoreBoardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtlas, activity, "scoreboard.png");

        //跳板
        BoardTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTiaoBanTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BoardTextureAtlas, activity, "board.png", 3, 1);

        GameItemTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mClockTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameItemTextureAtlas, activity, "clock.png");
        mLeafTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameItemTextureAtlas, activity, "leaf.png");

        //tap
        mTapTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameItemTextureAtlas, activity, "tap.png");

        // Every build runs before any load, so an exception in one build skips every build and
        // load after it. The two background builders use no padding, the others one pixel.
        try {
            GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            GameBackgroundUpTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
            PlayerTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            GameMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            BoardTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            GameItemTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
            GameBackgroundTextureAtlas.load();
            PlayerTextureAtlas.load();
            GameMenuTextureAtlas.load();
            BoardTextureAtlas.load();
            GameItemTextureAtlas.load();
            GameBackgroundUpTextureAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameFonts() {
    }

    public void loadSplashScreen() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Uses BILINEAR without premultiplied alpha, unlike the other atlases. The image sits at
        // 0,0 with no packing, so it must fit in 256 by 256.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }

    public void unloadSplashScreen() {
        // Requires loadSplashScreen to have run first, since the atlas is null until then;
        // clearing the region stops scenes from reusing the freed texture.
        splashTextureAtlas.unload();
        splash_region = null;
    }

    public void unloadGameTextures() {
        // Unloads all six atlases from loadNewGameGraphics. The region fields are not cleared, so
        // their textures must be loaded again before those regions are drawn.
        GameBackgroundTextureAtlas.unload();
        PlayerTextureAtlas.unload();
        GameMenuTextureAtlas.unload();
        BoardTextureAtlas.unload();
        GameItemTextureAtlas.unload();
        GameBackgroundUpTextureAtlas.unload();
        System.gc(); //垃圾回收
    }

    public void unloadMenuTextures() {
        menuTextureAtlas.unload();
    }

    public void loadMenuTextures() {
        // Reloads an atlas that was already built, so loadMenuResources must have run at least
        // once.
        menuTextureAtlas.load();
    }

    /**
     * Must run before the other managers are used, because SFXManager's constructor and
     * SceneManager's engine field read these values when their instances are created.
     */
    public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context context, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
        getInstance().context = context;
    }

    /**
     * The instance is created when the class loads, so every caller shares the same fields.
     */
    public static ResourcesManager getInstance() {
        return INSTANCE;
    }

}

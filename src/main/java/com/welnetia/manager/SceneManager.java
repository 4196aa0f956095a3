/*
 * Keeps one SceneManager that switches the engine between the splash, main menu and game scenes
 * and remembers which one is current. The splash goes to the engine through the create-scene
 * callback; later screens go through setScene, which shows a scene and records it and its type.
 * createMenuScene loads menu and game resources, shows the menu and then disposes the splash.
 * loadGameScene replaces any earlier game scene with a new one. The engine field is read from
 * ResourcesManager when this class loads, so prepareManager must run first.
 */
package com.welnetia.manager;

import com.welnetia.base.BaseScene;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

/**
 * @detail 游戏场景管理器
 */
public class SceneManager {

    // ---------------------------------------------
    // ENUMS
    // ---------------------------------------------

    /** 场景ID */
    public enum SceneType {
        /** 启动画面 */
        SCENE_SPLASH,
        /** 主菜单 */
        SCENE_MENU,
        /** 游戏中 */
        SCENE_GAME,
        /** 装载画面 */
        SCENE_LOADING,
        /** 商店画面 */
        SCENE_STORE,
        /** 游戏结束 */
        SCENE_ACCOMPLISH,
        /** 新游戏 */
        SCENE_TOOTH,
    }

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------

    private static final SceneManager INSTANCE = new SceneManager();

    /**
     * Starts as SCENE_SPLASH because createSplashScene bypasses setScene and never updates this
     * field.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;

    private BaseScene splashScene;
    private BaseScene menuScene;
    private BaseScene loadingScene;
    private BaseScene gameScene; //新游戏

    private BaseScene currentScene;
    private Engine engine = ResourcesManager.getInstance().engine;

    // ---------------------------------------------
    // Functions for manage scene.
    // ---------------------------------------------
    /**
     * 设置场景
     * @param scene 场景
     */
    public void setScene(final BaseScene scene) {
        // scene must be non-null, since its type is read two lines later.
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }

    /**
     * 设置场景
     * @param sceneType 场景ID
     */
    public void setScene(SceneType sceneType) {
        // Only four types map to a stored scene, and the game scene is reached with SCENE_TOOTH.
        // SCENE_GAME, SCENE_STORE and SCENE_ACCOMPLISH fall to default and leave the current scene
        // as it is.
        switch (sceneType) {
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_LOADING:
                setScene(loadingScene);
                break;
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_TOOTH:
                setScene(gameScene);
                break;
            default:
                break;
        }
    }


    /**
     * 创建主菜单
     */
    public void createMenuScene() {
        ResourcesManager.getInstance().loadMenuResources();
        ResourcesManager.getInstance().loadGameResources();
        menuScene = new MainMenuScene();
        // The menu is shown before the splash is disposed, so the engine no longer displays the
        // splash when its texture is unloaded.
        getInstance().setScene(menuScene);
        disposeSplashScene();
    }

    /**
     * Main menu from new game
     */
    public void createMenuFromGameScene(Engine mEngine) {
        ResourcesManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
        setScene(menuScene);
    }

    /**
     * 创建 开机画面
     * @param pOnCreateSceneCallback
     */
    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        // Recorded as current without setScene, because the engine receives this scene through the
        // callback.
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    /**
     * 关闭 splash 场景
     */
    private void disposeSplashScene() {
        ResourcesManager.getInstance().unloadSplashScreen();
        // This must run only once after createSplashScene, because the field is null afterwards.
        splashScene.disposeScene();
        splashScene = null;
    }

    /**
     * 新游戏
     * @param mEngine
     */
    public void loadGameScene(Engine mEngine) {
        // Any earlier game scene is disposed first, so each new game starts from a newly built
        // GameScene.
        if (gameScene != null){
            gameScene.disposeScene();
            gameScene = null;
        }
        gameScene = new GameScene();
        setScene(gameScene);
    }

    // ---------------------------------------------
    // GETTERS AND SETTERS
    // ---------------------------------------------

    /** 获得实例 */
    public static SceneManager getInstance() {
        return INSTANCE;
    }

    /** 获取当前场景ID */
    public SceneType getCurrentSceneType() {
        return currentSceneType;
    }

    /** 获取当前场景 */
    public BaseScene getCurrentScene() {
        // Stays null until createSplashScene has run.
        return currentScene;
    }

}

package com.welnetia.base;

import android.app.Activity;

import com.obranor.activity.ShakeCamera;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 基础场景类
 *
 */
public abstract class BaseScene extends Scene
{
    protected ResourcesManager resourcesManager;
    protected Engine engine;
    protected Activity activity;
    protected VertexBufferObjectManager vbom;
    protected ShakeCamera camera;

    /**
     * Depends on the ResourcesManager already holding engine, activity, vbom and camera.
     */
    public BaseScene()
    {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // This is called from the superclass constructor, so subclass field initializers and
        // constructor bodies have not run yet. createScene may only rely on the fields set above.
        createScene();
    }

    /**
     * Create the specific scene
     */
    public abstract void createScene();

    /**
     * Scene callback when back key is pressed
     */
    public abstract void onBackKeyPressed();

    /**
     * Get the specific type for the specific scene
     *
     * @return SceneType
     */
    public abstract SceneManager.SceneType getSceneType();

    /**
     * Dispose the specific scene
     */
    public abstract void disposeScene();
}

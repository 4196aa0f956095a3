/*
 * Reuses sprites that share one texture region instead of allocating new ones. Released sprites
 * are hidden, stop updating and are parked at 0, 700; ObtainSprite revives a pooled or new sprite
 * and places it. The pool never attaches sprites to a scene, so the caller does that.
 */
package com.welnetia.tiledmap;

import com.obranor.activity.GameActivity;
import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<Sprite> {
	private ITextureRegion mTextureRegion;
	private BaseScene mScene;
	protected final GameActivity mParent;
	public SpritePool(final ITextureRegion pTextureRegion, GameActivity pParent, GameScene gameScene) {
		mTextureRegion = pTextureRegion;
		mParent = pParent;
		mScene = gameScene;
	}
	public SpritePool(final ITextureRegion pTextureRegion, GameActivity pParent, MainMenuScene mainMenuScene) {
		mTextureRegion = pTextureRegion;
		mParent = pParent;
		mScene = mainMenuScene;
	}

	@Override
	public synchronized Sprite obtainPoolItem() {
		final Sprite sprite = super.obtainPoolItem();
		// Clears state left over from earlier use before the sprite is handed out.
		sprite.reset();
		return sprite;
	}

	@Override
	public synchronized void recyclePoolItem(final Sprite sprite) {
		sprite.setVisible(false);
		sprite.setPosition(0f, 700f);
		sprite.setIgnoreUpdate(true);
		super.recyclePoolItem(sprite);
	}

	@Override
	protected Sprite onAllocatePoolItem() {
		// New sprites start at 0, 480 with z-index 1; ObtainSprite moves them right away.
		final Sprite sprite = new Sprite(0f, 480f, mTextureRegion,  ResourcesManager.getInstance().vbom);
		sprite.setZIndex(1);
		sprite.setVisible(true);
		return sprite;
	}

	public Sprite ObtainSprite(float px, float py) {
		final Sprite sprite = obtainPoolItem();
		sprite.setIgnoreUpdate(false);
		sprite.setVisible(true);
		sprite.setPosition(px, py);
		return sprite;
	}
}

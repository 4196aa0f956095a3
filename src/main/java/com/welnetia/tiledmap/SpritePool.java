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
	public SpritePool(final ITextureRegion pTextureRegion, GameActivity pParent, MainMenuScene MainMenuScene) {
		mTextureRegion = pTextureRegion;
		mParent = pParent;
		mScene = MainMenuScene;
	}

	@Override
	public synchronized Sprite obtainPoolItem() {
		final Sprite mBullet = super.obtainPoolItem();
		mBullet.reset();
		return mBullet;
	}

	@Override
	public synchronized void recyclePoolItem(final Sprite mBullet) {
		mBullet.setVisible(false);
		mBullet.setPosition(0f, 700f);
		mBullet.setIgnoreUpdate(true);
		super.recyclePoolItem(mBullet);
	}

	@Override
	protected Sprite onAllocatePoolItem() {
		final Sprite mBullet = new Sprite(0f, 480f, mTextureRegion,  ResourcesManager.getInstance().vbom);
		mBullet.setZIndex(1);
		mBullet.setVisible(true);
		return mBullet;
	}

	public Sprite ObtainSprite(float px, float py) {
		final Sprite mBullet = obtainPoolItem();
		mBullet.setIgnoreUpdate(false);
		mBullet.setVisible(true);
		mBullet.setPosition(px, py);
		return mBullet;
	}
}

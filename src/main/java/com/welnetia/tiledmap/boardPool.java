package com.welnetia.tiledmap;

import com.obranor.activity.GameActivity;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class boardPool extends GenericPool<board> {
	private ITiledTextureRegion mTextureRegion;
	private GameScene mScene;
	protected final GameActivity mParent;

	public boardPool(final ITiledTextureRegion pTextureRegion, GameActivity pParent, GameScene gameScene) {
		mTextureRegion = pTextureRegion;
		mParent = pParent;
		mScene = gameScene;
	}

	@Override
	public synchronized board obtainPoolItem() {
		final board mBullet = super.obtainPoolItem();
		mBullet.reset();
		return mBullet;
	}

	@Override
	public synchronized void recyclePoolItem(final board mBullet) {
		mBullet.setVisible(false);
		mBullet.setPosition(0f, 700f);
		mBullet.setIgnoreUpdate(true);
		mBullet.setDead(false);
		mBullet.setSafe(false);
		mBullet.setMove(false);
		mBullet.setTouch(false);
		mBullet.detachChildren();
		mBullet.setCurrentTileIndex(0);
		super.recyclePoolItem(mBullet);
	}

	@Override
	protected board onAllocatePoolItem() {
		final board mBullet = new board(0f, 480f, mTextureRegion, ResourcesManager.getInstance().vbom);
		mScene.mMoveRectangle.attachChild(mBullet);
		mScene.registerTouchArea(mBullet);
		mBullet.setZIndex(1);
		mBullet.setVisible(true);
		return mBullet;
	}

	public board ObtainSprite(float px, float py) {
		final board mBullet = obtainPoolItem();
		mBullet.setIgnoreUpdate(false);
		mBullet.setVisible(true);
		mBullet.setPosition(px, py);
		return mBullet;
	}
}

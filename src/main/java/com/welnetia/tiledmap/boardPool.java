/*
 * Pools board sprites for a game scene. Each new board is attached to the scene's mMoveRectangle
 * and registered for touch once, at allocation. Recycling keeps a board attached but hides it,
 * stops its updates, parks it at 0, 700, clears its flags and children, and resets its tile to 0.
 */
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
		final board boardSprite = super.obtainPoolItem();
		boardSprite.reset();
		return boardSprite;
	}

	@Override
	public synchronized void recyclePoolItem(final board boardSprite) {
		boardSprite.setVisible(false);
		boardSprite.setPosition(0f, 700f);
		boardSprite.setIgnoreUpdate(true);
		boardSprite.setDead(false);
		boardSprite.setSafe(false);
		boardSprite.setMove(false);
		boardSprite.setTouch(false);
		// Removes anything added to the board while it was in use, so a reused board starts with
		// no children.
		boardSprite.detachChildren();
		boardSprite.setCurrentTileIndex(0);
		super.recyclePoolItem(boardSprite);
	}

	@Override
	protected board onAllocatePoolItem() {
		final board boardSprite = new board(0f, 480f, mTextureRegion, ResourcesManager.getInstance().vbom);
		// Happens only at allocation, so mMoveRectangle must exist before the first obtain.
		mScene.mMoveRectangle.attachChild(boardSprite);
		mScene.registerTouchArea(boardSprite);
		boardSprite.setZIndex(1);
		boardSprite.setVisible(true);
		return boardSprite;
	}

	public board ObtainSprite(float px, float py) {
		final board boardSprite = obtainPoolItem();
		boardSprite.setIgnoreUpdate(false);
		boardSprite.setVisible(true);
		boardSprite.setPosition(px, py);
		return boardSprite;
	}
}

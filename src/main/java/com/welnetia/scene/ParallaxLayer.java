/*
 * Keeps background sprites placed relative to the camera. attachParallaxEntity adds an entity's
 * sprites as children and places them at once, and each later update places every registered
 * entity again after the normal child update. Each my_ParallaxEntity owns a grid of copies of one
 * sprite: first finds the centre of the first tile, and place lays the rest out row by row. The
 * camera comes from the ResourcesManager singleton, both when the grid is sized and on every
 * placement.
 */
package com.welnetia.scene;

import com.welnetia.manager.ResourcesManager;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

/**
 * 视差背景层：每帧按摄像机位置摆放背景，需要时重复铺满视野
 */
public class ParallaxLayer extends Entity {
	private final ArrayList<my_ParallaxEntity> mParallaxEntities = new ArrayList<my_ParallaxEntity>();

	public ParallaxLayer(float pX, float pY) {
		super(pX, pY, 0, 0);
	}

	public void attachParallaxEntity(my_ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
		for (Sprite sprite : pParallaxEntity.mSprites) {
			attachChild(sprite);
		}
		// Placing the sprites here keeps them from showing at their construction position until
		// the next update.
		pParallaxEntity.place(this);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for (my_ParallaxEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.place(this);
		}
	}

	public static class my_ParallaxEntity {
		private final float mParallaxFactor;
		private final int mDirection;
		private final boolean mRepeatX, mRepeatY;
		private final int mColumns, mRows;
		private final ArrayList<Sprite> mSprites = new ArrayList<Sprite>();

		/**
		 * @param pParallaxFactor 视差系数：0 时背景跟着摄像机走，1 时背景留在场景里
		 * @param pDirection 背景相对摄像机移动的方向，-1 为反向
		 * @param pSprite 背景精灵
		 * @param pRepeatX 横向重复铺满视野
		 * @param pRepeatY 纵向重复铺满视野
		 * @param pFlippedHorizontal 背景水平翻转
		 */
		public my_ParallaxEntity(float pParallaxFactor, int pDirection, Sprite pSprite, boolean pRepeatX, boolean pRepeatY, boolean pFlippedHorizontal) {
			mParallaxFactor = pParallaxFactor;
			mDirection = pDirection;
			mRepeatX = pRepeatX;
			mRepeatY = pRepeatY;
			final Camera camera = ResourcesManager.getInstance().camera;
			// This is one column more than is needed to span the view, because first shifts the
			// grid's start by part of a tile. For example, an 800-wide camera and a 300-wide
			// sprite give ceil(2.67) + 1 = 4 columns. Without repeating there is a single column.
			mColumns = pRepeatX ? (int) Math.ceil(camera.getWidth() / pSprite.getWidth()) + 1 : 1;
			mRows = pRepeatY ? (int) Math.ceil(camera.getHeight() / pSprite.getHeight()) + 1 : 1;
			// The given sprite becomes tile 0, and the copies share its texture region and vertex
			// buffer manager.
			mSprites.add(pSprite);
			for (int i = 1; i < mColumns * mRows; i++) {
				mSprites.add(new Sprite(0, 0, pSprite.getTextureRegion(), pSprite.getVertexBufferObjectManager()));
			}
			for (Sprite sprite : mSprites) {
				sprite.setFlippedHorizontal(pFlippedHorizontal);
			}
		}

		/** 摆放到摄像机当前的位置 */
		private void place(ParallaxLayer pLayer) {
			final Camera camera = ResourcesManager.getInstance().camera;
			// startX and startY are scene coordinates, so subtracting the layer's scene centre
			// makes them relative to the layer. Tile i sits in column i % mColumns and row i /
			// mColumns.
			final float[] origin = pLayer.getSceneCenterCoordinates();
			final Sprite sprite = mSprites.get(0);
			final float startX = first(camera.getCenterX(), origin[0], camera.getXMin(), sprite.getWidth(), mRepeatX);
			final float startY = first(camera.getCenterY(), origin[1], camera.getYMin(), sprite.getHeight(), mRepeatY);
			for (int i = 0; i < mSprites.size(); i++) {
				mSprites.get(i).setPosition(startX + (i % mColumns) * sprite.getWidth() - origin[0],
						startY + (i / mColumns) * sprite.getHeight() - origin[1]);
			}
		}

		/** 第一块背景的中心：不重复时就是视差位置，重复时向下（左）退到盖住视野边缘 */
		private float first(float pCameraCenter, float pLayer, float pViewMin, float pSize, boolean pRepeat) {
			// With direction -1, factor 0 gives the camera centre and factor 1 gives the layer's
			// own position. For example, camera 500, layer 400 and factor 0.5 give 500 - 100 * 0.5
			// = 450.
			final float position = pCameraCenter - (pCameraCenter - pLayer) * mParallaxFactor * -mDirection;
			if (!pRepeat) {
				return position;
			}
			// This moves by whole tiles, backward or forward, so that the first tile's lower edge
			// lands at most one tile below pViewMin. For example, position 450, size 300 and
			// minimum 100 give ceil(0.67) = 1 tile back, so the result is 150 with its edge at 0.
			return position - pSize * (float) Math.ceil((position - pSize * 0.5f - pViewMin) / pSize);
		}
	}
}

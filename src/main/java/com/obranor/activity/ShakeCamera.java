/*
 * Passes its viewport straight to AndEngine's BoundCamera and adds no behaviour of its own.
 */
package com.obranor.activity;

import org.andengine.engine.camera.BoundCamera;

/*
 * 游戏摄像机。
 */
public class ShakeCamera extends BoundCamera {

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}

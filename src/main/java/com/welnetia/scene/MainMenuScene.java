/*
 * Builds the main menu: a background, a logo, three tap buttons (play, share, exit) and a sound
 * toggle on the scene, plus an exit dialog on a HUD of its own. Each button grows on finger down
 * and runs its action on finger up. Play hands the engine to the game scene and starts the ads,
 * share opens a chooser with the store link, and both the exit button and the back key show the
 * exit dialog. The sound toggle flips music and sound together and shows the music state as its
 * tile.
 */
package com.welnetia.scene;

import android.content.Intent;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * 主菜单
 */
public class MainMenuScene extends BaseScene {
	/**
	 * Tile 0 while music plays, tile 1 while it is muted; it is set at creation from the saved
	 * state, so a muted launch shows tile 1.
	 */
	private AnimatedSprite soundButton;
	/**
	 * Assigned near the end of createScene; the exit button and the back key read it only when
	 * used, by which time it is set.
	 */
	private ADboard exitBoard;

	@Override
	public void createScene() {
		attachChild(new Sprite(240, 400, resourcesManager.menu_background_region, vbom));
		// 标题
		attachChild(new Sprite(240, 600, resourcesManager.mLogoRegion, vbom));

		// 开始游戏
		createButton(240, 350, resourcesManager.mPlayButtonRegion, new Runnable() {
			@Override
			public void run() {
				// The scene is switched first, then the banner is shown and an interstitial is
				// loaded so it is ready when the game ends.
				SceneManager.getInstance().loadGameScene(engine);
				resourcesManager.activity.showBannerAds();
				resourcesManager.activity.loadInterstitialAds();
			}
		});

		// 音乐和音效开关：0 开，1 关
		soundButton = new AnimatedSprite(120, 150, resourcesManager.soundMenuRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					// Music and sound are toggled one after the other, so the tile chosen below
					// follows the music state alone.
					SFXManager.toggleMusicMuted();
					SFXManager.toggleSoundMuted();
					setCurrentTileIndex(SFXManager.isMusicMuted() ? 1 : 0);
				}
				// Returning true for every action keeps the touch handled by this sprite.
				return true;
			}
		};
		soundButton.setCurrentTileIndex(SFXManager.isMusicMuted() ? 1 : 0);
		// Without registration the scene never passes touches to onAreaTouched.
		registerTouchArea(soundButton);
		attachChild(soundButton);

		// 分享游戏的商店链接
		createButton(240, 150, resourcesManager.mShareButtonRegion, new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + activity.getPackageName());
				activity.startActivity(Intent.createChooser(intent, "Share"));
			}
		});

		// 退出：弹出退出框
		createButton(360, 150, resourcesManager.mExitButtonRegion, new Runnable() {
			@Override
			public void run() {
				exitBoard.show();
			}
		});

		// 退出框放在菜单自己的HUD上
		HUD hud = new HUD();
		// At y 0 the board rests hidden; the exit dialog test finds it at 650 once shown and back
		// at 0 after closing.
		exitBoard = new ADboard(240, 0, 480, 100, vbom);
		hud.attachChild(exitBoard);
		exitBoard.init(hud);
		// Replaces whatever HUD the camera held; HUD children stay at fixed screen places while
		// the camera moves.
		camera.setHUD(hud);
	}

	/**
	 * 按钮：按下放大，抬起复原并执行
	 */
	private void createButton(float pX, float pY, ITextureRegion pRegion, final Runnable pAction) {
		Sprite button = new Sprite(pX, pY, pRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					// The action runs only on the up event, after the scale is restored.
					pAction.run();
				}
				return true;
			}
		};
		registerTouchArea(button);
		attachChild(button);
	}

	@Override
	public void onBackKeyPressed() {
		exitBoard.show();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		// Children are detached and touch areas cleared before the scene itself is disposed.
		detachChildren();
		clearTouchAreas();
		this.dispose();
	}
}

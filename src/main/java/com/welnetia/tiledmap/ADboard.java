/*
 * Builds an exit prompt with a promotional banner on a HUD, and shows or hides it. init loads six
 * images into one texture atlas and picks one of six ad images at random. It attaches a
 * background, a sliding menu board with a Yes button, and the ad sprite, either to the HUD or to
 * this rectangle. show toggles on the static isexitmenushowed flag: one call slides the board and
 * this rectangle into view, and the next call slides them back. Releasing Yes ends the process,
 * and releasing the ad opens a market URI chosen by the same random index.
 */
package com.welnetia.tiledmap;

import android.content.Intent;
import android.net.Uri;

import com.welnetia.manager.ResourcesManager;

import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class ADboard extends Rectangle{
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private int PADDING = 16;
	private HUD hud;
	/**
	 * Static, so every instance shares one open or closed state, and show flips it on each call.
	 */
	public static boolean isexitmenushowed = false;
	private Random mRandom;
	private Sprite menuNoSprite,menuYesSprite;
	
	private ITextureRegion mExitBoardMenu,
			               mYesMenu,
			               mNoMenu,
			               mADRegion,
			                       mStoreRegion,
				mBKMenu;

	private BuildableBitmapTextureAtlas GamesTextureAtlas;

	private Sprite menuBKSprite,menuBoardSprite;


	/**
	 * Ad number from 1 to 6, set by init; it selects both the ad image and the URI in clickAD.
	 */
	private int index;

	private Intent intent;

	// ===========================================================
	// Constructors
	// ===========================================================
	public ADboard(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		setAlpha(0f);
		mVertexBufferObjectManager = pVertexBufferObjectManager;
	}

	/**
	 * Must run once before show, because show and the touch handlers use the sprites and index
	 * created here.
	 */
	public void init(HUD phud) {
		hud = phud;
		mRandom = new Random(System.currentTimeMillis());
		// nextInt(6) yields 0 to 5, so index is 1 to 6; with index 4 the image is ad4.png and
		// clickAD takes case 4.
		index = mRandom.nextInt(6) +1;
		{
			// The factory's base path is shared static state, so later asset loads elsewhere also
			// resolve under ads/ until it is reset.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("ads/");
			GamesTextureAtlas = new BuildableBitmapTextureAtlas(ResourcesManager.getInstance().activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mADRegion = 	             BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "ad"+index+".png");
			mStoreRegion = 	    BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "store.png");
			
			mExitBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuboard.png");
			mYesMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuyes.png");
			mNoMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuno.png");
			mBKMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menubk.png");
		

			// Every region is created before build so the packer can place them together; if they
			// don't fit the 1024 by 1024 atlas, build throws, load is skipped and the error is
			// only logged.
			try {

				GamesTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 1));
				GamesTextureAtlas.load();
			} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				Debug.e(e);
			}
		}

		menuBKSprite = new Sprite(0, 0, mBKMenu, mVertexBufferObjectManager);
		// Parked far off-screen rather than hidden; show moves it to 240, 400 and back here again.
		menuBKSprite.setPosition(-1000, -1000);
		hud.attachChild(menuBKSprite);

		menuBoardSprite = new Sprite(0, 0, mExitBoardMenu, mVertexBufferObjectManager);
		// A centre y of -height/2 is the hidden spot; show animates between this and +height/2, a
		// travel of exactly one board height.
		menuBoardSprite.setPosition(240, -menuBoardSprite.getHeight() * 0.5f);
		hud.attachChild(menuBoardSprite);

		menuYesSprite = new Sprite(0, 0, mYesMenu, mVertexBufferObjectManager) {
			// ===========================================================
			// Methods for/from SuperClass/Interfaces
			// ===========================================================
			/* Called whenever the user touches the Sprite */
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					/* Scale the Sprite up slightly. */
					setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					/* Reset the Sprite to normal scale. */
					setScale(1f);
					// Runs only on touch up, and ends the process at once rather than finishing
					// the activity.
					System.exit(0);
				}
				/* Return true, so that further touch events can be processed. */
				return true;
			}
		};

		menuYesSprite.setPosition(menuBoardSprite.getWidth() * 0.5f, menuBoardSprite.getHeight() * 0.5f);
		/* register the touch area for the Yes-Button. */
		hud.registerTouchArea(menuYesSprite);
		// Attached to the board rather than the HUD, so its local midpoint position moves with the
		// board's animation, while touches still arrive through the HUD registration.
		menuBoardSprite.attachChild(menuYesSprite);

		Sprite mAD = new Sprite(0, 0, mADRegion, mVertexBufferObjectManager) {
			// ===========================================================
			// Methods for/from SuperClass/Interfaces
			// ===========================================================
			/* Called whenever the user touches the Sprite */
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					/* Scale the Sprite up slightly. */
					setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					/* Reset the Sprite to normal scale. */
					setScale(1f);
					// Reads the index field chosen in init, so every tap on this instance opens
					// the same listing.
					clickAD(index);
				}
				/* Return true, so that further touch events can be processed. */
				return true;
			}
		};
		// Centred horizontally on this rectangle, with its centre half the ad's height below local
		// y = 0; showADBoard moves the whole rectangle by 650 to reveal it.
		mAD.setPosition(getWidth() * 0.5f, -mAD.getHeight() * 0.5f);
		/* register the touch area for the ad. */
		hud.registerTouchArea(mAD);
		attachChild(mAD);
		
		Sprite mstoreSprite = new Sprite(0, 0, mStoreRegion, mVertexBufferObjectManager);
		// Insets the badge 10 units from the ad's right edge and from its y = 0 edge; an ad 400
		// wide and a badge 60 wide give x = 400 - 30 - 10 = 360.
		mstoreSprite.setPosition(mAD.getWidth() - mstoreSprite.getWidth()*0.5f - 10,mstoreSprite.getHeight()*0.5f + 10);
		mAD.attachChild(mstoreSprite);

	}
	/**
	 * Each case starts an ACTION_VIEW intent for a market URI from the shared activity; index 1,
	 * and any value outside 2 to 6, falls to default.
	 */
	private void clickAD(int pIndex) {
		switch(pIndex)
		{
		case 2:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.promo.second"));
			ResourcesManager.getInstance().activity.startActivity(intent);
			break;
		case 3:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.promo.third"));
			ResourcesManager.getInstance().activity.startActivity(intent);
			break;
		case 4:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.promo.fourth"));
			ResourcesManager.getInstance().activity.startActivity(intent);
			break;
		case 5:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.promo.fifth"));
			ResourcesManager.getInstance().activity.startActivity(intent);
			break;
		case 6:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.promo.sixth"));
			ResourcesManager.getInstance().activity.startActivity(intent);
			break;
		default:
			// 1
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.promo.first"));
			ResourcesManager.getInstance().activity.startActivity(intent);
			break;
		}
		
	}

	/**
	 * Clears any running move first so two modifiers never compete; the move always starts at y =
	 * 0, not the current y, and eases to 650 over one second with x unchanged.
	 */
	private void showADBoard() {
		clearEntityModifiers();
		registerEntityModifier(new MoveModifier(1f, getX(), 0, getX(), 650, EaseStrongOut.getInstance()));
	}

	/**
	 * Mirror of showADBoard, from a fixed y = 650 back to 0; if called mid-slide, the rectangle
	 * first jumps to 650.
	 */
	private void hideADBoard() {
		clearEntityModifiers();
		registerEntityModifier(new MoveModifier(1f, getX(), 650, getX(), 0, EaseStrongOut.getInstance()));
	}

	public void show() {
		if (!isexitmenushowed) {
			isexitmenushowed = true;
			menuBKSprite.setPosition(240, 400);
			// Stretches the background to about 490 by 810 whatever its texture size; a 49 by 81
			// texture gets scale 10 on both axes.
			menuBKSprite.setScale(490f / menuBKSprite.getWidth(), 810f / menuBKSprite.getHeight());

			menuBoardSprite.clearEntityModifiers();
			menuBoardSprite.registerEntityModifier(new MoveModifier(1f, menuBoardSprite.getX(), -menuBoardSprite.getHeight() * 0.5f, menuBoardSprite.getX(), menuBoardSprite.getHeight() * 0.5f, EaseStrongOut.getInstance()));
			showADBoard();
		} else

		{
			menuBKSprite.setScale(1f);
			menuBKSprite.setPosition(-1000, -1000);

			menuBoardSprite.clearEntityModifiers();
			menuBoardSprite.registerEntityModifier(new MoveModifier(1f, menuBoardSprite.getX(), menuBoardSprite.getHeight() * 0.5f, menuBoardSprite.getX(), -menuBoardSprite.getHeight() * 0.5f, EaseStrongOut.getInstance()));
			hideADBoard();
			isexitmenushowed = false;
		}

	}

}

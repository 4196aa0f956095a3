/*
 * Runs one round of a lane-jumping game. Boards sit in three columns at x 80, 240 and 400, stacked
 * 110 units apart, and the player hops up to the next board by touching it before a countdown that
 * starts at 30 seconds reaches zero. createScene must run first: it builds the boards, the player,
 * the TMX map entities, the physics world and the HUD, then registers a per-frame handler that
 * ticks the clock, scores landings through an invisible probe rectangle on the player, marks the
 * next target board and recycles boards left far below. Touches flow from onAreaTouched into one
 * of the CreateJump methods, while a tap at or above the player away from the target lane plays
 * the fall that ends the round. mCount indexes the target board in mBoards and is decremented as
 * removed boards shift the list. The HUD popup pauses scene updates while shown and offers exit or
 * restart, both of which persist the best score on press.
 */
package com.welnetia.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.Entities;
import com.welnetia.tiledmap.SpritePool;
import com.welnetia.tiledmap.board;
import com.welnetia.tiledmap.boardPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameScene extends BaseScene  implements IOnSceneTouchListener , IOnAreaTouchListener {
	// 地板物理属性
	private static final short WALL = 0x0001;
	private static final short OBJECT = 0x0002;
	/**
	 * Both categories are in the mask, so walls and objects collide with each other and with their
	 * own kind.
	 */
	private static final short MASK = OBJECT | WALL;

	/**
	 * Arguments are density, elasticity, friction, sensor flag, category, mask and group; static
	 * fixtures are denser (10) than object fixtures (2) but share bounce and friction.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10f, 0.4f, 0.3f, false, WALL, MASK, (short) 0);

	public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2f, 0.4f, 0.3f, false, OBJECT, MASK, (short) 0);

	// 物体物理属性
	public static final FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1f, 0.4f, 0.5f, false);

	private TMXTiledMap mTMXTiledMap;

	private int mLevel = 0;// 当前关卡

	private int mChapter = 0;// 当前章节
	/**
	 * Animated player; its X is compared with exact lane values (80, 240, 400) to pick a jump, so
	 * every move must end on a lane centre.
	 */
	private AnimatedSprite mplayer;

	public FixedStepPhysicsWorld mPhysicsWorld;

	public ArrayList<Sprite> mLeafs;

	public ArrayList<Sprite> mLeafsBuffer;

	public ArrayList<board> mBoards;



	public ArrayList<board> mBoardsToRemove;

	public ArrayList<Sprite> mLeafsToRemove;

	/**
	 * Scratch start point for the jump modifiers, overwritten by each CreateJump call.
	 */
	private float createX, createY;

	/**
	 * Scratch end point, used only by the fall animation.
	 */
	private float targetX, targetY;

	/**
	 * Popup panel in the HUD that parents the exit and restart buttons and the best-score display;
	 * parked off screen when hidden.
	 */
	private Sprite boardMenu;

	private Sprite BestScoreBoard;

	private Text mScoreText;

	private Text mScoreIconText;

	private Text mBestText;

	private Text mBestIconText;

	private Text mTimeText;

	private Random mRandom;

	private boardPool boardsPool;

	private SpritePool leafpool;

	/**
	 * Bottom layer holding the background and mMoveRectangle, reached later through
	 * getFirstChild().
	 */
	private Entity firstlayer;

	/**
	 * Layer holding the player, reached through getLastChild() before the TMX layers are attached
	 * after it.
	 */
	private Entity lastlayer;

	/**
	 * Removal threshold for landed boards; it rises 55 per jump, half the 110 row spacing, so
	 * cleanup trails the player.
	 */
	private int mLastY;

	private Sprite mClock;

	/**
	 * Bouncing hint arrow over the first target board, hidden once the score reaches 1.
	 */
	private Sprite mTap;

	private Sprite exitMenu;

	private Sprite restartMenu;

	/**
	 * Tracks the popup state so the back key toggles between showing and hiding it.
	 */
	private boolean ismenushowed;

	/**
	 * Once set, hideMenu refuses to close the popup, so the round can only be left through exit or
	 * restart.
	 */
	private boolean isGameover;

	/**
	 * Makes the five-seconds-left sound play a single time per round.
	 */
	private boolean soundPlayed;



	/**
	 * Invisible 30×30 probe attached to the player; all board collision checks use it rather than
	 * the player sprite.
	 */
	private Rectangle rectangle;

	/**
	 * Blocks a second time bonus until a 0.5 s timer clears it.
	 */
	private boolean addTime;

	public Rectangle mMoveRectangle;

	/**
	 * Seconds left; decremented by the update handler and never driven below 0 there.
	 */
	private int mTime ;

	/**
	 * Landings counted toward the next +5 s bonus; reset to 0 when the bonus is granted.
	 */
	private int mCountForTime;

	/**
	 * Number of boards created at scene start.
	 */
	private int total;

	/**
	 * Wall-clock time of the last countdown tick, in milliseconds.
	 */
	private long mLastTickTime;

	/**
	 * Milliseconds between countdown ticks.
	 */
	private long mTimeCoolDown;

	private ContactListener mContactListener;
	private HUD hud;
	/**
	 * Boards landed on this round; starts at -1 so the first counted landing yields 0.
	 */
	private int mScore;

	private int mBestScore;

	/**
	 * Index in mBoards of the current target board; raised on touch-down on that board and lowered
	 * when a board is removed from the front of the list.
	 */
	private int mCount;
	// 摄像机坐标
	private float camcenterX;

	/**
	 * Camera centre captured in createScene, restored when leaving or restarting so the next scene
	 * starts from the original view.
	 */
	private float camcenterY;
	public ParallaxLayer backgroundParallax;

	/**
	 * Resets per-round state; createScene calls it before anything else because createBoard needs
	 * mRandom.
	 */
	private void init(){
		ismenushowed = false;
		mRandom = new Random();
		mTimeCoolDown = 1000;
		mScore = -1;
		mBestScore = 0;
		mCount = 0;
		// Starting at -1, the first bonus comes after 26 counted boards; later bonuses come every
		// 25, since the counter then restarts from 0.
		mCountForTime = -1;
		total = 30;
		mTime = 30;
		addTime = false;
		isGameover = false;
		mLastY = 0;
		soundPlayed = false;
		mLastTickTime = System.currentTimeMillis();

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	/**
	 * Tears down the physics world before the entity tree, unregistering it from both the engine
	 * and this scene; the null check lets a second call skip that part.
	 */
	@Override
	public void disposeScene() {
		if(mPhysicsWorld != null){
			this.resourcesManager.engine.unregisterUpdateHandler(this.mPhysicsWorld);
			this.unregisterUpdateHandler(this.mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
		}
		detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();
		this.dispose();
		System.gc();
	}

	/**
	 * Toggles the popup; during game over hideMenu does nothing, so the popup stays.
	 */
	@Override
	public void onBackKeyPressed() {
		if(ismenushowed) hideMenu();
		else showMenu();
	}

	/**
	 * 退出游戏
	 */
	private void exitGameScene() {
		// Saves preferences before the scene is replaced.
		ResourcesManager.getInstance().activity.savePreferences();
		// 隐藏hud
		this.hud.setPosition(-1000, -1000);
		// Releases the chase and recentres the camera, since the game moved it along with the
		// player.
		this.resourcesManager.camera.setChaseEntity(null);
		this.resourcesManager.camera.setCenter(camcenterX, camcenterY);
		SceneManager.getInstance().createMenuFromGameScene(engine);
	}

	/**
	 * Builds the HUD; needs at least two entries in mBoards, because the hint arrow is placed on
	 * board 1.
	 */
	private void createHUD() {
		this.hud = new HUD();
		// 时钟
		mClock = new Sprite(65, 600, this.resourcesManager.mClockTextureRegion, vbom);
		this.hud.attachChild(mClock);
		// 时间text
		mTimeText = new Text(170, 600, ResourcesManager.getInstance().font, "", "XXXXXXXXXXXX".length(), this.vbom);
		this.hud.attachChild(mTimeText);

		mScoreIconText = new Text(280f, 600, ResourcesManager.getInstance().font, "", "XXXXXXXXXXXX".length(), this.vbom);
		this.hud.attachChild(mScoreIconText);
		// 自己的分数
		mScoreIconText.setText("Score:");
		mScoreText = new Text(400f,600, ResourcesManager.getInstance().font, "0",  "XXXXXXXXXXXX".length(), this.vbom);
		this.hud.attachChild(mScoreText);


		// 向上滑动指引箭头指示
		mTap = new Sprite(0,0, this.resourcesManager.mTapTextureRegion, vbom);
		// Board 1 is the first target, since the player starts on board 0.
		mTap.setPosition(mBoards.get(1).getX(), mBoards.get(1).getY());
		mTap.clearEntityModifiers();
		// Loops the arrow between 100 and 50 units above board 1, one second each way.
		mTap.registerEntityModifier( new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveModifier(1f,mBoards.get(1).getX(),mBoards.get(1).getY() + 100,mBoards.get(1).getX(),mBoards.get(1).getY() + 50),
						new MoveModifier(1f,mBoards.get(1).getX(),mBoards.get(1).getY() + 50,mBoards.get(1).getX(),mBoards.get(1).getY() + 100)))
		);
		this.hud.attachChild(mTap);

		// 弹窗背景板
		boardMenu = new Sprite(0,0, ResourcesManager.getInstance().mBoardMenu, vbom);
		// 居中
		boardMenu.setPosition(boardMenu.getWidth()*0.5f, - boardMenu.getHeight() * 0.5f - 500);
		// Starts at the same off-screen y that hideMenu returns it to (-h/2 − 500).
		this.hud.attachChild(boardMenu);
		// 退出游戏按钮
		exitMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
										 final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Best score is saved on press, before the release leaves the scene.
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
					setBest();
				}
				// On release, closes the popup, returns to the menu scene and switches from the
				// banner to the interstitial ad.
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					hideMenu();
					exitGameScene();
					ResourcesManager.getInstance().activity.hideBannerAds();
					ResourcesManager.getInstance().activity.showInterstitialAds();
				}
				return true;
			}
		};
		// Positions are fractions of the panel size because the buttons are its children; touch
		// areas are registered on the HUD, which receives these touches.
		exitMenu.setPosition(boardMenu.getWidth() * 0.39f, boardMenu.getHeight() * 0.37f);
		this.hud.registerTouchArea(exitMenu);
		boardMenu.attachChild(exitMenu);

		// 重新开始游戏
		restartMenu = new Sprite(0, 0, ResourcesManager.getInstance().mRestartMenu, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
										 final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
					setBest();
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					// Reloads the game scene through SceneManager, so the round restarts with
					// fresh state from init().
					resetGame();
				}
				return true;
			}
		};
		restartMenu.setPosition(boardMenu.getWidth() * 0.78f, boardMenu.getHeight() * 0.37f);
		this.hud.registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);

		//成绩框背景
		BestScoreBoard = new Sprite(-1000,-1000, ResourcesManager.getInstance().mBestScoreBoardTextureRegion, vbom);
		BestScoreBoard.setPosition(boardMenu.getWidth() * 0.5f, boardMenu.getHeight() * 1.2f);
		boardMenu.attachChild(BestScoreBoard);
		// 最好成绩标题文本
		mBestIconText = new Text(boardMenu.getWidth() * 0.45f,
				boardMenu.getHeight() * 1.3f, ResourcesManager.getInstance().font, "",
				"XXXXXXXXXXXX".length(), this.vbom);
		boardMenu.attachChild(mBestIconText);
		mBestIconText.setText("Your Best:");
		mBestIconText.setRotation(-20);
		// Loaded from GameData so the popup shows the stored best until this round beats it.
		this.mBestScore = GameData.getInstance().getmBest();
		// 自己的成绩
		mBestText = new Text(boardMenu.getWidth() * 0.5f, boardMenu.getHeight() * 1.15f, ResourcesManager.getInstance().font, "",
				"XXXXXXXXXXXX".length(), this.vbom);
		mBestText.setHorizontalAlign(HorizontalAlign.CENTER);
		mBestText.setText("" + this.mBestScore);
		mBestText.setRotation(-20);
		boardMenu.attachChild(mBestText);

		// The HUD is drawn by the camera, independent of the chased scene.
		this.resourcesManager.camera.setHUD(hud);

	}

	@Override
	public void createScene() {
		// Later steps depend on this order: pools and boards before the player and HUD, the player
		// before the TMX layers, the physics world before its contact listener.
		init();

		// 层1
		firstlayer = new Entity();
		// Attached first and last so getFirstChild()/getLastChild() return these two until the TMX
		// layers are added.
		this.attachChild(firstlayer);
		// 层2
		lastlayer = new Entity();
		this.attachChild(lastlayer);

		camcenterX = this.resourcesManager.camera.getCenterX();
		camcenterY = this.resourcesManager.camera.getCenterY();
		this.boardsPool = new boardPool(ResourcesManager.getInstance().mTiaoBanTextureRegion, ResourcesManager.getInstance().activity, this);
		this.leafpool = new SpritePool(ResourcesManager.getInstance().mLeafTextureRegion, ResourcesManager.getInstance().activity, this);

		mBoards = new ArrayList<board>();
		mBoardsToRemove = new ArrayList<board>();
		createBackground();

		// Fully transparent 480×800 rectangle centred at (240, 400), on the bottom layer.
		mMoveRectangle = new Rectangle(
				240f,
				400f,
				240f * 2f,
				400f * 2f,
				vbom);
		mMoveRectangle.setAlpha(0);
		this.getFirstChild().attachChild(mMoveRectangle);
		// Boards at y = 300, 410, …, 3490; the player spawns 50 units above the top edge of board
		// 0.
		createBoard(300, total);
		// 角色:创建在第一个台子上面一点
		createPlayer(mBoards.get(0).getX(),mBoards.get(0).getY() + ResourcesManager.getInstance().mTiaoBanTextureRegion.getHeight()*0.5f + 50);

		// 60 fixed steps per second, gravity −19.6133 on y (twice 9.80665), sleeping disabled, 8
		// velocity and 3 position iterations.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -19.6133f), false, 8, 3);
		// 章节
		this.mChapter = 1;
		this.mLevel = 1;
		// With chapter and level both 1, this loads tmx/Chapter1/Level1.tmx from assets.
		try {
			final TMXLoader tmxLoader = new TMXLoader(this.activity.getAssets(), this.engine.getTextureManager(), this.vbom);
			mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter" + this.mChapter + "/Level" + this.mLevel + ".tmx");
		}
		catch (final TMXLoadException e) {
			// A missing or broken map aborts scene creation.
			throw new RuntimeException(e);
		}
		// 地图层的宽高
		float layerWidth = 0;
		float layerHeight = 0;
		for (final TMXLayer tmxLayer : mTMXTiledMap.getTMXLayers()) {
			// Map size comes from the first layer with a non-zero size and is passed to every
			// entity below.
			if(layerWidth == 0 && layerHeight == 0){
				layerWidth = tmxLayer.getWidth();
				layerHeight = tmxLayer.getHeight();
			}
			// Layers are moved from the map onto the scene itself, after the player layer, and
			// given z-index 8.
			tmxLayer.detachSelf();
			this.attachChild(tmxLayer);
			tmxLayer.setZIndex(8);
		}

		//遍历地图中的所有对象层
		for (final TMXObjectGroup group : mTMXTiledMap.getTMXObjectGroups()) {
			//遍历地图中所有对象
			for(final TMXObject object :group.getTMXObjects()){
				String type = "";
				// The group's first property value serves as the default type for all its objects.
				if (group.getTMXObjectGroupProperties().size() > 0) {
					type = group.getTMXObjectGroupProperties().get(0).getValue();
				}
				HashMap<String, String> objectMap = new HashMap<String, String>();
				int objectPropertiesSize = object.getTMXObjectProperties().size();
				for(int i = 0; i < objectPropertiesSize; i++) {
					objectMap.put(object.getTMXObjectProperties().get(i).getName(), object.getTMXObjectProperties().get(i).getValue());
				}
				//对象自身的type属性优先
				if(objectMap.containsKey("type")) {
					// An object's own "type" property replaces the group default.
					type = objectMap.get("type");
				}
				// Each object is built by Entities.addEntity from its rectangle, type, map size
				// and full property map.
				Entities.addEntity(
						ResourcesManager.getInstance().activity,
						this,
						object.getX(),
						object.getY(),
						object.getWidth(),
						object.getHeight(),
						type,
						layerWidth,
						layerHeight,
						objectMap);
			}
		}

		// Horizontal movement is limited to the screen width; the vertical bound of 8000000 leaves
		// room for a long climb.
		this.resourcesManager.camera.setBounds(	0,
				0,
				ResourcesManager.CAMERA_WIDTH,
				8000000);
		this.resourcesManager.camera.setBoundsEnabled(true);
		// 镜头跟随
		this.resourcesManager.camera.setChaseEntity(mplayer);
		// Recentres on the captured centre after enabling the chase.
		this.resourcesManager.camera.setCenter(camcenterX, camcenterY);
		// hub
		createHUD();

		// 触控响应
		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);
		// 添加物理场景
		this.registerUpdateHandler(mPhysicsWorld);
		// Contact listener on the physics world registered just above as this scene's update
		// handler.
		mContactListener = new WorldContact(this.resourcesManager.activity);
		mPhysicsWorld.setContactListener(mContactListener);

		// Runs each scene update until showMenu sets ignore-update on the scene.
		this.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				// 自动倒计时
				if(System.currentTimeMillis() - mLastTickTime >= mTimeCoolDown){
					// Wall-clock based, so each tick needs at least 1000 ms since the last; frame
					// rate doesn't change the pace.
					if(mTime > 0) {
						--mTime;
					}
					// Resets to now rather than adding 1000, so time beyond the second is dropped.
					mLastTickTime = System.currentTimeMillis();
				}
				// 判断游戏是否结束
				if(mTime == 0){
					// Showing the menu freezes the scene, so this branch runs only once per round.
					isGameover = true;
					showMenu();
				}

				//第一次滑动后隐藏箭头
				if(mScore == 1){
					// mScore is 1 after the second counted board, i.e. the first jump made.
					mTap.setVisible(false);
				}

				//倒计时的数字变换
				mTimeText.setText(""+mTime);


				// Example: at the 25th counted landing since the last bonus, mTime rises from,
				// say, 12 to 17 and a "Time +5" popup appears at (200, 400) in the HUD.
				if(!addTime && mCountForTime == 25){
					mTime += 5;
					mCountForTime = 0;
					addTime = true;
					addTimeToScoreCard(5,200,400);
					SFXManager.playaddTime(1f,1f);
				}

				// 玩家添加5秒后的延时
				if(addTime){
					// The timer runs on the engine, not this scene, so it still fires while the
					// scene ignores updates.
					ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(0.5f,new ITimerCallback() {
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							addTime = false;
							ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
						}
					}));
				}
				// 碰撞检测计分
				checkCollid();

				// 下一个和落叶的显示
				checkNextandLeaf();

				// Runs after scoring so boards marked as landed this frame can already be checked.
				updateBoardsOnce();
				
				// 5秒而且时间音乐没有播放
				if(mTime == 5 && !soundPlayed ){
					soundPlayed = true;
					SFXManager.playTime(1f,1f);
				}

				mScoreText.setText("" + mScore);

				// Shows the larger of the live score and the stored best; nothing is persisted
				// until setBest.
				if(mScore > mBestScore) {
					mBestText.setText("" + mScore);
				} else if(mScore <= mBestScore) {
					mBestText.setText("" + mBestScore);
				}
			}
		});
	}

	/**
	 * Acts only on boards drawn with tile index 2, which checkNextandLeaf sets on the board after
	 * the one just landed on.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		for(int i=0; i<mBoards.size(); i++){
			if(mBoards.get(i).getCurrentTileIndex() == 2){
				// Touch-down on the target advances mCount, so the release is matched against
				// mBoards.get(mCount).
				if(pSceneTouchEvent.isActionDown() && pTouchArea.equals(mBoards.get(i)) ){
					//获取点击的下标值
					mCount++;
				}else if(pSceneTouchEvent.isActionUp() && pTouchArea.equals(mBoards.get(mCount))){
					// The jump is chosen from the target lane and the player lane; e.g. target 80
					// with player at 400 uses CreateJumpFromRight, moving x by −320.
					if(mBoards.get(mCount).getX() == 80){
						if(mplayer.getX() == 80){
							CreateJumpFromDown(mplayer.getX(), mplayer.getY());
						}else if(mplayer.getX() == 240){
							CreateJump(mplayer.getX(), mplayer.getY());
						}else if(mplayer.getX() == 400){
							CreateJumpFromRight(mplayer.getX(), mplayer.getY());
						}
					}else if(mBoards.get(mCount).getX() == 240){
						if(mplayer.getX() == 80){
							CreateJumpFromLeft(mplayer.getX(), mplayer.getY());
						}else if(mplayer.getX() == 240){
							CreateJumpFromDown(mplayer.getX(), mplayer.getY());
						}else if(mplayer.getX() == 400){
							CreateJump(mplayer.getX(), mplayer.getY());
						}
					}else if(mBoards.get(mCount).getX() == 400){
						if(mplayer.getX() == 80){
							CreateJumpFromLeftLeft(mplayer.getX(), mplayer.getY());
						}
						if(mplayer.getX() == 240){
							CreateJumpFromLeft(mplayer.getX(), mplayer.getY());
						}
						if(mplayer.getX() == 400){
							CreateJumpFromDown(mplayer.getX(), mplayer.getY());
						}
					}
					// Half the 110 row spacing per jump, so landed boards are recycled only after
					// the player is well above them.
					mLastY += 55;
					createMoreBoards(mCount);

				}
			}}
		// Always reports the touch as handled.
		return true;
	}

	private void createBackground() {
		// Parallax root centred on the 480×800 screen area (240, 400).
		backgroundParallax = new ParallaxLayer(240f, 400f);
		backgroundParallax.attachParallaxEntity(new ParallaxLayer.my_ParallaxEntity(
				0.0f,
				- 1,
				new Sprite(
						240f,
						0,
						this.resourcesManager.mGameBackgroundRegion,
						vbom),
				false,
				true, false));
		// Attached to the bottom layer so the background draws under the player.
		this.getFirstChild().attachChild(this.backgroundParallax);
	}

	/**
	 * Only saves preferences; the round is ended by showMenu with isGameover set.
	 */
	public void GameOver(){
		this.resourcesManager.activity.savePreferences();
	}
	/**
	 * 直接重置游戏
	 */
	public void resetGame(){
		// Camera chase is released and recentred before the scene is reloaded.
		this.resourcesManager.activity.savePreferences();
		this.resourcesManager.camera.setChaseEntity(null);
		this.resourcesManager.camera.setCenter(camcenterX, camcenterY);
		SceneManager.getInstance().loadGameScene(engine);
	}

	/**
	 * 显示弹窗
	 */
	private void showMenu() {
		// Ignoring updates freezes this scene's physics, per-frame handler and modifiers while the
		// HUD popup stays live.
		ismenushowed = true;
		this.setIgnoreUpdate(true);
		// 清除实体修改器
		boardMenu.clearEntityModifiers();
		// Drops the panel from its hidden spot to y = h/2 over 1 s with a bounce.
		boardMenu.registerEntityModifier(
				new MoveModifier(1f, 240f, - boardMenu.getHeight() * 0.5f - 500,
						240f, 0.5f * boardMenu.getHeight(),
						EaseBounceOut.getInstance()));
	}

	/**
	 * 隐藏弹窗
	 */
	private void hideMenu() {
		// 非结束状态可以关闭
		if(!isGameover ) {
			// Resumes updates and slides the panel back to the hidden spot.
			ismenushowed = false;
			this.setIgnoreUpdate(false);


			// 清除实体修改器
			boardMenu.clearEntityModifiers();
			boardMenu.registerEntityModifier(
					new MoveModifier(1f, 240f, boardMenu.getHeight() * 0.5f, 240f, - boardMenu.getHeight() * 0.5f - 500,
							EaseStrongOut.getInstance()));
		}
	}

	/**
	 * 创建主角
	 */
	private void createPlayer(float px,float py) {
		// Attached to getLastChild(), which is lastlayer only because the TMX layers are not
		// attached yet.
		mplayer = new AnimatedSprite(px, py, this.resourcesManager.mPlayerTextureRegion, this.vbom);
		mplayer.setCurrentTileIndex(0);
		this.getLastChild().attachChild(mplayer);

		// Local (80, 40) on the player; 30×30 and transparent, used by checkCollid and
		// checkNextandLeaf.
		rectangle = new Rectangle(80,40,30f,30f,vbom);
		rectangle.setAlpha(0f);
		mplayer.attachChild(rectangle);
	}


	/**
	 * 生成木板
	 *
	 * @param startY
	 *            开始的位置
	 * @param total
	 *            木板总数
	 */
	public void createBoard(int startY, int total) {
		// Appends total boards upward from startY, each 110 above the previous, in a random lane;
		// e.g. startY 300 and i 2 give y 520.
		int laneX = 0;
		for (int i = 0; i < total; i++) {
			// Each board carries a hidden leaf as its first child, revealed when the board is
			// landed on.
			Sprite mleaf = leafpool.ObtainSprite(-1000,  -1000);
			// 随机选择木板所在的列
			int lane = mRandom.nextInt(3) + 1;
			// nextInt(3)+1 yields 1 to 3, so laneX is always one of the three lanes.
			if(lane == 1){
				laneX = 80;
			}else if(lane == 2){
				laneX = 240;
			}else if(lane == 3){
				laneX = 400;
			}
			// Obtained off screen, then moved to its row.
			board boardSprite = boardsPool.ObtainSprite(-1000, 1000);
			boardSprite.setPosition(laneX,i * 110 + startY);
			// Leaf position is local to the board.
			mleaf.setPosition(79.5f,57f);
			boardSprite.attachChild(mleaf);
			mleaf.setVisible(false);
			boardSprite.setVisible(true);
			mBoards.add(boardSprite);
		}
	}

	/**
	 * 从木板中间
	 */
	public void CreateJump(float px , float py){
		// Moves the player one row up and one lane left (x −160, e.g. 240→80 or 400→240) in 0.2 s.
		createX = px;
		createY = py;

		// 动画
		float startX = createX;
		float endX = createX - 80*2;
		float startY = createY;
		float endY = createY + 110;
		mplayer.clearEntityModifiers();
		// 走动动画
		mplayer.registerEntityModifier(new MoveModifier(0.2f, startX, startY, endX, endY, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
				// Frames 1–3 then back to rest frame 0, 50 ms each.
				mplayer.animate( new long[]{50, 50, 50, 50}, new int[]{1, 2, 3, 0}, false);
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
				// Landing sound when the move ends.
				SFXManager.playClick(1f,1f);
			}
		}));
	}

	/**
	 * 从木板右边
	 */
	public void CreateJumpFromRight(float px , float py){
		// Two lanes left (x −320), from 400 to 80.
		createX = px;
		createY = py;

		// 动画
		float startX = createX;
		float endX = createX - 80*2*2;
		float startY = createY;
		float endY = createY + 110;
		mplayer.clearEntityModifiers();
		// 走动动画
		mplayer.registerEntityModifier(new MoveModifier(0.2f, startX, startY, endX, endY, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
				mplayer.animate( new long[]{50, 50, 50, 50}, new int[]{1, 2, 3, 0}, false);
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
				SFXManager.playClick(1f,1f);
			}
		}));
	}

	/**
	 * 从木板左边
	 */
	public void CreateJumpFromLeft(float px , float py){
		// One lane right (x +160), frames 4–6 for the rightward hop.
		createX = px;
		createY = py;

		//动画
		float startX = createX;
		float endX = createX + 80*2;
		float startY = createY;
		float endY = createY + 110;
		mplayer.clearEntityModifiers();
		// 走动动画
		mplayer.registerEntityModifier(new MoveModifier(0.2f, startX, startY, endX, endY, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
				mplayer.animate( new long[]{50, 50, 50, 50}, new int[]{4, 5, 6, 0}, false);
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
				SFXManager.playClick(1f,1f);
			}
		}));
	}

	/**
	 * 从木板左边左边
	 */
	public void CreateJumpFromLeftLeft(float px , float py){
		// Two lanes right (x +320), from 80 to 400.
		createX = px;
		createY = py;

		//动画
		float startX = createX;
		float endX = createX + 80*2*2;
		float startY = createY;
		float endY = createY + 110;
		mplayer.clearEntityModifiers();
		// 走动动画
		mplayer.registerEntityModifier(new MoveModifier(0.2f, startX, startY, endX, endY, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
				mplayer.animate( new long[]{50, 50, 50, 50}, new int[]{4, 5, 6, 0}, false);
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
				SFXManager.playClick(1f,1f);
			}
		}));
	}

	/**
	 * 从下台子
	 */
	public void CreateJumpFromDown(float px , float py){
		// Straight up one row in the same lane, slightly faster (0.15 s), frames 7–8.
		createX = px;
		createY = py;

		float startX = createX;
		float endX = createX;
		float startY = createY;
		float endY = createY + 110;

		mplayer.clearEntityModifiers();
		mplayer.registerEntityModifier(new MoveModifier(0.15f,
				startX, startY, endX, endY, new  IEntityModifier.IEntityModifierListener(){

			@Override
			public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
				mplayer.animate( new long[]{50, 50, 50}, new int[]{7, 8, 0}, false);

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
				SFXManager.playClick(1f,1f);
			}}));
	}


	/**
	 * 失败后落到水里
	 */
	public void CreateJumpFallDowntoCurrent(float px , float py, float px1 , float py1){
		// Moves the player to the tapped point in 0.35 s while playing the splash; ends the round
		// when it finishes.
		createX = px;
		createY = py;
		targetX = px1;
		targetY = py1;

		float startX = createX;
		float endX = targetX;
		float startY = createY;
		float endY = targetY;

		mplayer.clearEntityModifiers();
		mplayer.registerEntityModifier(new MoveModifier(0.35f,
				startX, startY, endX, endY, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
				// Frames 9 to 15 inclusive, seven frames for the seven 50 ms durations, not
				// looping.
				mplayer.animate(new long[]{50, 50, 50, 50,50,50,50},9,15,false);
				SFXManager.playWater(1.0f, 1.0f);

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
				// Marks game over before showMenu so the popup cannot be closed.
				isGameover = true;
				showMenu();
			}
		}));
	}


	/**
	 * Persists the score as the new best when it ties or beats it and returns the resulting best.
	 */
	public int setBest(){
		// 记录最好成绩
		if(mBestScore <= mScore){
			mBestScore = mScore;
			GameData.getInstance().setmBest(mBestScore);
		}
		return mBestScore;
	}

	private void updateBoardsOnce() {
		if (mBoards.size() > 0) {
			for (board boardItem : mBoards) {
				// Only landed boards below mLastY are removed; e.g. board 0 at y 300 goes once
				// mLastY reaches 330, after the sixth jump.
				if (boardItem != null && boardItem.isMove() && boardItem.getY() < mLastY ) {
					boardItem.setDead(true);
					if(boardItem.isDead()){
						mBoardsToRemove.add(boardItem);
					}
				}
			}
		}

		// 需要移除的木板
		if (mBoardsToRemove.size() > 0) {
			// Collected in a separate list so mBoards is not modified while it is being iterated.
			for (board boardItem : mBoardsToRemove) {
				mBoards.remove(boardItem);
				removeItem(boardItem);
			}
			mBoardsToRemove.clear();
		}
	}

	/**
	 * Recycling and the mCount decrement are deferred to the update thread.
	 */
	private void removeItem(final board item) {
		ResourcesManager.getInstance().activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Removed boards come from the bottom of the list, so this keeps mCount on the
				// same board after the shift.
				-- mCount;
				boardsPool.recyclePoolItem(item);
			}
		});

	}

	/**
	 * Tops up the column when the target index is a multiple of 10 (0, 10, 20…), appending 20
	 * boards from 110 above the current last board.
	 */
	private void createMoreBoards(int count) {
		if (count%10  == 0) {
			//在最后一块木板之后继续生成
			createBoard((int) mBoards.get(mBoards.size() - 1).getY() +110,20);
		}
	}
	
	
	private void checkCollid(){
		for(int i=0; i<mBoards.size(); i++){
			// The isMove flag ensures each board is scored once and also marks it for cleanup.
			if(mBoards.get(i).collidesWith(rectangle)&& !mBoards.get(i).isMove() ){
				++mScore;
				++mCountForTime;
				mBoards.get(i).setMove(true);
			}
		}
	}
	
	private void checkNextandLeaf(){
		for(int i=0; i<mBoards.size(); i++){
			// The safe flag makes this run once per board, separate from the scoring flag.
			if(mBoards.get(i).collidesWith(rectangle) && !mBoards.get(i).isSafeSet()){
				mBoards.get(i).setCurrentTileIndex(1);
				// Child 0 is the leaf attached in createBoard; it pops from 0.8 to full scale over
				// 0.3 s.
				mBoards.get(i).getChildByIndex(0).setVisible(true);
				mBoards.get(i).getChildByIndex(0).clearEntityModifiers();
				mBoards.get(i).getChildByIndex(0).registerEntityModifier(new ScaleModifier(0.3f,0.8f,1.0f));
				// 安全设置
				mBoards.get(i).setSafe(true);
				// Marks the following board as the next touch target; the bounds check guards the
				// last board.
				if(i + 1 < mBoards.size()) mBoards.get(i + 1).setCurrentTileIndex(2);
			}
		}
	}
	// 内存缓存池实例
	GenericPool<Text> timeTextPool = new GenericPool<Text>() {

		// Creates popup texts for the pool; each fades, shrinks and straightens itself, then
		// returns itself to the pool.
		@Override
		protected Text onAllocatePoolItem() {
			// Room for 20 glyphs; starts off screen until positioned by addTimeToScoreCard.
			return new Text(1000, -1000, GameScene.this.resourcesManager.font, "", 20,
					GameScene.this.vbom) {
				// Keeps a reference to the text for use inside the Runnable, where this names the
				// Runnable.
				Text thisText = this;

				@Override
				public void onAttached() {
					// Recycled texts are restored to full opacity, 1.5× scale and a random tilt of
					// up to 15 degrees each time they are reattached.
					setVisible(true);
					setAlpha(1f);
					setScale(1.5f);
					setRotation(MathUtils.random(-15f, 15f));
				}

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					// Alpha drops by the elapsed seconds, so the text reaches the 0.1 cutoff after
					// about 0.9 s while scale falls by the same amount, from 1.5 to about 0.6.
					setAlpha(getAlpha() - pSecondsElapsed / 1f);
					setScale(getScaleX() - pSecondsElapsed);
					// Rotation shrinks in proportion to itself each frame, easing the tilt toward
					// 0.
					setRotation(getRotation() - getRotation() * pSecondsElapsed * 1f);
					if (getAlpha() <= 0.1f) {
						setVisible(false);
						// Detaching from inside its own update is deferred to the update thread.
						GameScene.this.engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								thisText.detachSelf();
								timeTextPool.recyclePoolItem(thisText);
							}
						});
					}
				}
			};
		}
	};

	/**
	 * 添加文字到hub
	 */
	public void addTimeToScoreCard(int pSeconds,float x , float y) {
		final Text timePopup = timeTextPool.obtainPoolItem();
		timePopup.setColor(0.97f, 0.97f, 0.3f);
		// Two lines, e.g. "Time" over "+5", centred and tinted yellow.
		timePopup.setText("Time" + "\n" + "+" + String.valueOf(pSeconds));
		timePopup.setHorizontalAlign(HorizontalAlign.CENTER);
		// 目标坐标点
		timePopup.setPosition(x,y);
		// Placed in HUD coordinates so it stays fixed on screen while the camera follows the
		// player.
		this.hud.attachChild(timePopup);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchevent) {
		/**
		 * 触摸事件
		 * */
		if (pTouchevent.isActionDown()) {
			// Scene coordinates, compared with the player's position in the same space.
			float px = pTouchevent.getX();
			float py = pTouchevent.getY();
			//顶部去点击
			if (py >= mplayer.getY()) {
				for(int i=0; i< mBoards.size(); i++) {
					// Every iteration compares against the same target board mBoards.get(mCount);
					// an x that is not exactly equal (==) to its lane starts the fall toward the
					// tap.
					if (pTouchevent.getX() != mBoards.get(mCount).getX() ) {
						CreateJumpFallDowntoCurrent(mplayer.getX(), mplayer.getY(),px,py);
					}
				}
				// Returns false in both branches, so scene touches are never reported as handled.
				return false;
			}
		}
		return false;
	}

}

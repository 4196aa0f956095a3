/*
 * Walking enemy sprite whose update moves it sideways by a step that depends on its mode. The
 * moving, running and eating flags pick the step and the animation, and setters switch animations
 * only on certain transitions. setDead clears all three flags and parks the sprite off-screen.
 */
package com.welnetia.tiledmap;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Zombie extends AnimatedSprite {

	private boolean isdead = false;
	private boolean running = false;
	private boolean moving = true;
	private boolean eating = false;
	private boolean wasScared = true;
	private float Speed = 2;
	private float xSpeed = 1;
	private long pauseTime = 0;
	private final long lifeTime = 20000;
	private float life = 100;
	private boolean facetoleft = true;
	private int type = 1;
	private long creationTime;
	private long moveTime;

	public Zombie(final float pX, final float pY, ITiledTextureRegion textureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, textureRegion, pVertexBufferObjectManager);

		creationTime = moveTime = System.currentTimeMillis();
		// Field initializers have already set facetoleft to true, so construction always starts
		// heading left, unflipped.
		if (facetoleft)
			xSpeed = -1;
		else {
			xSpeed = 1;
			setFlippedHorizontal(true);
		}
	}

	public void initDefaultAnimate() {
		// Frame time shrinks as speed grows: Speed 2 gives 125 ms per frame across frames 0 to 3.
		final long frameTime = (int) (250f / Speed);
		animate(new long[] { frameTime, frameTime, frameTime, frameTime }, 0, 3, true);
	}

	public float getLife() {
		return life;
	}

	public void setLife(float mlife) {
		life = mlife;
	}

	public float getSpeed() {
		return Speed;
	}

	public void setSpeed(float speed) {
		Speed = speed;
	}

	public void update() {

		float currX = getX();
		float currY = getY();
		// Steps at most once per 50 ms whatever the frame rate, and moving wins if running is also
		// set; at Speed 2 heading left a walk step is -2 and a run step -4.
		if (System.currentTimeMillis() - moveTime >= 50) {
			moveTime = System.currentTimeMillis();
			if (moving) {
				currX += (xSpeed * Speed);
				setPosition(currX, currY);
			} else if (running) {
				currX += (2 * xSpeed * Speed);
				setPosition(currX, currY);
			}
		}
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
		if (running) {
			animate(new long[] { 100, 100, 100, 100 }, 0, 3, true);
			eating = false;
			moving = false;
		}
	}

	public boolean isDead() {
		return isdead;
	}

	public void setDead(boolean dead) {
		this.isdead = dead;
		if (dead) {
			eating = false;
			moving = false;
			running = false;
			stopAnimation(0);
			setVisible(false);
			setPosition(5000f, -200f);

		}
	}

	public boolean isMoving() {
		return moving;
	}

	public boolean isEating() {
		return eating;
	}

	public void setMoving(boolean moving) {
		this.moving = moving;
		if (moving) {
			// The animation changes only when leaving eating; from a running state, running stays
			// true and its animation keeps playing.
			if (isEating()) {
				animate(new long[] { 50, 50, 50, 50 }, 0, 3, true);
				eating = false;
				running = false;
			}
		}
	}

	public void setEating(boolean eating) {
		this.eating = eating;
		if (eating) {
			// Likewise, eating frames 4 to 6 start only if the zombie was moving.
			if (isMoving()) {
				animate(new long[] { 50, 50, 50 }, 4, 6, true);
				moving = false;
				running = false;
			}
		}
	}

	public boolean isWasScared() {
		return wasScared;
	}

	public void setWasScared(boolean wasScared) {
		this.wasScared = wasScared;
	}

	public float timeLeft() {
		// Elapsed, not remaining, seconds: created 25 s ago with 5000 ms paused gives 20.0, equal
		// to getLifeTime.
		return (System.currentTimeMillis() - creationTime - pauseTime) / 1000f;
	}

	public float getLifeTime() {
		return lifeTime / 1000f;
	}

	public long getPauseTime() {
		return pauseTime;
	}

	public void setPauseTime(long pauseTime) {
		this.pauseTime = pauseTime;
	}

	public void addPauseTime(long pauseTime) {
		this.pauseTime += pauseTime;
	}

	public enum ZombieActionType {
		RUNNING, EATING, MOVING
	}

	public void startAction(final ZombieActionType type, final IAnimationListener listener) {

		if (type == ZombieActionType.RUNNING) {
			animate(new long[] { 50, 50, 50, 50 }, 0, 3, true);

		} else if (type == ZombieActionType.EATING) {
			// Eating plays frames 4 to 6 three times and then notifies the listener; the other
			// actions loop until changed.
			animate(new long[] { 100, 100, 100 }, 4, 6, 3, listener);

		}
		else
		{
			animate(new long[]{100, 100, 100,100},0,3, true);
		}

	}

	/**
	 * Changes only the facing flag, not xSpeed or the flip, so a later direction change may skip
	 * or add a flip.
	 */
	public void setDirection(boolean dir) {
		facetoleft = dir;
	}

	public void changeDirectionToRight() {
		xSpeed = 1;

		// Flips only on an actual turn, so repeated calls keep the orientation.
		if (facetoleft)
			setFlippedHorizontal(true);

		facetoleft = false;

	}

	public void changeDirectionToLeft() {
		xSpeed = -1;

		if (!facetoleft)
			setFlippedHorizontal(false);

		facetoleft = true;
	}

	public void setType(int t) {
		type = t;

	}

	public int getType() {
		return type;

	}
}

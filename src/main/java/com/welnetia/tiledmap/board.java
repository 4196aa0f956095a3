/*
 * Tile sprite pooled by boardPool; unlike Zombie it never moves itself, and update only refreshes
 * its 50 ms timer. Its dead, safe, moving and touchable flags are plain values set by other code
 * and cleared by boardPool on recycle. Direction, type and timing helpers follow the same rules as
 * in Zombie.
 */
package com.welnetia.tiledmap;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class board extends AnimatedSprite {

	private boolean isdead = false;

	private boolean wasScared = true;
	private boolean isMoving = false;
	private boolean isSafe = false;
	private boolean canTouch = false;

	private float Speed = 2;
	private float xSpeed = 1;
	private Sprite mleafSprite;
	private long pauseTime = 0;
	private final long lifeTime = 20000;
	private float life = 100;
	private boolean facetoleft = true;
	private int type = 1;
	private long creationTime;
	private long moveTime;

	public board(final float pX, final float pY, ITiledTextureRegion textureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, textureRegion, pVertexBufferObjectManager);

		creationTime = moveTime = System.currentTimeMillis();
		// facetoleft is already true here, so every board starts with xSpeed -1 and no flip.
		if (facetoleft)
			xSpeed = -1;
		else {
			xSpeed = 1;
			setFlippedHorizontal(true);
		}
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

		if (System.currentTimeMillis() - moveTime >= 50) {
			moveTime = System.currentTimeMillis();
		}
	}

	public boolean isMove() {
		return isMoving;
	}

	public void setMove(boolean move) {
		isMoving = move;
	}
	public boolean isSafeSet() {
		return isSafe;
	}

	public void setSafe(boolean safe) {
		isSafe = safe;
	}
	public boolean isTouch() {
		return canTouch;
	}

	public void setTouch(boolean touch) {
		canTouch = touch;
	}

	public boolean isDead() {
		return isdead;
	}

	public void setDead(boolean dead) {
		// Only sets the flag, without hiding or moving the sprite as Zombie.setDead does.
		this.isdead = dead;
	}


	public boolean isWasScared() {
		return wasScared;
	}

	public void setWasScared(boolean wasScared) {
		this.wasScared = wasScared;
	}

	public float timeLeft() {
		// Elapsed seconds since construction minus paused milliseconds, so 12 s with 2000 ms
		// paused gives 10.0; creationTime is not reset on recycle, so a reused board counts from
		// its first allocation.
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
	
	
	
	/**
	 * A separate enum from Zombie.ZombieActionType, so values of one cannot be used as the other.
	 */
	public enum ZombieActionType {
		RUNNING, EATING, MOVING
	}

	
	public void setDirection(boolean dir) {
		facetoleft = dir;
	}

	public void changeDirectionToRight() {
		xSpeed = 1;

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

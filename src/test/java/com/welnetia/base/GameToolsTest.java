/*
 * Plain JUnit checks of the geometry helpers, with no Android runtime: distances, two-decimal
 * rounding, rotation angles and the change from top-left y-down to centre y-up coordinates.
 */
package com.welnetia.base;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.Entity;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GameToolsTest {
	private final GameTools tools = new GameTools();

	@Test
	public void distancesAndRounding() {
		// The 3-4-5 triangle; the second pair differs by (6, 8), giving 10.
		assertEquals(5, tools.DistanceFromOneToOne(0, 0, 3, 4), 1e-6);
		assertEquals(10, tools.getDistance(new Vector2(1, 1), new Vector2(7, 9)), 1e-6);
		// 1.2351 gives 1.24, so the helper rounds rather than truncates.
		assertEquals(1.24f, tools.KeepTwoDecimals(1.2351f), 0);
	}

	@Test
	public void rotationOnBothSidesOfTheVertical() {
		assertEquals(-45, tools.rotateFromPointToPoint(0, 0, 1, 1), 1e-4);
		assertEquals(-135, tools.rotateFromPointToPoint(0, 0, -1, 1), 1e-4);
	}

	@Test
	public void transferPositionFromTopLeftYDownToCentreYUp() {
		Entity entity = new Entity(10, 20, 40, 60);
		tools.TransferPosition(entity);
		assertEquals(30, entity.getX(), 0);
		// x is 10 + 40 / 2 = 30 and y is 800 - (20 + 60 / 2) = 750.
		assertEquals(750, entity.getY(), 0);
	}
}

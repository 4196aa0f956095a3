// Stand-in for AndEngine's AccelerationData: the accelerometer's x, y, z.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
    private final float[] mValues;

    public AccelerationData(float[] pValues) {
        mValues = pValues.clone();
    }

    public float getX() { return mValues[0]; }
    public float getY() { return mValues[1]; }
}

// Stand-in for AndEngine's MathUtils.
package org.andengine.util.math;

import java.util.Random;

public class MathUtils {
    private static final Random RANDOM = new Random();

    public static float random(float pMin, float pMax) {
        return pMin + RANDOM.nextFloat() * (pMax - pMin);
    }
}

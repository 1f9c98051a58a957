// Stand-in for WeChat's Util (not rebuilt): the random number that its games use.
package com.tencent.mm.sdk.platformtools;

import java.util.Random;

public final class Util {
    private static final Random RANDOM = new Random();

    /** A random number from min to max, both included. */
    public static int getIntRandom(int max, int min) {
        return RANDOM.nextInt(max - min + 1) + min;
    }
}

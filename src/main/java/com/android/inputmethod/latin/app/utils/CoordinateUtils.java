/*
 * Static helpers that read and write an x, y pair kept in a two-element int array, so a point can
 * be stored in a plain reusable array instead of an object.
 */
package com.android.inputmethod.latin.app.utils;

/** A point kept in an int[2]: x at index 0, y at index 1. */
public final class CoordinateUtils {
    private CoordinateUtils() {
    }

    public static int[] newInstance() {
        return new int[2];
    }

    public static int x(int[] coords) {
        return coords[0];
    }

    public static int y(int[] coords) {
        return coords[1];
    }

    public static void set(int[] coords, int x, int y) {
        coords[0] = x;
        coords[1] = y;
    }
}

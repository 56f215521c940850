/*
 * Holds unrelated static helpers: a tolerant float comparison, a typeface normaliser and a
 * byte-count formatter.
 */
package com.bralerix.utils.app;

import android.graphics.Typeface;

import java.util.Locale;

/**
 * Small helpers without a better home.
 */
public final class MiscUtil {

    private static final float EPSILON = 0.00001f;

    private MiscUtil() {
    }

    public static boolean equalFloats(float a, float b) {
        // The tolerance is absolute, not relative: 1.000001f and 1.000009f differ by 0.000008 and
        // compare equal.
        return Math.abs(a - b) < EPSILON;
    }

    /** The flat (non-bold) variant of the typeface, for the flat keyboard style. */
    public static Typeface getDefaultFlatTypeface(Typeface typeface) {
        // A null typeface falls back to the platform default.
        return Typeface.create(typeface == null ? Typeface.DEFAULT : typeface, Typeface.NORMAL);
    }

    /** A byte count as "12.3 MB", "456 KB" or "78 B". */
    public static String calculatePkgSize(long bytes) {
        if (bytes >= 1024L * 1024L) {
            return String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
        }
        if (bytes >= 1024L) {
            // KB values truncate: 1536 bytes gives "1 KB", while 1,572,864 bytes gives "1.5 MB";
            // Locale.US keeps the decimal point a dot.
            return String.format(Locale.US, "%d KB", bytes / 1024L);
        }
        return bytes + " B";
    }
}

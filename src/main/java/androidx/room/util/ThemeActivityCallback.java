/*
 * Static converter using the system display density: with density 2.0, 8dp becomes 16 pixels, and
 * 0.3dp becomes 1 after rounding.
 */
package androidx.room.util;

import android.content.res.Resources;

/** The app's own pixel helper under a library package name (the store pages' paddings use it). */
public final class ThemeActivityCallback {
    private ThemeActivityCallback() {
    }

    /** Density-independent pixels to pixels on this device's screen, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

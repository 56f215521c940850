/*
 * Holds one typeface per process in an eagerly created singleton; setThemeFontType replaces it and
 * getThemeFontType returns the latest one.
 */
package com.bralerix.modularization;

import android.graphics.Typeface;

/** The typeface a theme brings along for the keys (written minimal by the keyboard part); null when none. */
public final class Theme {
    private static final Theme INSTANCE = new Theme();
    /**
     * volatile, so a typeface set on one thread is seen by readers on other threads.
     */
    private volatile Typeface mThemeFontType;

    private Theme() {
    }

    public static Theme getInstance() {
        return INSTANCE;
    }

    public static boolean isSupport() {
        return true;
    }

    public Typeface getThemeFontType() {
        return mThemeFontType;
    }

    public void setThemeFontType(Typeface typeface) {
        mThemeFontType = typeface;
    }
}

/*
 * Names the caps-mode integers and tells automatic modes from manual ones. isAutoCapsMode compares
 * for equality, so any other value counts as not automatic, including OFF and the manual modes.
 */
package com.android.inputmethod.latin.utils;

/** Capitalization modes of a composed word. */
public final class CapsModeUtils {
    public static final int CAPS_MODE_OFF = 0;
    public static final int CAPS_MODE_MANUAL_SHIFTED = 1;
    public static final int CAPS_MODE_MANUAL_SHIFT_LOCKED = 2;
    public static final int CAPS_MODE_AUTO_SHIFTED = 5;
    public static final int CAPS_MODE_AUTO_SHIFT_LOCKED = 7;

    private CapsModeUtils() {
    }

    /** Whether the capitals came from auto-capitalization rather than from the user. */
    public static boolean isAutoCapsMode(int mode) {
        return mode == CAPS_MODE_AUTO_SHIFTED || mode == CAPS_MODE_AUTO_SHIFT_LOCKED;
    }
}

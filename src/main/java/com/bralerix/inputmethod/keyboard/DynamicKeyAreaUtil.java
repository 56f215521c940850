/*
 * Caches the keyboard width and height from UIHelper in static fields. The getters return zero
 * until setupDynamicKeyArea has run, and they keep returning the old size until it is called again
 * after the keyboard changes size.
 */
package com.bralerix.inputmethod.keyboard;

import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;

/** Fits the area keys are touched in to the keyboard's current width and height. */
public final class DynamicKeyAreaUtil {
    private static int sWidth;
    private static int sHeight;

    private DynamicKeyAreaUtil() {
    }

    public static void setupDynamicKeyArea() {
        sWidth = UIHelper.getKeyboardWidth();
        sHeight = UIHelper.getKeyboardHeight();
    }

    public static int getAreaWidth() {
        return sWidth;
    }

    public static int getAreaHeight() {
        return sHeight;
    }

    /**
     * A typed letter was deleted. The key areas here follow the keyboard's size only, not the
     * letters typed, so there is nothing to take back.
     */
    public static void handleDeleteKey() {
    }
}

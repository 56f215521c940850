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
}

/*
 * Holds the keyboard's width and height. getNativeProximityInfo always returns 0, so no native
 * key-proximity data is handed on.
 */
package com.android.inputmethod.keyboard;

/** Where the keys are, for correcting touches near a key; no native proximity model is loaded (handle 0). */
public class ProximityInfo {
    private final int mKeyboardWidth;
    private final int mKeyboardHeight;

    public ProximityInfo(int keyboardWidth, int keyboardHeight) {
        mKeyboardWidth = keyboardWidth;
        mKeyboardHeight = keyboardHeight;
    }

    public long getNativeProximityInfo() {
        return 0L;
    }
}

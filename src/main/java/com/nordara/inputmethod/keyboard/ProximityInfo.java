/*
 * Stores two ints, width then height, set once by the constructor and never changed.
 */
package com.nordara.inputmethod.keyboard;

/** Size of the keyboard the touches of a lookup were made on. */
public class ProximityInfo {
    public final int mKeyboardWidth;
    public final int mKeyboardHeight;

    public ProximityInfo(int keyboardWidth, int keyboardHeight) {
        mKeyboardWidth = keyboardWidth;
        mKeyboardHeight = keyboardHeight;
    }
}

/*
 * Events are made only through createKeypressEvent, which stamps each with the uptime clock at
 * creation. InputManager builds them from key codes: a positive code becomes the code point, and a
 * negative one becomes the key code.
 */
package com.bralerix.inputmethod.keyboard.input;

import android.os.SystemClock;

/**
 * One key press as the input logic handles it: the code point it types (or -4 when the key outputs
 * a text), the key code of function keys (negative), the touch position and when it happened.
 */
public final class InputEvent {
    public final int mCodePoint;
    public final int mKeyCode;
    public final String mOutputText;
    public final int mX;
    public final int mY;
    public final long stamp;
    private final boolean mIsKeyRepeat;

    private InputEvent(int codePoint, int keyCode, String outputText, int x, int y, boolean isKeyRepeat) {
        mCodePoint = codePoint;
        mKeyCode = keyCode;
        mOutputText = outputText;
        mX = x;
        mY = y;
        mIsKeyRepeat = isKeyRepeat;
        stamp = SystemClock.uptimeMillis();
    }

    public static InputEvent createKeypressEvent(int codePoint, int keyCode, String outputText, int x, int y,
                                                 boolean isKeyRepeat) {
        return new InputEvent(codePoint, keyCode, outputText, x, y, isKeyRepeat);
    }

    public boolean isKeyRepeat() {
        return mIsKeyRepeat;
    }

    /** An emoji typed as one key: a symbol code point outside the basic plane, or an emoji text. */
    public boolean isPressEmoji() {
        if (mCodePoint == -4 && mOutputText != null && !mOutputText.isEmpty()) {
            // Only the first code point of the text is checked, so any text that starts with a
            // symbol counts.
            return Character.getType(mOutputText.codePointAt(0)) == Character.OTHER_SYMBOL;
        }
        // A basic-plane symbol code point such as U+2764 is not counted here, though the same
        // symbol sent as output text would be.
        return mCodePoint > 0 && Character.isSupplementaryCodePoint(mCodePoint)
                && Character.getType(mCodePoint) == Character.OTHER_SYMBOL;
    }
}

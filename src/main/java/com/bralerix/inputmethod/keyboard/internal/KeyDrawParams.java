/*
 * Holds mutable drawing settings as public fields that callers fill in. By default text is white,
 * inactive text gray, hints light gray, there is no shadow, sizes are zero, and an alpha of 255
 * makes the key animation fully opaque.
 */
package com.bralerix.inputmethod.keyboard.internal;

import android.graphics.Color;
import android.graphics.Typeface;

/** Sizes, colors and typeface the keys of a keyboard are drawn with, and the alpha of the key animation. */
public class KeyDrawParams {
    public Typeface mTypeface = Typeface.DEFAULT;
    public int mLetterSize;
    public int mLabelSize;
    public int mPreviewTextSize;
    public int mHintLetterSize;
    public int mShiftedLetterHintSize;
    public int mTextColor = Color.WHITE;
    public int mTextInactivatedColor = Color.GRAY;
    public int mTextShadowColor = Color.TRANSPARENT;
    public int mHintLetterColor = Color.LTGRAY;
    public int mHintLabelColor = Color.LTGRAY;
    public int mShiftedLetterHintActivatedColor = Color.WHITE;
    public int mAnimAlpha = 255;
}

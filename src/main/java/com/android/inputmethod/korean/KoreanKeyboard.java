/*
 * One shared instance holds a text buffer, and onStartInput empties it. getComposing returns the
 * buffer itself, not a copy, so callers see later changes.
 */
package com.android.inputmethod.korean;

/** The Korean (Hangul) composing state: syllable parts typed so far, cleared when input starts. */
public final class KoreanKeyboard {
    private static final KoreanKeyboard INSTANCE = new KoreanKeyboard();
    private final StringBuilder mComposing = new StringBuilder();

    private KoreanKeyboard() {
    }

    public static KoreanKeyboard getInstance() {
        return INSTANCE;
    }

    public void onStartInput() {
        mComposing.setLength(0);
    }

    public CharSequence getComposing() {
        return mComposing;
    }
}

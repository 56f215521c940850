/*
 * Tracks one recapitalization session over a selection. initialize records the text and its cursor
 * range, trim narrows it to the non-blank part, and each rotate computes the next case form and
 * the cursor range it will cover. Callers read the new string and cursors back, and isSetAt tells
 * whether the editor's selection is still the one this session produced. deactivate ends the
 * session without clearing its data.
 */
package com.android.inputmethod.latin.app.utils;

import java.util.Locale;

/**
 * Shift on a selection cycles its case: as it was, all lower case, first letter of each word upper
 * case, all upper case (the forms equal to the original are skipped). Surrounding whitespace is
 * trimmed from the selection first.
 */
public final class RecapitalizeStatus {
    private static final int ORIGINAL = 0;
    private static final int ALL_LOWER = 1;
    private static final int FIRST_WORD_UPPER = 2;
    private static final int ALL_UPPER = 3;
    private static final int MODE_COUNT = 4;

    /**
     * The text every case form is derived from; trim replaces it with its trimmed part.
     */
    private String mOriginalString;
    private String mStringAfter;
    /**
     * Start of the selection as passed to initialize, the base for trim's offsets.
     */
    private int mCursorStartBefore;
    /**
     * Cursor range of the text after the last trim or rotate.
     */
    private int mCursorStartAfter;
    private int mCursorEndAfter;
    private int mMode;
    private Locale mLocale;
    /**
     * Characters that begin a new word in the capitalized form; null becomes a single space.
     */
    private String mSeparators;
    private boolean mIsActive;

    public void initialize(int cursorStart, int cursorEnd, String string, Locale locale, String separators) {
        mCursorStartBefore = cursorStart;
        mOriginalString = string;
        mStringAfter = string;
        mCursorStartAfter = cursorStart;
        mCursorEndAfter = cursorEnd;
        mLocale = locale;
        mSeparators = separators == null ? " " : separators;
        mMode = ORIGINAL;
        mIsActive = true;
    }

    public void deactivate() {
        mIsActive = false;
    }

    public boolean isActive() {
        return mIsActive;
    }

    public boolean isSetAt(int cursorStart, int cursorEnd) {
        // True when the editor's selection matches the range this session last produced.
        return cursorStart == mCursorStartAfter && cursorEnd == mCursorEndAfter;
    }

    /** Moves to the next case form that differs from the current text. */
    public void rotate() {
        String current = mStringAfter;
        // At most four steps, one full cycle. Example: "abc" skips all-lower, which equals it, and
        // lands on "Abc"; for "123" every form equals the text, so the loop ends back at mode 0
        // with the original.
        for (int i = 0; i < MODE_COUNT; i++) {
            mMode = (mMode + 1) % MODE_COUNT;
            mStringAfter = apply(mMode);
            if (!mStringAfter.equals(current)) {
                break;
            }
        }
        // The end follows the new text's length, which may differ from the original's.
        mCursorEndAfter = mCursorStartAfter + mStringAfter.length();
    }

    private String apply(int mode) {
        switch (mode) {
            case ALL_LOWER:
                return mOriginalString.toLowerCase(mLocale);
            case ALL_UPPER:
                return mOriginalString.toUpperCase(mLocale);
            case FIRST_WORD_UPPER:
                StringBuilder sb = new StringBuilder(mOriginalString.length());
                boolean wordStart = true;
                for (int i = 0; i < mOriginalString.length(); i = mOriginalString.offsetByCodePoints(i, 1)) {
                    String c = new String(Character.toChars(mOriginalString.codePointAt(i)));
                    // Upper case after a separator or whitespace, lower case elsewhere: "hello
                    // WORLD" becomes "Hello World".
                    sb.append(wordStart ? c.toUpperCase(mLocale) : c.toLowerCase(mLocale));
                    // Each character is converted on its own, with the session's locale.
                    wordStart = mSeparators.contains(c) || Character.isWhitespace(c.codePointAt(0));
                }
                return sb.toString();
            default:
                return mOriginalString;
        }
    }

    /** Drops whitespace at both ends of the selection, moving the cursor ends with it. */
    public void trim() {
        int start = 0;
        int end = mOriginalString.length();
        // Example: "  abc " selected from 10 gives start 2 and end 5, so the range becomes 12 to
        // 15 and the text "abc"; an all-blank selection becomes empty, at the position where it
        // ended.
        while (start < end && Character.isWhitespace(mOriginalString.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(mOriginalString.charAt(end - 1))) {
            end--;
        }
        mCursorStartAfter = mCursorStartBefore + start;
        mCursorEndAfter = mCursorStartBefore + end;
        mOriginalString = mOriginalString.substring(start, end);
        // Drops any earlier rotation result; the mode is left as it was.
        mStringAfter = mOriginalString;
    }

    public String getRecapitalizedString() {
        return mStringAfter;
    }

    public int getNewCursorStart() {
        return mCursorStartAfter;
    }

    public int getNewCursorEnd() {
        return mCursorEndAfter;
    }

    /** The current case form (0 as typed, 1 lower, 2 words capitalized, 3 upper), -1 when not active. */
    public int getCurrentMode() {
        return mIsActive ? mMode : -1;
    }
}

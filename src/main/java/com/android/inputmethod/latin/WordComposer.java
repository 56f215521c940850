/*
 * Keeps the word being composed in a StringBuilder, with counters counted in code points, so a
 * character outside the Basic Multilingual Plane counts once. add inserts at the cursor,
 * deleteLast drops the last code point, and setTypedWord rebuilds every counter from a whole word.
 * commitWord packs the typed and committed forms into a LastComposedWord, then reset clears
 * everything. Gesture input sets the pointers and the word through the batch methods, which turn
 * batch mode on; any added key turns it off.
 */
package com.android.inputmethod.latin;

import com.android.inputmethod.latin.utils.CapsModeUtils;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.nordara.inputmethod.InputPointers;

/**
 * The word being typed, code point by code point, with where the cursor is inside it, the case it
 * was started in, the pending auto-correction and, for gesture typing, the gesture's points.
 */
public class WordComposer {
    private final StringBuilder mTypedWord = new StringBuilder();
    /**
     * Starts with room for 48 points; both key taps with coordinates and whole gestures land here.
     */
    private final InputPointers mInputPointers = new InputPointers(48);
    /**
     * Code points, not chars: a surrogate pair adds 2 to the builder's length but 1 here.
     */
    private int mCodePointSize;
    /**
     * In code points, from 0 up to mCodePointSize.
     */
    private int mCursorPositionWithinWord;
    /**
     * Number of upper-case code points in the word, kept in step by add, deleteLast and
     * setTypedWord.
     */
    private int mCapsCount;
    private int mCapitalizedMode = CapsModeUtils.CAPS_MODE_OFF;
    private String mAutoCorrection;
    private boolean mIsBatchMode;
    private String mRejectedBatchModeSuggestion;

    public String getTypedWord() {
        return mTypedWord.toString();
    }

    public boolean isComposingWord() {
        return mTypedWord.length() > 0;
    }

    /** The number of code points typed. */
    public int size() {
        return mCodePointSize;
    }

    public void add(int codePoint) {
        add(codePoint, -1, -1);
    }

    /** Adds the code point at the cursor's place in the word (its end when typing on). */
    public void add(int codePoint, int x, int y) {
        // Converts the cursor from code points to a char offset. Example: for the word "ab" with
        // the cursor at 1, adding 'x' inserts at offset 1, giving "axb", size 3 and cursor 2.
        int offset = mTypedWord.offsetByCodePoints(0, Math.min(mCursorPositionWithinWord, mCodePointSize));
        mTypedWord.insert(offset, new String(Character.toChars(codePoint)));
        mCodePointSize++;
        mCursorPositionWithinWord++;
        if (Character.isUpperCase(codePoint)) {
            mCapsCount++;
        }
        // add(int) passes -1, -1, so no pointer is recorded for taps without coordinates.
        if (x >= 0 && y >= 0) {
            mInputPointers.addPointer(x, y, 0, 0);
        }
        // Any new letter drops the pending correction and ends batch mode.
        mAutoCorrection = null;
        mIsBatchMode = false;
    }

    /** Removes the last code point. */
    public void deleteLast() {
        if (mTypedWord.length() > 0) {
            int cp = mTypedWord.codePointBefore(mTypedWord.length());
            // offsetByCodePoints steps back over a whole surrogate pair, so both chars of such a
            // code point are removed.
            mTypedWord.setLength(mTypedWord.offsetByCodePoints(mTypedWord.length(), -1));
            mCodePointSize--;
            // The cursor moves to the end of the shortened word, wherever it was before.
            mCursorPositionWithinWord = mCodePointSize;
            if (Character.isUpperCase(cp)) {
                mCapsCount--;
            }
        }
        // Cleared even when the word was already empty.
        mAutoCorrection = null;
    }

    public void setTypedWord(CharSequence word) {
        // Resetting first also clears the caps mode, pointers, batch flag and rejected suggestion.
        reset();
        mTypedWord.append(word);
        mCodePointSize = mTypedWord.codePointCount(0, mTypedWord.length());
        mCursorPositionWithinWord = mCodePointSize;
        // Example: "McDonald" counts 2 capitals, so isMostlyCaps is true; "Hello" counts 1, so it
        // is false.
        for (int i = 0; i < mTypedWord.length(); i = mTypedWord.offsetByCodePoints(i, 1)) {
            if (Character.isUpperCase(mTypedWord.codePointAt(i))) {
                mCapsCount++;
            }
        }
    }

    /** Takes up an existing word of the editor as the word being composed, cursor at its end. */
    public void setComposingWord(CharSequence word, Keyboard keyboard) {
        setTypedWord(word);
    }

    public void setCursorPositionWithinWord(int codePointCount) {
        // Clamped to 0 through size: with a 3-code-point word, 5 becomes 3 and -1 becomes 0.
        mCursorPositionWithinWord = Math.max(0, Math.min(codePointCount, mCodePointSize));
    }

    /** True when the cursor is before the end of the word being composed. */
    public boolean isCursorFrontOrMiddleOfComposingWord() {
        return mCursorPositionWithinWord < mCodePointSize;
    }

    public void setCapitalizedModeAtStartComposingTime(int mode) {
        mCapitalizedMode = mode;
    }

    public int getCapitalizedMode() {
        return mCapitalizedMode;
    }

    public boolean wasAutoCapitalized() {
        return CapsModeUtils.isAutoCapsMode(mCapitalizedMode);
    }

    /** More than one capital letter: the word was typed in capitals. */
    public boolean isMostlyCaps() {
        return mCapsCount > 1;
    }

    public void setAutoCorrection(String autoCorrection) {
        mAutoCorrection = autoCorrection;
    }

    public String getAutoCorrectionOrNull() {
        return mAutoCorrection;
    }

    public boolean isBatchMode() {
        return mIsBatchMode;
    }

    public void setBatchInputPointers(InputPointers pointers) {
        mInputPointers.set(pointers);
        mIsBatchMode = true;
    }

    public void setBatchInputWord(String word) {
        // setTypedWord resets the composer, which also empties the pointers, so pointers given to
        // setBatchInputPointers before this call are lost; null becomes an empty word.
        setTypedWord(word == null ? "" : word);
        mIsBatchMode = true;
    }

    public InputPointers getInputPointers() {
        return mInputPointers;
    }

    public void setRejectedBatchModeSuggestion(String word) {
        mRejectedBatchModeSuggestion = word;
    }

    public String getRejectedBatchModeSuggestion() {
        return mRejectedBatchModeSuggestion;
    }

    /** Ends the word: what it was typed as and committed as are kept so that a backspace can revert it. */
    public LastComposedWord commitWord(int commitEvent, String committedWord, String separatorString,
                                       String prevWord) {
        // The typed word and caps mode are read before reset clears them.
        LastComposedWord last = new LastComposedWord(getTypedWord(), committedWord, separatorString,
                prevWord, mCapitalizedMode);
        reset();
        return last;
    }

    public void reset() {
        mTypedWord.setLength(0);
        mInputPointers.reset();
        mCodePointSize = 0;
        mCursorPositionWithinWord = 0;
        mCapsCount = 0;
        mCapitalizedMode = CapsModeUtils.CAPS_MODE_OFF;
        mAutoCorrection = null;
        mIsBatchMode = false;
        mRejectedBatchModeSuggestion = null;
    }
}

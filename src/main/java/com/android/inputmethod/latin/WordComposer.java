package com.android.inputmethod.latin;

/** The word being typed, code point by code point. */
public class WordComposer {
    private final StringBuilder mTypedWord = new StringBuilder();

    public String getTypedWord() {
        return mTypedWord.toString();
    }

    public boolean isComposingWord() {
        return mTypedWord.length() > 0;
    }

    public void add(int codePoint) {
        mTypedWord.appendCodePoint(codePoint);
    }

    /** Removes the last code point. */
    public void deleteLast() {
        if (mTypedWord.length() > 0) {
            mTypedWord.setLength(mTypedWord.offsetByCodePoints(mTypedWord.length(), -1));
        }
    }

    public void setTypedWord(CharSequence word) {
        mTypedWord.setLength(0);
        mTypedWord.append(word);
    }

    public void reset() {
        mTypedWord.setLength(0);
    }
}

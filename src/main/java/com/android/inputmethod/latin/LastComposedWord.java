/*
 * Records one commit: the typed and committed text, the separator, the previous word and the
 * capitalization mode. An instance starts active, and deactivate switches it off for good.
 */
package com.android.inputmethod.latin;

import android.text.TextUtils;

/**
 * The word committed last: what was typed, what went to the editor, with which separator and after
 * which word. While active (until the next key), a backspace can revert the commit.
 */
public final class LastComposedWord {
    /**
     * Its committed word is empty, so it can never be reverted even though it starts active.
     */
    public static final LastComposedWord NOT_A_COMPOSED_WORD = new LastComposedWord("", "", "", null, 0);

    public final String mTypedWord;
    public final String mCommittedWord;
    public final String mSeparatorString;
    public final String mPrevWord;
    public final int mCapitalizedMode;
    private boolean mActive;

    public LastComposedWord(String typedWord, String committedWord, String separatorString, String prevWord,
                            int capitalizedMode) {
        mTypedWord = typedWord;
        mCommittedWord = committedWord;
        mSeparatorString = separatorString;
        mPrevWord = prevWord;
        mCapitalizedMode = capitalizedMode;
        mActive = true;
    }

    public void deactivate() {
        mActive = false;
    }

    /** Only an active commit that changed the typed word can be reverted. */
    public boolean canRevertCommit() {
        // Example: typed "teh" and committed "the" can be reverted; typed and committed both "the"
        // cannot, since nothing changed.
        return mActive && !TextUtils.isEmpty(mCommittedWord) && !TextUtils.equals(mTypedWord, mCommittedWord);
    }
}

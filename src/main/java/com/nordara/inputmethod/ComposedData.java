/*
 * Holds the typed word and whether it came from batch input; both are fixed at construction.
 */
package com.nordara.inputmethod;

/** What the user has typed of the current word, as given to a dictionary lookup. */
public class ComposedData {
    public final String mTypedWord;
    public final boolean mIsBatchMode;

    public ComposedData(String typedWord, boolean isBatchMode) {
        mTypedWord = typedWord;
        mIsBatchMode = isBatchMode;
    }
}

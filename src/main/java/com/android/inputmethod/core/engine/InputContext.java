/*
 * Wraps one n-gram context of previous words. A null context is replaced by the
 * beginning-of-sentence one, so getNgram never returns null.
 */
package com.android.inputmethod.core.engine;

import com.nordara.inputmethod.NgramContext;

/** The words before the one being typed, as each dictionary kind is asked with them. */
public class InputContext {
    private final NgramContext mNgram;

    public InputContext(NgramContext ngram) {
        mNgram = ngram != null ? ngram : NgramContext.BEGINNING_OF_SENTENCE;
    }

    public NgramContext getNgram() {
        return mNgram;
    }

    /**
     * Every dictionary kind gets the same context; the type is not looked at.
     */
    public NgramContext getNgram(String dictType) {
        return mNgram;
    }
}

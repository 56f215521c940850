package com.android.inputmethod.core.engine.suggest;

/** Receives the words of one suggestion request. */
public interface OnSuggestedWordsCallback {
    void onSuggestedWords(Object suggestedWords, boolean typedWordValid);
}

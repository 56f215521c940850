/*
 * InputManager calls pickWord on InputHelper's mWordListener with a picked suggestion's index and
 * info.
 */
package com.bralerix.inputmethod.keyboard.input;

import com.android.inputmethod.core.engine.suggest.SuggestedWords;

/** A word picked in the suggestion strip, or a word the user adds to the dictionary. */
public interface IWordListener {
    void addWordToDict(String word);

    void pickWord(int index, SuggestedWords.SuggestedWordInfo info);
}

/*
 * The input logic (InputHelper, which takes listeners through addInputListener) calls these as it
 * works. InputManager's implementation uses only the suggestion, shift and add-to-dictionary
 * calls: it shows suggestions in the function strip and works out shift again from the editor's
 * caps mode. It answers false to both language switches.
 */
package com.bralerix.inputmethod.keyboard.input;

import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.core.engine.suggest.SuggestedWords;

/** What the input logic tells the keyboard's views: suggestions, shift state, editor and language events. */
public interface IInputListener {
    void onStartInput(EditorInfo editorInfo, String textAll);

    void onUpdateInput(EditorInfo editorInfo, String textAll);

    void onUpdateSuggestion(SuggestedWords suggestedWords, boolean isBatch);

    void onUpdateGP(SuggestedWords suggestedWords);

    void onUpdateShift(int autoCapsState, int recapitalizeState);

    /** Returns true when the switch was handled. */
    boolean onLanguageSwitch(int direction);

    boolean onLanguageSwitch(String shortcutName);

    void onEditorAction();

    void onOptionSelect();

    /** A picked word that no dictionary knows: the keyboard may offer to add it. */
    void onAddToDictionary(String word);
}

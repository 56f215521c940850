/*
 * Maps a key event on the panel back to a suggestion. It assumes its keyboard is a MoreSuggestions
 * and recovers the index by subtracting SUGGESTION_CODE_BASE from the key code. It then forwards
 * either a selection or a cancel, and ignores any listener that is not a MoreSuggestionsListener.
 */
package com.android.inputmethod.latin.suggestions;

import android.content.Context;
import android.util.AttributeSet;

import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.KeyboardActionListener;
import com.bralerix.inputmethod.keyboard.MoreKeysKeyboardView;

/** The more-suggestions panel: a tapped suggestion goes to the listener; a tap beside them cancels. */
public final class MoreSuggestionsView extends MoreKeysKeyboardView {
    public MoreSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onKeyInput(Key key, KeyboardActionListener listener) {
        if (!(listener instanceof MoreSuggestions.MoreSuggestionsListener)) {
            return;
        }
        MoreSuggestions.MoreSuggestionsListener suggestionsListener = (MoreSuggestions.MoreSuggestionsListener) listener;
        // The cast throws if a keyboard of another type was set on this view.
        SuggestedWords words = ((MoreSuggestions) getKeyboard()).mSuggestedWords;
        // A null key gives -1. Any code that falls outside the word list, such as one below the
        // base, is handled like no key at all.
        int index = key == null ? -1 : key.getCode() - MoreSuggestions.SUGGESTION_CODE_BASE;
        if (index >= 0 && index < words.size()) {
            suggestionsListener.onSuggestionSelected(index, words.getInfo(index));
        } else {
            suggestionsListener.onCancelInput();
        }
    }
}

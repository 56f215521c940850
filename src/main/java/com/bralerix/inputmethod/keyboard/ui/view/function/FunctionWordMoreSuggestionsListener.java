/*
 * Handles choices from a FunctionWordView's more-suggestions panel. Cancelling dismisses the
 * panel. Selecting a suggestion passes its index and info to the view's suggestion listener and
 * then dismisses the panel.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.android.inputmethod.latin.suggestions.MoreSuggestions;

public final class FunctionWordMoreSuggestionsListener extends MoreSuggestions.MoreSuggestionsListener {
    public final FunctionWordView wordView;

    public FunctionWordMoreSuggestionsListener(FunctionWordView functionWordView) {
        this.wordView = functionWordView;
    }

    @Override
    public final void onCancelInput() {
        FunctionWordView functionWordView = this.wordView;
        if (FunctionWordView.getMoreKeysPanel(functionWordView) != null) {
            FunctionWordView.getMoreKeysPanel(functionWordView).dismissMoreKeysPanel();
        }
    }

    @Override
    public final void onSuggestionSelected(int index, SuggestedWords.SuggestedWordInfo suggestedWordInfo) {
        FunctionWordView functionWordView = this.wordView;
        if (FunctionWordView.getSuggestionListener(functionWordView) != null) {
            // The word is picked before the panel closes. Each step is skipped on its own when its
            // target is null, so a missing listener still lets the panel close.
            FunctionWordView.getSuggestionListener(functionWordView).pickWord(index, suggestedWordInfo);
        }
        if (FunctionWordView.getMoreKeysPanel(functionWordView) != null) {
            FunctionWordView.getMoreKeysPanel(functionWordView).dismissMoreKeysPanel();
        }
    }
}

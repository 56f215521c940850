/*
 * On a tap, adds the word view's pending word to the dictionary through its suggestion listener
 * when one is set, then empties the word container. In search mode it refills the container with
 * the default suggested words; otherwise it posts event 1 on the default EventBus.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ue.UEFeatureManager;

import org.greenrobot.eventbus.EventBus;

public final class FunctionWordAddToDictClickListener implements View.OnClickListener {
    public final FunctionWordView wordView;

    public FunctionWordAddToDictClickListener(FunctionWordView functionWordView) {
        this.wordView = functionWordView;
    }

    @Override
    public final void onClick(View view) {
        FunctionWordView functionWordView = this.wordView;
        if (FunctionWordView.getSuggestionListener(functionWordView) != null) {
            FunctionWordView.getSuggestionListener(functionWordView).addWordToDict(functionWordView.getAddToDictionaryWord());
        }
        // The container is cleared even when there was no listener to take the word.
        FunctionWordView.getContainer(functionWordView).removeAllViews();
        if (UEFeatureManager.getInstance().isSearchMode()) {
            functionWordView.setSuggestWord(UEFeatureManager.getInstance().getDefaultSuggestedWords(), false);
        } else {
            androidx.room.util.CommonHelpers.postEvent(1, EventBus.getDefault());
        }
    }
}

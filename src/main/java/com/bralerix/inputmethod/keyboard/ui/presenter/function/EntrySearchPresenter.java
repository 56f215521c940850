/*
 * Search entry's tap action, which reaches the strip through the running input method service.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.function;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;

/** The search entry: a tap opens the strip's search view with the text in the editor as the query. */
public class EntrySearchPresenter extends EntryBasePresenter {
    @Override
    public void bind(EntryModel model) {
        aQuery.clicked(v -> {
            // With no service or no strip the tap does nothing. The query is the editor's whole
            // text at the moment of the tap.
            FunctionStripView strip = LatinIME.getInstance() == null ? null
                    : LatinIME.getInstance().getUIManager().getFunctionStripView();
            if (strip != null) {
                strip.showSearchView(InputManager.getInstance().getTextAll());
            }
        });
    }
}

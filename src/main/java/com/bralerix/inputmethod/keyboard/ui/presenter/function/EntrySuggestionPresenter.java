/*
 * Close entry's tap action; the strip is found through UIHelper rather than through the service.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.function;

import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.view.function.FunctionStripView;

/** The close entry beside the suggested words: a tap puts the entries back in the strip. */
public class EntrySuggestionPresenter extends EntryBasePresenter {
    @Override
    public void bind(EntryModel model) {
        aQuery.clicked(v -> {
            FunctionStripView strip = UIHelper.getFunctionStripView();
            // With no strip, the tap does nothing.
            if (strip != null) {
                strip.switchToDefault();
            }
        });
    }
}

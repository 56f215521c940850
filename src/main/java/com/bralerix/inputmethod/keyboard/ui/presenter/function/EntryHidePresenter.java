/*
 * Gives the hide entry a tap action that asks the input method service to hide itself.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.function;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

/** The hide entry: a tap hides the keyboard. */
public class EntryHidePresenter extends EntryBasePresenter {
    @Override
    public void bind(EntryModel model) {
        aQuery.clicked(v -> {
            // Nothing happens while no LatinIME instance exists; 0 passes no hide flags.
            if (LatinIME.getInstance() != null) {
                LatinIME.getInstance().requestHideSelf(0);
            }
        });
    }
}

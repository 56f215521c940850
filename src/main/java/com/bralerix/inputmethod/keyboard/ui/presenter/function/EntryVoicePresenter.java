/*
 * Gives the voice entry its tap action.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.function;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

/** A voice entry: a tap switches to the system's voice input method. */
public class EntryVoicePresenter extends EntryBasePresenter {
    @Override
    public void bind(EntryModel model) {
        aQuery.clicked(v -> {
            // Skipped while no LatinIME instance exists; otherwise SubtypeSwitcher makes the
            // switch for that service.
            if (LatinIME.getInstance() != null) {
                SubtypeSwitcher.getInstance().switchToShortcutIME(LatinIME.getInstance());
            }
        });
    }
}

/*
 * Confirm button of the clear typing data dialog. It reaches the keyboard's dictionaries through
 * InputManager, wipes the files of the two learned dictionaries, and closes the dialog.
 */
package com.bralerix.ui.fragment;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.inputmethod.core.dictionary.DictionaryFacilitator;
import com.android.inputmethod.core.dictionary.internal.BaseDictionary;
import com.android.inputmethod.core.dictionary.internal.ExpandableBinaryDictionary;
import com.bralerix.inputmethod.keyboard.input.InputManager;

/** Confirmed: the words learned from typing (history and blocked words) are deleted and the dictionaries reloaded. */
public final class ClearTypingDataPositiveListener implements MaterialDialog.SingleButtonCallback {
    private final SettingsAdvancedFragment fragment;

    public ClearTypingDataPositiveListener(SettingsAdvancedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        DictionaryFacilitator dictionaries = InputManager.getInstance().getInputEngine().getDictionaryFacilitator();
        // With no dictionary facilitator, nothing is cleared, but the dialog still closes.
        if (dictionaries != null) {
            for (String type : new String[]{"history", "blocking"}) {
                BaseDictionary dict = dictionaries.getDictionary(type);
                // Only expandable binary dictionaries have a file to delete. Any other dictionary
                // of that type, or a missing one, is skipped.
                if (dict instanceof ExpandableBinaryDictionary) {
                    ExpandableBinaryDictionary learned = (ExpandableBinaryDictionary) dict;
                    // The dictionary is closed before its file is deleted. setRequiresReload then
                    // makes it load again without the deleted file.
                    learned.close();
                    learned.getFile().delete();
                    learned.setRequiresReload();
                }
            }
        }
        fragment.dismissDialog();
    }
}

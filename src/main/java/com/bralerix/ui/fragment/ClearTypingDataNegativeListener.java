/*
 * Cancel button of the clear typing data confirmation.
 */
package com.bralerix.ui.fragment;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/** Cancelled: nothing is cleared. */
public final class ClearTypingDataNegativeListener implements MaterialDialog.SingleButtonCallback {
    private final SettingsAdvancedFragment fragment;

    public ClearTypingDataNegativeListener(SettingsAdvancedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Only the fragment's dialog is closed. Learned words and dictionaries stay as they were,
        // unlike ClearTypingDataPositiveListener, which also ends with this call.
        fragment.dismissDialog();
    }
}

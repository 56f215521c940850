/*
 * Button callback for MaterialDialog that only dismisses the dialog it fires on. It holds no
 * state, so one instance can serve several buttons or dialogs.
 */
package com.bralerix.ui;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissDialogCallback implements MaterialDialog.SingleButtonCallback {

    public DismissDialogCallback() {}

    @Override
    public void onClick(@NonNull MaterialDialog view, @NonNull DialogAction action) {
        view.dismiss();
    }
}

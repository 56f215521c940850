/*
 * Dialog button handler that dismisses the dialog and then forwards the click to a wrapped
 * callback, which may be null.
 */
package com.bralerix.ui;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class ClosingCallback implements MaterialDialog.SingleButtonCallback {

    public final MaterialDialog.SingleButtonCallback callback;

    public ClosingCallback(MaterialDialog.SingleButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The dialog is dismissed first, so the wrapped callback receives a dialog that is already
        // dismissed.
        materialDialog.dismiss();
        if (callback != null) {
            callback.onClick(materialDialog, dialogAction);
        }
    }
}

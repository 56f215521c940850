/*
 * Dialog button handler that dismisses the dialog and then forwards the click to a wrapped
 * callback.
 */
package com.bralerix.ui;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissingCallback implements MaterialDialog.SingleButtonCallback {

    public final MaterialDialog.SingleButtonCallback callback;

    public DismissingCallback(MaterialDialog.SingleButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
        // callback must be non-null, because it is called without a check after the dialog has
        // already been dismissed.
        callback.onClick(materialDialog, dialogAction);
    }
}

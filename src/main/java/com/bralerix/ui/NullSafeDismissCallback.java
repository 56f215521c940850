/*
 * Dialog button handler that dismisses the dialog and then passes the click to the wrapped
 * callback when one is given. With a null callback it only dismisses.
 */
package com.bralerix.ui;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class NullSafeDismissCallback implements MaterialDialog.SingleButtonCallback {

    public final MaterialDialog.SingleButtonCallback callback;

    public NullSafeDismissCallback(MaterialDialog.SingleButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        // The dialog is dismissed first, so the wrapped callback runs against a dialog that is
        // already dismissed.
        materialDialog.dismiss();
        if (callback != null) {
            callback.onClick(materialDialog, dialogAction);
        }
    }
}

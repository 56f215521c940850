/*
 * Button callback for a MaterialDialog that forwards the dialog and the pressed action to a static
 * TortaRenActivity handler. Code 0 goes to onExitDialogStay and any other code goes to
 * onExitDialogLeave.
 */
package com.bralerix.tortaren;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class TortaRenDialogCallback implements MaterialDialog.SingleButtonCallback {
    public final int type;
    public final TortaRenActivity activity;

    public TortaRenDialogCallback(TortaRenActivity tortaRenActivity, int type) {
        this.type = type;
        this.activity = tortaRenActivity;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        switch (this.type) {
            case 0:
                TortaRenActivity.onExitDialogStay(this.activity, materialDialog, dialogAction);
                return;
            // Any code other than 0, for example 1, takes the leave path.
            default:
                TortaRenActivity.onExitDialogLeave(this.activity, materialDialog, dialogAction);
                return;
        }
    }
}

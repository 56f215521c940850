/*
 * Positive-button handler for a PermissionRequestActivity dialog that passes the click to the
 * activity's helper through onErrorPopPositiveClick, using the application context.
 */
package com.bralerix.ui;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class PositiveClickCallback implements MaterialDialog.SingleButtonCallback {

    public final PermissionRequestActivity activity;

    public PositiveClickCallback(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        // Without a helper the click does nothing, and this handler does not dismiss the dialog
        // itself.
        if (PermissionRequestActivity.getHelper(activity) != null) {
            PermissionRequestActivity.getHelper(activity).onErrorPopPositiveClick(activity.getApplicationContext());
        }
    }
}

/*
 * Negative-button handler for a PermissionRequestActivity dialog that passes the click to the
 * activity's helper through onErrorPopNegativeClick, using the application context.
 */
package com.bralerix.ui;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class NegativeClickCallback implements MaterialDialog.SingleButtonCallback {

    public final PermissionRequestActivity activity;

    public NegativeClickCallback(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        // Without a helper the click does nothing, and this handler does not dismiss the dialog
        // itself.
        if (PermissionRequestActivity.getHelper(activity) != null) {
            PermissionRequestActivity.getHelper(activity).onErrorPopNegativeClick(activity.getApplicationContext());
        }
    }
}

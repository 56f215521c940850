/*
 * Dialog button handler that opens the system details screen for this app, dismisses the dialog,
 * and then passes the same click to an optional wrapped callback. A failed launch is only logged,
 * so the dismissal and the forwarding still happen.
 */
package com.bralerix.ui;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bralerix.utils.PermissionUtils;
import com.bralerix.utils.app.LogUtils;

/**
 * Opens the app details settings screen, then dismisses the dialog.
 */
public final class AppSettingsCallback implements MaterialDialog.SingleButtonCallback {

    public final BaseActivity activity;
    public final MaterialDialog.SingleButtonCallback callback;

    public AppSettingsCallback(BaseActivity activity, MaterialDialog.SingleButtonCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        final BaseActivity listener = activity;
        MaterialDialog.SingleButtonCallback callback;
        // Starting the intent can throw, for example when no activity handles it, so the launch is
        // wrapped in the catch below.
        Intent intent = PermissionUtils.startInstalledAppDetailsIntent(listener);
        try {
            listener.startActivity(intent);
        } catch (Exception e) {
            LogUtils.error(e);
        }
        dialog.dismiss();
        // A null wrapped callback is allowed and is skipped.
        callback = this.callback;
        if (callback != null) {
            callback.onClick(dialog, which);
        }
    }

}

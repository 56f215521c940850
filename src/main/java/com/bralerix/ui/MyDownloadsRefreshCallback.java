/*
 * Dialog button callback for MyDownloadsActivity. On confirm it requests a menu rebuild, runs
 * handleConfirm, then refreshViews, in that order.
 */
package com.bralerix.ui;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class MyDownloadsRefreshCallback implements MaterialDialog.SingleButtonCallback {
    public final MyDownloadsActivity activity;

    public MyDownloadsRefreshCallback(MyDownloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog view, @NonNull DialogAction action) {
        // Android only schedules the menu rebuild here. The new menu appears after this callback
        // returns, so the two calls that follow run before it.
        activity.invalidateOptionsMenu();
        MyDownloadsActivity.handleConfirm(activity);
        MyDownloadsActivity.refreshViews(activity);
    }
}

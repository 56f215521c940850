/*
 * Click listener for Sticker2StoreOptimizedActivity, chosen by action. Action 0 dismisses the
 * activity's dialog, 1 dismisses it and then calls handleDialogConfirm, and any other value calls
 * handleActionClick. Actions 0 and 1 need the activity's dialog field to be set.
 */
package com.bralerix.ui;

import android.view.View;

public final class Sticker2StoreClickListener implements View.OnClickListener {

    public final int action;
    public final Sticker2StoreOptimizedActivity activity;

    public Sticker2StoreClickListener(Sticker2StoreOptimizedActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.dialog.dismiss();
                return;
            case 1:
                activity.dialog.dismiss();
                Sticker2StoreOptimizedActivity.handleDialogConfirm(activity);
                return;
            default:
                Sticker2StoreOptimizedActivity.handleActionClick(activity);
                break;
        }
    }
}

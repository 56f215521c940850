/*
 * A single click listener for the sticker store's dialog buttons and action control, with mode
 * choosing the behavior.
 */
package com.bralerix.ui;

import android.view.View;

public final class StickerStoreClickListener implements View.OnClickListener {
    public final int mode;
    public final Sticker2StoreActivity activity;

    public StickerStoreClickListener(Sticker2StoreActivity sticker2StoreActivity, int mode) {
        this.mode = mode;
        this.activity = sticker2StoreActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 only dismisses the dialog. Mode 1 dismisses it and then runs the confirm handler,
        // so that handler runs with the dialog already closed. Any other mode calls
        // handleActionClick.
        switch (this.mode) {
            case 0:
                this.activity.dialog.dismiss();
                return;
            case 1: {
                Sticker2StoreActivity sticker2StoreActivity = this.activity;
                sticker2StoreActivity.dialog.dismiss();
                Sticker2StoreActivity.handleDialogConfirm(sticker2StoreActivity);
                return;
            }
            default:
                Sticker2StoreActivity.handleActionClick(this.activity);
                return;
        }
    }
}

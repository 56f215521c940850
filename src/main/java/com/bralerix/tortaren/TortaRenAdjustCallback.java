/*
 * Takes the bitmap produced by an adjust task and applies it to TortaRenActivity in two steps. It
 * first stores the bitmap as the adjusted image, then sets it as the preview background.
 */
package com.bralerix.tortaren;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public final class TortaRenAdjustCallback implements TortaRenActivity.OnAdjustBitmapCallback {
    public final TortaRenActivity activity;

    public TortaRenAdjustCallback(TortaRenActivity tortaRenActivity) {
        this.activity = tortaRenActivity;
    }

    @Override
    public final void onSucceed(AsyncTask asyncTask, Bitmap bitmap) {
        TortaRenActivity tortaRenActivity = this.activity;
        TortaRenActivity.setAdjustImageBitmap(tortaRenActivity, bitmap);
        TortaRenActivity.getPreviewHolder(tortaRenActivity).setBackground(bitmap);
    }
}

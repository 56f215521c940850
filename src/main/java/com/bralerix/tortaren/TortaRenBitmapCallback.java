/*
 * Bitmap task callback for TortaRenActivity that acts only on success. It shows the bitmap with
 * its color, dismisses the dialog, and then runs the optional follow-up Runnable given at
 * construction.
 */
package com.bralerix.tortaren;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bralerix.tortaren.task.BitmapTask;

public final class TortaRenBitmapCallback implements BitmapTask.OnBitmapCallback {
    public final TortaRenActivity activity;
    public final Runnable callback;

    public TortaRenBitmapCallback(TortaRenActivity tortaRenActivity, Runnable runnable) {
        this.activity = tortaRenActivity;
        this.callback = runnable;
    }

    @Override
    public final void onPreExecute(AsyncTask asyncTask) {
    }

    @Override
    public final void onSucceed(AsyncTask asyncTask, Bitmap bitmap, int color) {
        TortaRenActivity tortaRenActivity = this.activity;
        tortaRenActivity.setImageBitmap(bitmap, color);
        tortaRenActivity.dismissDialog();
        Runnable runnable = this.callback;
        // A null follow-up is allowed; in that case the method ends once the dialog is dismissed.
        if (runnable == null) {
            return;
        }
        runnable.run();
    }

    @Override
    public final void onFailed(AsyncTask asyncTask) {
    }
}

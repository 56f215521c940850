/*
 * Adjusts a bitmap off the main thread, first changing its brightness and then blurring it, and
 * hands the result to the callback on the main thread.
 */
package com.bralerix.tortaren.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bralerix.tortaren.TortaRenActivity;
import com.bralerix.utils.app.BitmapUtils;

public class AdjustBitmapTask extends AsyncTask<Void, Void, Bitmap> {

    private Context mContext;

    private Bitmap mBitmap;

    private TortaRenActivity.OnAdjustBitmapCallback mCallback;

    private float mBlur;
    private int mBrightness;

    public AdjustBitmapTask(@NonNull Context context, @NonNull Bitmap bitmap, float blur, int brightness, @NonNull TortaRenActivity.OnAdjustBitmapCallback callback) {
        mContext = context;
        mBitmap = bitmap;
        mBlur = blur;
        mBrightness = brightness;
        mCallback = callback;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public Bitmap doInBackground(Void... params) {
        // Starts from the caller's bitmap, so with brightness 0 and blur at most 1 that same
        // bitmap is returned unchanged.
        Bitmap tempBmp = mBitmap;
        if (mBrightness != 0) {
            tempBmp = BitmapUtils.changeBitmapBrightness(mContext, tempBmp, mBrightness);
        }
        // Blur runs only on a non-null brightness result and only for radii above 1, e.g. 1.5
        // blurs but 1.0 is skipped.
        if (tempBmp != null && mBlur > 1f) {
            tempBmp = BitmapUtils.getBlurBmp(mContext, tempBmp, mBlur);
        }
        return tempBmp;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // There is no failure callback; a null result goes to onSucceed as is.
        mCallback.onSucceed(this, bitmap);
    }
}

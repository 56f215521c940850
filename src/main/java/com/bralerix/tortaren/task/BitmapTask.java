/*
 * Loads a bitmap from a URI on a worker thread and reports it through OnBitmapCallback:
 * onPreExecute before the load, then onSucceed with the bitmap and a background color, or
 * onFailed. After loading, the load time is sent as an event, and the color is the image's average
 * when the first execute argument is true, otherwise white.
 */
package com.bralerix.tortaren.task;

import android.app.Application;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bralerix.tortaren.TortaRenEvent;
import com.bralerix.utils.SystemUtil;
import com.bralerix.utils.app.BitmapUtils;
import com.bralerix.utils.app.FileUtils2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class BitmapTask extends AsyncTask<Boolean, Void, Pair<Bitmap, Integer>> {

    private OnBitmapCallback mCallback;
    private ContentResolver mContentResolver;
    private AssetManager mAssetManager;
    private Uri mUri;

    public BitmapTask(Application application, @NonNull Uri uri, @NonNull OnBitmapCallback callback) {
        mContentResolver = application.getContentResolver();
        mUri = uri;
        mCallback = callback;
        mAssetManager = application.getAssets();
    }

    /**
     * Picks a decoder by URI shape: a first path segment of android_asset reads from the APK
     * assets, a string naming an existing file is decoded directly, and anything else is opened
     * read-only through the ContentResolver; returns null if decoding yields nothing.
     */
    @WorkerThread
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        Bitmap result = null;
        List<String> upmPathSegments = uri.getPathSegments();
        if (upmPathSegments.get(0).equals("android_asset")) {
            String imgName = uri.getPath().replace("/android_asset/", "");
            InputStream in = mAssetManager.open(imgName);
            if (in != null) {
                try {
                     result = BitmapFactory.decodeStream(in);
                }finally {
                    FileUtils2.closeQuietly(in);
                }

            }
        } else if (new File(uri.toString()).exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            result = BitmapFactory.decodeFile(uri.toString(), options);
        } else {
            ParcelFileDescriptor parcelFileDescriptor = mContentResolver.openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                BitmapFactory.Options options = new BitmapFactory.Options();
                try {
                    result = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                } catch (OutOfMemoryError error) {
                    // On running out of memory the image is decoded again at reduced size: first
                    // only its bounds, then a subsampled copy.
                    SystemUtil.callSystemGc();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

                    // The width is divided by 528 in integer arithmetic, so a 2000-pixel-wide
                    // image gives 3 and is sampled by 3; any width under 1056 gives 0 or 1 and is
                    // raised to 2.
                    float scale = (float) (Math.ceil(options.outWidth / 528));
                    if (scale < 2) {
                        scale = 2;
                    }
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = (int) scale;
                    result = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                }finally {
                    // Closes the descriptor whether decoding succeeded, ran out of memory or
                    // threw.
                    parcelFileDescriptor.close();
                }
            }
        }

        return result;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        mCallback.onPreExecute(this);
    }

    @Override
    public Pair<Bitmap, Integer> doInBackground(Boolean... params) {
        // get data from uri
        Bitmap bitmap = null;
        long loadStart = SystemClock.elapsedRealtime();
        try {
            bitmap = getBitmapFromUri(mUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reported even when the load failed and bitmap is null.
        long duration = SystemClock.elapsedRealtime() - loadStart;
        TortaRenEvent.tortaRenLoadBitmap(mUri, duration);
        int bgColor = Color.WHITE;
        // With no arguments or a null bitmap the color stays white.
        if (params.length > 0 && params[0] && bitmap != null) {
            bgColor = BitmapUtils.getAverageColor(bitmap);
        }
        return new Pair<>(bitmap, bgColor);
    }

    @Override
    public void onPostExecute(Pair<Bitmap, Integer> bitmapIntPair) {
        super.onPostExecute(bitmapIntPair);
        // A null bitmap, whether from a caught exception or a failed decode, is reported as
        // failure.
        if (bitmapIntPair != null && bitmapIntPair.first != null) {
            mCallback.onSucceed(this, bitmapIntPair.first, bitmapIntPair.second);
        } else {
            mCallback.onFailed(this);
        }
    }

    public interface OnBitmapCallback {
        void onPreExecute(AsyncTask task);

        void onSucceed(AsyncTask task, Bitmap bitmap, @ColorInt int color);

        void onFailed(AsyncTask task);
    }
}

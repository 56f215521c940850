/*
 * runTaskIfNecessary starts at most one task per url, remembers it in the static sTaskMap until
 * onPostExecute removes it, and runs it on AsyncHelper.THREAD_POOL_EXECUTOR. doInBackground tries
 * three sources in order: the Sticker2Manager cache snapshot, then a non-empty file already at
 * shareName, then a Glide download copied to shareName. The callback hears onPreDownload before
 * the work starts, then either fileDownloadFail with a load_failed toast or fileDownloadFinish.
 */
package com.bralerix.inputmethod.keyboard.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.plugin.R;
import com.bralerix.utils.AsyncHelper;
import com.bralerix.utils.app.FileUtils2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.cache.DiskLruCache;

import okio.BufferedSource;
import okio.Okio;

/**
 * Obtains the PNG or GIF from the sticker cache, or downloads it, and saves it
 * to the share file.
 */
public class ShareResourceAsyncTask extends AsyncTask<Void, Void, Pair<Boolean, Exception>> {

    private static final String TAG = "ResourceAsyncTask";
    /**
     * Keyed by url; while an entry exists, a second request for that url starts nothing and its
     * callback is never called.
     */
    private static final Map<String, WeakReference<ShareResourceAsyncTask>> sTaskMap =
            new HashMap<>();

    private WeakReference<Context> internContext;
    private String url;
    private String shareName;
    private LoadFileCallback callBack;
    /**
     * Applied to the Glide request when non-null; the four-argument constructor leaves it null.
     */
    RequestOptions mRequestOptions;

    private ShareResourceAsyncTask(Context context, String url,
                                   String shareName, LoadFileCallback callBack) {
        this.internContext = new WeakReference<>(context);
        this.url = url;
        this.shareName = shareName;
        this.callBack = callBack;
    }

    private ShareResourceAsyncTask(Context context, String url,
                                   String shareName, LoadFileCallback callBack, RequestOptions options) {
        this.internContext = new WeakReference<>(context);
        this.url = url;
        this.shareName = shareName;
        this.callBack = callBack;
        this.mRequestOptions = options;
    }

    /**
     * API for cache fetching of GIF and PNG
     *
     * @param context        the context
     * @param url            the sticker_url or gif_url from the cache
     * @param shareName      the output file name to write the PNG or GIF into share dir.
     * @param callBack       the callback for the network fail or success
     * @param requestOptions optional Glide request options for the download
     */
    public static ShareResourceAsyncTask runTaskIfNecessary(Context context, String url,
                                                            String shareName,
                                                            LoadFileCallback callBack, RequestOptions requestOptions) {
        // Returns null in every case, so callers get no handle on the task; the new task is put in
        // the map right after it is handed to the executor.
        if (!sTaskMap.containsKey(url)) {
            ShareResourceAsyncTask task = new ShareResourceAsyncTask(context, url, shareName, callBack, requestOptions);
            task.executeOnExecutor(AsyncHelper.THREAD_POOL_EXECUTOR);
            sTaskMap.put(url, new WeakReference<>(task));
        }
        return null;
    }

    public static ShareResourceAsyncTask runTaskIfNecessary(Context context, String url,
                                                            String shareName,
                                                            LoadFileCallback callBack) {
        if (!sTaskMap.containsKey(url)) {
            ShareResourceAsyncTask task = new ShareResourceAsyncTask(context, url, shareName, callBack);
            task.executeOnExecutor(AsyncHelper.THREAD_POOL_EXECUTOR);
            sTaskMap.put(url, new WeakReference<>(task));
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (null != callBack) {
            callBack.onPreDownload();
        }
    }

    @Override
    public Pair<Boolean, Exception> doInBackground(Void... voids) {
        boolean result = false;
        Exception exception = null;
        try {

            // A cache hit wins: stream 0 of the snapshot is written to shareName with append
            // false, and that write result alone decides success.
            DiskLruCache.Snapshot snapshot = Sticker2Manager.getInstance().getCachedData(url);
            if (null != snapshot) {
                BufferedSource buffer = Okio.buffer(snapshot.getSource(0));

                result = FileUtils2.writeFileFromIS(new File(shareName), buffer.inputStream(), false);
                return new Pair<>(result, null);
            }
            File shareFile = new File(shareName);
            // A non-empty file from an earlier share counts as success without any download; an
            // empty one is ignored and fetched again.
            if (shareFile.exists() && shareFile.length() > 0) {
                return new Pair<>(true, null);
            }
            RequestBuilder<Drawable> requestBuilder = Glide
                    .with(ApplicationHelper.getInstance().getContext())
                    .load(url);

            if (null != mRequestOptions) {
                requestBuilder = requestBuilder.apply(mRequestOptions);
            }

            // get() blocks until Glide finishes, which is why this runs in doInBackground, since
            // Glide rejects it on the main thread; SIZE_ORIGINAL keeps the source dimensions.
            File downloadFile = requestBuilder
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            // If Glide returns no existing file, result stays false.
            if (FileUtils2.isFileExist(downloadFile)) {
                result = FileUtils2.copy(downloadFile, shareName);
            }
        } catch (Exception e) {
            // The exception is kept in the pair, but onPostExecute only reads the Boolean.
            exception = e;
            Log.e(TAG, "get resource error!", exception);
        }

        return new Pair<>(result, exception);
    }

    @Override
    public void onPostExecute(Pair<Boolean, Exception> booleanBooleanPair) {
        // Removed before the callbacks so a later request for the same url, even after a failure,
        // can start a new task.
        sTaskMap.remove(url);

        if (!booleanBooleanPair.first) {
            callBack.fileDownloadFail();
            UIHelper.makeToast(ApplicationHelper.getInstance().getContext().getString(R.string.load_failed), Toast.LENGTH_SHORT);
            return;
        }
        callBack.fileDownloadFinish();

    }

    public interface LoadFileCallback {
        void onPreDownload();

        void fileDownloadFail();

        void fileDownloadFinish();
    }
}

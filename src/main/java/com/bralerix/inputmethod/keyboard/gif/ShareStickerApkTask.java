/*
 * Works like ShareResourceAsyncTask but first renders the sticker's drawable into an ARGB_8888
 * bitmap and writes it as PNG to shareName. The drawable comes from
 * Sticker2Adapter.getDrawableFromApk with the "file_" prefix and the position. The same chain
 * follows: a cache snapshot overwrites that file, a non-empty file ends the task, and otherwise
 * Glide downloads url. One task per url runs on AsyncTask.THREAD_POOL_EXECUTOR and stays in
 * sTaskMap until onPostExecute notifies the callback.
 */
package com.bralerix.inputmethod.keyboard.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.Sticker2Adapter;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.FileUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.internal.cache.DiskLruCache;

import okio.BufferedSource;
import okio.Okio;

/**
 * Saves a sticker image taken from its APK, the sticker cache or a download
 * to the share file.
 */
public class ShareStickerApkTask extends AsyncTask<Void, Void, Pair<Boolean, Exception>> {

    private static final String TAG = "ResourceAsyncTask";
    /**
     * Keyed by url; while an entry exists, a repeated request for that url starts nothing and its
     * callback is never called.
     */
    private static final Map<String, WeakReference<ShareStickerApkTask>> sTaskMap =
            new HashMap<>();

    private WeakReference<Context> internContext;
    private String url;
    private String shareName;
    private int position;
    private Sticker2.StickerGroup group;
    private Sticker2 sticker;
    private LoadFileCallback callBack;

    private ShareStickerApkTask(Context context, String url, int position, String shareName,
                                LoadFileCallback callBack,
                                Sticker2.StickerGroup group, Sticker2 sticker) {
        this.internContext = new WeakReference<>(context);
        this.url = url;
        this.position = position;
        this.shareName = shareName;
        this.callBack = callBack;
        this.group = group;
        this.sticker = sticker;
    }


    /**
     * Returns null in every case; the task is mapped right after it is handed to the executor.
     */
    public static ShareStickerApkTask runTaskIfNecessary(Context context, String url, int position,
                                                         String shareName,
                                                         Sticker2.StickerGroup group, Sticker2 sticker,
                                                         LoadFileCallback callBack) {
        if (!sTaskMap.containsKey(url)) {
            ShareStickerApkTask task = new ShareStickerApkTask(context, url, position, shareName, callBack, group, sticker);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            sTaskMap.put(url, new WeakReference<>(task));
        }
        return null;
    }

    /**
     * Compresses the whole bitmap into memory, then writes it to the file in one call. The quality
     * 0 argument is ignored because PNG is lossless. Returns true only if every step passes; any
     * exception gives false.
     */
    public boolean bitmapToFile(String filename, Bitmap bitmap) {
        File f = new File(filename);
        boolean result = false;
        try {
            f.createNewFile();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);

            byte[] bitmapdata = bos.toByteArray();

            FileOutputStream fos = new FileOutputStream(f);
            fos.write(bitmapdata);
            fos.flush();

            FileUtils2.closeQuietly(fos);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    public Bitmap convertToBitmap(Drawable drawable) {
        // Sized from the drawable's intrinsic size; a drawable reporting -1 makes createBitmap
        // throw IllegalArgumentException, which doInBackground catches. setBounds is needed
        // because draw paints into the drawable's bounds.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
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
            // Any exception while loading, converting or saving skips the cache and download steps
            // and yields false.
            Bitmap bitmap = convertToBitmap(Sticker2Adapter.getDrawableFromApk(group, sticker, "file_", position));
            boolean bitmapSaved = bitmapToFile(shareName, bitmap);
            DiskLruCache.Snapshot snapshot = Sticker2Manager.getInstance().getCachedData(url);
            // A cache hit overwrites the freshly saved bitmap with the cached bytes.
            if (null != snapshot) {
                BufferedSource buffer = Okio.buffer(snapshot.getSource(0));

                result = FileUtils2.writeFileFromIS(new File(shareName), buffer.inputStream(), false);
                return new Pair<>(result, null);
            }
            File shareFile = new File(shareName);
            // After a successful bitmap save this file is non-empty, so the task ends here; Glide
            // is reached only when the save failed or left the file empty.
            if (shareFile.exists() && shareFile.length() > 0) {
                return new Pair<>(true, null);
            }
            File downloadFile = Glide.
                    with(ApplicationHelper.getInstance().getContext())
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            // When Glide yields no file, the outcome falls back to whether the bitmap save
            // succeeded.
            if (FileUtils2.isFileExist(downloadFile)) {
                result = FileUtils2.copy(downloadFile, shareName);
            } else {
                result = bitmapSaved;
            }


        } catch (Exception e) {
            exception = e;
            Log.e(TAG, "get resource error!", exception);
        }

        return new Pair<>(result, exception);
    }

    @Override
    public void onPostExecute(Pair<Boolean, Exception> booleanBooleanPair) {
        // Removed before the callbacks so a later request for the same url can start a new task.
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

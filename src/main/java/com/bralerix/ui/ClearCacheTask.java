/*
 * Clears the app's caches in the background, then shows a toast. doInBackground clears the request
 * cache, deletes cacheDir recursively when it is set, and clears Glide's disk cache, then pads the
 * run to 3000 ms. Failures in the request cache and cacheDir steps are logged and skipped. The
 * method returns true once it completes, so the toast reports success even after logged failures.
 * onPostExecute clears Glide's memory cache on the main thread before showing the toast.
 */
package com.bralerix.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.request.RequestManager;
import com.bralerix.utils.app.FileUtils2;

import java.io.File;
import java.lang.ref.WeakReference;

public final class ClearCacheTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Folder removed recursively. When null, that step is skipped and only the request and Glide
     * caches are cleared.
     */
    public File cacheDir;

    public WeakReference<Context> contextRef;

    @Override
    public Boolean doInBackground(Void... params) {
        long startTime = SystemClock.elapsedRealtime();
        try {
            RequestManager.getInstance().clearCache();
        } catch (Exception e) {
            Log.e(DeveloperOptionsActivity.getLogTag(), "clear request cache failed", e);
        }
        if (cacheDir != null) {
            try {
                FileUtils2.deleteDir(cacheDir);
            } catch (Exception e) {
                Log.e(DeveloperOptionsActivity.getLogTag(), "clear backup failed", e);
            }
        }
        // Glide requires clearDiskCache on a background thread and clearMemory on the main thread,
        // which is why the two calls are split between doInBackground and onPostExecute.
        Glide.get(ApplicationHelper.getInstance().getContext()).clearDiskCache();
        long endTime = SystemClock.elapsedRealtime();
        long costTime = endTime - startTime;
        // keep the task running for a minimum time
        if (3000 > costTime) {
            try {
                // Example: if clearing took 700 ms, this sleeps 2300 ms.
                Thread.sleep(3000 - costTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The memory cache is cleared even when no context remains for the toast.
        Glide.get(ApplicationHelper.getInstance().getContext()).clearMemory();

        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        Toast.makeText(context, "Clear cache succeed", Toast.LENGTH_LONG).show();
    }
}

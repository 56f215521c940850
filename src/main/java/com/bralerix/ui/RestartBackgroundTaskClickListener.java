/*
 * Clicking this option replaces any existing cache-clearing task with a new one over the
 * activity's cache directory. The old task is cancelled with interruption and dropped before the
 * new one is stored on the activity and started.
 */
package com.bralerix.ui;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public final class RestartBackgroundTaskClickListener implements DeveloperOptionsActivity.OnOptionClickListener {
    public final DeveloperOptionsActivity activity;

    public RestartBackgroundTaskClickListener(DeveloperOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DeveloperOptionsItem item, int position) {
        if (DeveloperOptionsActivity.getClearCacheTask(activity) != null) {
            DeveloperOptionsActivity.getClearCacheTask(activity).cancel(true);
            DeveloperOptionsActivity.setClearCacheTask(activity, null);
        }
        ClearCacheTask task = new ClearCacheTask();
        task.contextRef = new WeakReference<>(activity);
        task.cacheDir = activity.getCacheDir();
        DeveloperOptionsActivity.setClearCacheTask(activity, task);
        // THREAD_POOL_EXECUTOR runs the task in parallel rather than queuing it behind other
        // AsyncTasks on the default serial executor.
        DeveloperOptionsActivity.getClearCacheTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}

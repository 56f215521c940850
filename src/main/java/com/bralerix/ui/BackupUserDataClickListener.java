/*
 * Counts rapid taps on a developer option and, on the tenth, starts a user-data backup task. Each
 * click cancels the activity's pending click-count runnable, raises the shared count kept on
 * DeveloperOptionsActivity, and posts the runnable again 500 ms later, so that runnable runs only
 * after a pause in tapping.
 */
package com.bralerix.ui;

import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public final class BackupUserDataClickListener implements DeveloperOptionsActivity.OnOptionClickListener {
    public final DeveloperOptionsActivity activity;

    public BackupUserDataClickListener(DeveloperOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DeveloperOptionsItem item, int position) {
        activity.removeCallbacks(DeveloperOptionsActivity.getClickCountRunnable(activity));
        DeveloperOptionsActivity.setClickCount(activity, DeveloperOptionsActivity.getClickCount(activity) + 1);
        Log.d(DeveloperOptionsActivity.getLogTag(),
                "click count " + DeveloperOptionsActivity.getClickCount(activity));
        // The tenth click in a row starts the backup
        if (DeveloperOptionsActivity.getClickCount(activity) == 10) {
            // Resetting to zero means another ten clicks are needed before the next backup.
            DeveloperOptionsActivity.setClickCount(activity, 0);
            // An earlier backup task that is not already cancelled is cancelled with interruption
            // before the new one replaces it in the activity.
            if (DeveloperOptionsActivity.getBackupUserDataTask(activity) != null
                    && !DeveloperOptionsActivity.getBackupUserDataTask(activity)
                    .isCancelled()) {
                DeveloperOptionsActivity.getBackupUserDataTask(activity).cancel(true);
            }
            BackupUserDataTask task = new BackupUserDataTask();
            // A weak reference, so the running task does not hold the activity alive.
            task.contextRef = new WeakReference<>(activity);
            task.userDataDir = ContextCompat.getDataDir(activity);
            task.backupRootDir = activity.getExternalFilesDir("backup");
            DeveloperOptionsActivity.setBackupUserDataTask(activity, task);
            DeveloperOptionsActivity.getBackupUserDataTask(activity).execute(new Void[0]);
            Toast.makeText(activity.getBaseContext(), "Backup user data",
                    Toast.LENGTH_LONG).show();
        }

        activity.postDelay(DeveloperOptionsActivity.getClickCountRunnable(activity), 500L);
    }
}

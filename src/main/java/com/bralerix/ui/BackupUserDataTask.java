/*
 * Copies an app's user data into a new backup folder on a background thread while a progress
 * dialog is shown. The caller sets backupRootDir, userDataDir and contextRef before execute(), and
 * the task owns progressDialog. onPreExecute shows a non-cancelable spinner, and doInBackground
 * copies the files, shared_prefs, app_saved_objects and databases subfolders into
 * backupRootDir/<timestamp>/. doInBackground returns that timestamp folder's path, or null on
 * failure. onPostExecute dismisses the spinner and shows a success toast only when the returned
 * path names an existing folder. Each subfolder copy fails on its own: the error is logged and the
 * remaining copies still run.
 */
package com.bralerix.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bralerix.utils.app.FileUtils2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class BackupUserDataTask extends AsyncTask<Void, Void, String> {
    /**
     * Parent folder for all backups. When null, doInBackground copies nothing, pads the call to
     * 2000 ms and returns null, so the user sees the failure toast.
     */
    public File backupRootDir;
    public File userDataDir;
    /**
     * Held weakly. When this reference is null or cleared, onPreExecute shows no dialog and
     * onPostExecute shows no toast, though the dialog is still dismissed.
     */
    public WeakReference<Context> contextRef;
    public MaterialDialog progressDialog;

    @Override
    public String doInBackground(Void... args) {
        Log.d(DeveloperOptionsActivity.getLogTag(), "backup user data!");
        long startTime = SystemClock.elapsedRealtime();
        try {
            if (backupRootDir != null) {
                Calendar calendar = Calendar.getInstance();
                // Builds a fourteen-digit name ordered from year down to second, so backup folders
                // sort by creation time when sorted by name.
                DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                String fileNamePrefix;
                try {
                    fileNamePrefix = df.format(calendar.getTime());
                } catch (Exception ignored) {
                    // Falls back to epoch milliseconds so a folder name exists even when date
                    // formatting throws.
                    fileNamePrefix = String.valueOf(calendar.getTimeInMillis());
                }
                // Each target is <root>/<timestamp>/<subfolder>. The copy runs only when
                // createFolderIfNecessary returns true, so a target folder that cannot be created
                // is skipped without a log entry.
                File backupFilesDir = new File(new File(backupRootDir, fileNamePrefix), "files");
                if (FileUtils2.createFolderIfNecessary(backupFilesDir)) {
                    try {
                        File sourceDir = new File(userDataDir, "files");
                        // A failure here is caught for this subfolder only, so shared_prefs,
                        // app_saved_objects and databases are still attempted afterwards.
                        DeveloperOptionsActivity.copyDirectory(sourceDir, backupFilesDir, null);
                    } catch (Exception e) {
                        Log.e(DeveloperOptionsActivity.getLogTag(), "backup files failed", e);
                    }
                }
                File backupPrefsDir = new File(new File(backupRootDir, fileNamePrefix), "shared_prefs");
                if (FileUtils2.createFolderIfNecessary(backupPrefsDir)) {
                    try {
                        File sourceDir = new File(userDataDir, "shared_prefs");
                        DeveloperOptionsActivity.copyDirectory(sourceDir, backupPrefsDir, null);
                    } catch (Exception e) {
                        Log.e(DeveloperOptionsActivity.getLogTag(), "backup shared_prefs failed", e);
                    }
                }
                File backupSavedObjectsDir = new File(new File(backupRootDir, fileNamePrefix), "app_saved_objects");
                if (FileUtils2.createFolderIfNecessary(backupSavedObjectsDir)) {
                    try {
                        File sourceDir = new File(userDataDir, "app_saved_objects");
                        DeveloperOptionsActivity.copyDirectory(sourceDir, backupSavedObjectsDir, null);
                    } catch (Exception e) {
                        Log.e(DeveloperOptionsActivity.getLogTag(), "backup app_saved_objects failed", e);
                    }
                }
                File backupDatabasesDir = new File(new File(backupRootDir, fileNamePrefix), "databases");
                if (FileUtils2.createFolderIfNecessary(backupDatabasesDir)) {
                    try {
                        File sourceDir = new File(userDataDir, "databases");
                        DeveloperOptionsActivity.copyDirectory(sourceDir, backupDatabasesDir, null);
                    } catch (Exception e) {
                        Log.e(DeveloperOptionsActivity.getLogTag(), "backup databases failed", e);
                    }
                }
                // Reached after all four attempts whether or not each copy worked. The user-facing
                // result depends only on the timestamp folder existing.
                Log.d(DeveloperOptionsActivity.getLogTag(), "backup succeed");
                String backupDirPath = new File(backupRootDir, fileNamePrefix).getAbsolutePath();
                long endTime = SystemClock.elapsedRealtime();
                long costTime = endTime - startTime;
                // keep the progress dialog visible for a minimum time
                if (3000 > costTime) {
                    // Example: if copying took 1200 ms, this sleeps 1800 ms, so the dialog stays
                    // up for about 3000 ms in total.
                    Thread.sleep(3000 - costTime);
                }
                return backupDirPath;
            }
        } catch (Exception e) {
            Log.e(DeveloperOptionsActivity.getLogTag(), "backup failed", e);
        }
        // The failure path pads to a shorter minimum. Returning null after 500 ms sleeps 1500 ms
        // first.
        long endTime = SystemClock.elapsedRealtime();
        long costTime = endTime - startTime;
        if (2000 > costTime) {
            try {
                Thread.sleep(2000 - costTime);
            } catch (InterruptedException e) {
                // An interrupt while padding is only printed, and the method still returns null.
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(String path) {
        super.onPostExecute(path);
        // Runs on the main thread. The dialog is dismissed before the context checks, so it closes
        // even when the context is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // A null or empty path, or a path whose folder no longer exists, takes the failure branch.
        if (!TextUtils.isEmpty(path) && FileUtils2.isFolderExist(new File(path))) {
            Log.d(DeveloperOptionsActivity.getLogTag(), "backup data at " + path);
            Toast.makeText(context, "Backup successful! View it at " + path, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "Backup failed!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Closes a dialog left from an earlier run before the field is replaced.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // progress(true, 0) gives an indeterminate spinner. cancelable(false) keeps the user from
        // closing it, so it stays until onPostExecute dismisses it.
        progressDialog = new MaterialDialog.Builder(context).progress(true, 0).cancelable(false).build();
        progressDialog.show();
    }
}

/*
 * Builds a list of developer option rows in onCreate: two switches keyed by the strings passed to
 * createCheckItem, and four tap actions. Each row is handled by its own listener object, which
 * receives the activity. The static getters and setters let those listeners read and change the
 * tap count and the running cache and backup tasks. A main-thread handler running
 * clickCountRunnable sets the count back to zero. onDestroy removes pending posts and cancels any
 * running task before the parent's teardown.
 */
package com.bralerix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Developer options: network switches, copy of debug info, cache clearing, user data backup (ten
 * taps in a row) and a test crash. Reached from About, which shows the entry only behind its gate.
 */
public class DeveloperOptionsActivity extends BaseActivity {
    private static final String TAG = "DeveloperOptions";

    /** A toggled switch row. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(DeveloperOptionsItem item, boolean isChecked);
    }

    /** A tapped text row. */
    public interface OnOptionClickListener {
        void onClick(DeveloperOptionsItem item, int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Sets clickCount back to zero through refresh when the handler runs it.
     */
    private final Runnable clickCountRunnable = () -> refresh(this, 0);
    private int clickCount;
    /**
     * Kept so onDestroy can cancel the task if it is still running; null when none was started.
     */
    private ClearCacheTask clearCacheTask;
    private BackupUserDataTask backupUserDataTask;
    final DeveloperOptionsAdapter adapter = new DeveloperOptionsAdapter();

    public static Intent newIntent(Context context) {
        return new Intent(context, DeveloperOptionsActivity.class);
    }

    public static String getLogTag() {
        return TAG;
    }

    public static Runnable getClickCountRunnable(DeveloperOptionsActivity activity) {
        return activity.clickCountRunnable;
    }

    public static int getClickCount(DeveloperOptionsActivity activity) {
        return activity.clickCount;
    }

    public static void setClickCount(DeveloperOptionsActivity activity, int count) {
        activity.clickCount = count;
    }

    /** Resets the tap count once the taps pause. */
    public static void refresh(DeveloperOptionsActivity activity, int count) {
        activity.clickCount = count;
    }

    public static ClearCacheTask getClearCacheTask(DeveloperOptionsActivity activity) {
        return activity.clearCacheTask;
    }

    public static void setClearCacheTask(DeveloperOptionsActivity activity, ClearCacheTask task) {
        activity.clearCacheTask = task;
    }

    public static BackupUserDataTask getBackupUserDataTask(DeveloperOptionsActivity activity) {
        return activity.backupUserDataTask;
    }

    public static void setBackupUserDataTask(DeveloperOptionsActivity activity, BackupUserDataTask task) {
        activity.backupUserDataTask = task;
    }

    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /**
     * Overrides BaseActivity's version: posts directly, without the liveness check, and relies on
     * onDestroy clearing this handler.
     */
    public void postDelay(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** Copies the files of source (those the filter accepts; all with a null filter) into target, folders included. */
    public static void copyDirectory(File source, File target, @Nullable FileFilter filter) throws IOException {
        // The filter is applied to folders as well, so a subfolder the filter rejects is skipped
        // with all its contents. A missing or unreadable source gives null and copies nothing.
        File[] files = source.listFiles(filter);
        if (files == null) {
            return;
        }
        // target is created only once the listing succeeds; an existing folder is reused, and
        // files of the same name in it are overwritten.
        if (!target.isDirectory() && !target.mkdirs()) {
            throw new IOException("cannot create " + target);
        }
        // One 8192-byte buffer per directory level, reused for every file at that level.
        byte[] buffer = new byte[8192];
        for (File file : files) {
            File dest = new File(target, file.getName());
            if (file.isDirectory()) {
                // Recurses with the same filter; an IOException deep down stops the whole copy and
                // leaves the files copied so far in place.
                copyDirectory(file, dest, filter);
                continue;
            }
            // try-with-resources closes both streams even when a read or write throws.
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(dest)) {
                int n;
                // read returns -1 at the end of the file, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_options);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Developer Options");
        toolbar.setNavigationOnClickListener(v -> finish());
        adapter.addItem(DeveloperOptionsItem.createCheckItem(this, "Use test server", "developer_test_server", false, new DeveloperNetworkInitListener(this)));
        adapter.addItem(DeveloperOptionsItem.createCheckItem(this, "Log requests", "developer_request_log", false, new DeveloperRequestInitListener(this)));
        adapter.addItem(DeveloperOptionsItem.createClickItem("Copy debug info", null, new CopyDebugInfoClickListener(this)));
        adapter.addItem(DeveloperOptionsItem.createClickItem("Clear cache", null, new RestartBackgroundTaskClickListener(this)));
        adapter.addItem(DeveloperOptionsItem.createClickItem("Backup user data", null, new BackupUserDataClickListener(this)));
        adapter.addItem(DeveloperOptionsItem.createClickItem("Crash test", null, new CrashTestClickListener()));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending count reset, plus anything posted through postDelay.
        handler.removeCallbacksAndMessages(null);
        if (clearCacheTask != null) {
            clearCacheTask.cancel(true);
        }
        if (backupUserDataTask != null) {
            backupUserDataTask.cancel(true);
        }
        super.onDestroy();
    }
}

/*
 * A singleton with two separate pieces of state. The package list is guarded by the instance lock;
 * the scan status is a volatile field read and written without that lock. Scan results and package
 * broadcasts both go through onScanOne, so no name is ever listed twice.
 */
package com.bralerix.manager;

import android.content.Intent;

import com.bralerix.task.ScanAppTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The package names of the installed theme APKs, filled by the package scan and kept up to date by
 * package added/removed broadcasts, with the state of the scan.
 */
public final class ThemeListKeeper {
    private static final ThemeListKeeper INSTANCE = new ThemeListKeeper();

    private final List<String> mList = new ArrayList<>();
    /**
     * Volatile, so a status set on the scan thread is seen by readers on other threads. It starts
     * at NONE.
     */
    private volatile ScanAppTask.SCAN_STATUS mStates = ScanAppTask.SCAN_STATUS.NONE;

    private ThemeListKeeper() {
    }

    public static ThemeListKeeper getInstance() {
        return INSTANCE;
    }

    public ScanAppTask.SCAN_STATUS getStates() {
        return mStates;
    }

    public void setStates(ScanAppTask.SCAN_STATUS states) {
        mStates = states;
    }

    /** A copy of the theme packages found so far. */
    public synchronized List<String> getList() {
        // Returns a copy, so callers may iterate while broadcasts change the list.
        return new ArrayList<>(mList);
    }

    public synchronized void onScanOne(String packageName) {
        if (!mList.contains(packageName)) {
            mList.add(packageName);
        }
    }

    /** An installed theme package was added, replaced or removed. */
    public synchronized void OnAPKChanged(String action, String packageName) {
        // Removing an unknown name does nothing, REPLACED only adds a name not already present,
        // and any other action is ignored.
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action) || Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
            mList.remove(packageName);
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            onScanOne(packageName);
        }
    }
}

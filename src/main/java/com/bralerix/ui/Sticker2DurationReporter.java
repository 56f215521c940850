/*
 * Keeps one process-wide timer for the sticker store's time on screen; each onReport call closes
 * the current period and opens the next, so periods never overlap. The first period starts when
 * the instance is created with the class.
 */
package com.bralerix.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.bralerix.utils.app.LogUtils;

/**
 * Measures how long the sticker store was in view. The time is only logged on the device; nothing
 * is sent anywhere.
 */
public final class Sticker2DurationReporter {
    private static final String TAG = "Sticker2Duration";
    private static final Sticker2DurationReporter INSTANCE = new Sticker2DurationReporter();

    /**
     * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
     */
    private long startTime = SystemClock.elapsedRealtime();
    private boolean toGoToDetail;

    public static Sticker2DurationReporter getInstance() {
        return INSTANCE;
    }

    /** Marks that the store is left for a group's detail, so the store session continues after it. */
    public void setToGoToDetail(boolean toGoToDetail) {
        this.toGoToDetail = toGoToDetail;
    }

    public boolean isToGoToDetail() {
        return toGoToDetail;
    }

    /** Logs the time since the last report under the given reason and starts a new period. */
    public void onReport(Context context, String reason) {
        long now = SystemClock.elapsedRealtime();
        long duration = now - startTime;
        // Reset even when nothing is logged; e.g. a start of 1000 and a report at 4500 give 3500
        // ms, and the next period starts at 4500.
        startTime = now;
        if (LogUtils.verbose(TAG)) {
            Log.v(TAG, reason + " after " + duration + " ms");
        }
    }
}

/*
 * Writes a list of sticker groups to disk on a background thread and hands the success flag to the
 * management activity. Callers set groups, contextRef and callback before executing.
 */
package com.bralerix.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import com.bralerix.manager.Sticker2Manager;
import com.bralerix.utils.app.LogUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SaveStickerGroupsTask extends AsyncTask<Void, Void, Boolean> {

    public List groups;
    public WeakReference contextRef;
    public Sticker2ManagementActivity callback;

    @Override
    public Boolean doInBackground(Void... params) {
        // elapsedRealtime is a monotonic clock, so the logged cost is unaffected by wall-clock
        // changes.
        final long startTime = SystemClock.elapsedRealtime();
        boolean result = false;
        // result stays false when the context reference is unset or cleared, so no save is
        // attempted.
        if (null != contextRef) {
            final Context context = (Context) contextRef.get();
            if (null != context) {
                Sticker2Manager manager = Sticker2Manager.getInstance();
                result = manager.saveAll(context, groups);
            }
        }

        final long cost = SystemClock.elapsedRealtime() - startTime;
        if (LogUtils.verbose("Sticker2M")) {
            Log.v("Sticker2M", String.format(
                    "Save sticker2 group to disk, result[%1$s], cost[%2$s]",
                    result, cost));
        }
        return result;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (null != callback) {
            // afterExecuted runs on the main thread and gets true only when saveAll returned true.
            callback.afterExecuted(result);
        }
    }
}

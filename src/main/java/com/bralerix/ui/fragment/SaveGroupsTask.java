/*
 * Saves sticker groups in the background. doInBackground runs the Sticker2Manager save on a worker
 * thread, and onPostExecute hands its boolean to the callback on the main thread.
 */
package com.bralerix.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;

import com.bralerix.inputmethod.keyboard.Sticker2Callback;
import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;

import java.lang.ref.WeakReference;
import java.util.List;

/** Writes the user's sticker groups to disk off the main thread and reports the outcome. */
public final class SaveGroupsTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Weak, so a pending save does not keep an activity alive; once the context is collected the
     * save is skipped.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Held as passed, not copied, so the caller should leave the list unchanged until the callback
     * fires.
     */
    private final List<Sticker2.StickerGroup> groups;
    private final Sticker2Callback.SaveGroupsCallback callback;

    public SaveGroupsTask(Context context, List<Sticker2.StickerGroup> groups,
                          Sticker2Callback.SaveGroupsCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.groups = groups;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Context context = contextRef.get();
        // A collected context skips the save, and false is reported.
        return context != null && Sticker2Manager.getInstance().saveAll(context, groups);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // With a null callback the task runs without reporting its outcome.
        if (callback != null) {
            callback.afterExecuted(result);
        }
    }
}

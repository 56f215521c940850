/*
 * Loads every stored sticker group off the main thread and reports the outcome to the management
 * activity. Callers set contextRef and callback before executing.
 */
package com.bralerix.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.bralerix.manager.Sticker2Manager;
import com.bralerix.model.Sticker2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class LoadStickersTask extends AsyncTask<Void, Void, List<Sticker2.StickerGroup>> {

    public WeakReference contextRef;
    public Sticker2ManagementActivity callback;

    @Override
    public List<Sticker2.StickerGroup> doInBackground(Void... params) {
        if (null != contextRef) {
            Context context = (Context) contextRef.get();
            if (null != context) {
                return Sticker2Manager.getInstance().queryAll(context);
            }
        }
        // An unset or cleared context reference gives an empty list.
        return new ArrayList<Sticker2.StickerGroup>();
    }

    @Override
    public void onPostExecute(List<Sticker2.StickerGroup> groups) {
        super.onPostExecute(groups);
        if (null != callback) {
            // Only a non-empty list counts as success, and zero groups calls onFailure.
            if (groups.size() > 0) {
                callback.onSuccessful(groups);
            } else {
                callback.onFailure();
            }
        }
    }
}

/*
 * Copies one file to another on a worker thread and tells a listener whether the copy worked,
 * passing the new file on success.
 */
package com.bralerix.tortaren.task;

import android.os.AsyncTask;

import com.bralerix.utils.app.FileUtils2;

import java.io.File;
import java.lang.ref.WeakReference;

public class CopyWallpaperTask extends AsyncTask<Void, Void, Boolean> {


    private File mOriginalFile;
    private File mNewFile;
    /**
     * Held weakly so the task does not keep the listener alive; if it has been collected by the
     * time the copy finishes, the result is dropped without notice.
     */
    private WeakReference<OnFileCopiedListener> mListenerRef;

    public CopyWallpaperTask(File originalFile, File newFile, OnFileCopiedListener listener) {
        mOriginalFile = originalFile;
        mNewFile = newFile;
        mListenerRef = new WeakReference<>(listener);
    }

    @Override
    public Boolean doInBackground(Void... params) {
        // The copy's boolean result decides which listener method runs in onPostExecute.
        return FileUtils2.copy(mOriginalFile, mNewFile);
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (mListenerRef != null) {
            OnFileCopiedListener listener = mListenerRef.get();
            if (listener != null) {
                if (aBoolean) {
                    listener.onSuccessful(this, mNewFile);
                } else {
                    listener.onFailed(this);
                }
            }
        }
    }

    public interface OnFileCopiedListener {
        /**
         * 文件复制成功
         */
        void onSuccessful(AsyncTask task, File file);

        /**
         * 文件复制失败
         */
        void onFailed(AsyncTask task);
    }
}

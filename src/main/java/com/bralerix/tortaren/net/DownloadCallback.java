/*
 * Base class for download callbacks where only the single-argument onSuccess is required; the
 * two-argument form drops the url and forwards the local file to it, so subclasses may override
 * either form.
 */
package com.bralerix.tortaren.net;

import android.net.Uri;

/**
 * Callback of a background download of the old theme creator, called on the main thread:
 * preDownload, then progress in percent, then onSuccess with the local file and the address it was
 * downloaded from (or onCancelled).
 */
public abstract class DownloadCallback {
    public void preDownload() {
    }

    public void onProgressUpdate(int progress) {
    }

    public abstract void onSuccess(Uri uri);

    public void onSuccess(Uri uri, String url) {
        onSuccess(uri);
    }

    public void onCancelled() {
    }
}

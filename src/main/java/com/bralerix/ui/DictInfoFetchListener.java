/*
 * Once dictionary info for one locale has been fetched, starts that dictionary's download with a
 * listener that reports through notifications. A failed fetch is dropped.
 */
package com.bralerix.ui;

import com.bralerix.download.app.DownloadListener;
import com.bralerix.model.app.DictDownloadData;
import com.bralerix.subtype.DictDownloadManager;
import com.bralerix.subtype.NotificationDownloadListener;

public final class DictInfoFetchListener implements DictDownloadManager.OnFetchDictInfoListener {
    public final String locale;

    public DictInfoFetchListener(String locale) {
        this.locale = locale;
    }

    /**
     * The failure code is ignored, so no download starts and nothing is shown.
     */
    @Override
    public final void onFailure(int code) {
    }

    @Override
    public final void onSuccess(DictDownloadData dictDownloadData) {
        DictDownloadManager dictDownloadManager = DictDownloadManager.getInstance();
        NotificationDownloadListener notificationDownloadListener = new NotificationDownloadListener(dictDownloadData, locale);
        // The listener array holds just the notification listener, built from the same data and
        // locale as the download.
        dictDownloadManager.downloadDictInternal(dictDownloadData, new DownloadListener[]{notificationDownloadListener});
    }
}

/*
 * Reacts to the lifecycle of one dictionary download. It records when the download is prepared and
 * counts failures in the shared DictDownloadManager, which uses that count to throttle later
 * downloads. On success it hands the result to a DictDownloadSuccessTask that runs on the
 * AsyncTask thread pool.
 */
package com.bralerix.subtype;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.bralerix.download.app.DownloadInfo;
import com.bralerix.download.app.Downloader;
import com.bralerix.download.app.SimpleDownloadListener;
import com.bralerix.model.app.DictDownloadData;

public class DictDownloadListener extends SimpleDownloadListener {
    /**
     * Taken from elapsedRealtime, so wall-clock changes do not affect it.
     */
    protected long mDownloadStartTime;
    protected final DictDownloadData mDictData;

    public DictDownloadListener(DictDownloadData dictDownloadData) {
        this.mDictData = dictDownloadData;
    }

    public void createSuccessTask(DownloadInfo downloadInfo) {
        // Running on the thread pool keeps the success work off the thread that delivered the
        // callback.
        new DictDownloadSuccessTask(downloadInfo, this.mDictData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public void failed(Downloader downloader, DownloadInfo downloadInfo, int errorCode) {
        super.failed(downloader, downloadInfo, errorCode);
        // The count feeds the throttle in downloadDictInternal. Within an 8-hour window, once the
        // count is above 3, unforced downloads without listeners are skipped.
        DictDownloadManager.getInstance().addDownloadErrorTimes();
    }

    @Override
    public void prepared(DownloadInfo downloadInfo) {
        super.prepared(downloadInfo);
        this.mDownloadStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void processing(DownloadInfo downloadInfo) {
        super.processing(downloadInfo);
    }

    @Override
    public void success(Downloader downloader, DownloadInfo downloadInfo) {
        super.success(downloader, downloadInfo);
        createSuccessTask(downloadInfo);
    }
}

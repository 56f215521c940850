/*
 * Holds the changing state of one download. status and the byte counts are volatile, so a download
 * thread can update them while other threads read them. Only classes in this package can change
 * status or progress; any caller can set the caller's object.
 */
package com.bralerix.download.app;

/** State of one download: address, target file, status, bytes so far and the caller's object. */
public class DownloadInfo {
    /**
     * Statuses are plain ints. DownloadManager.start treats PREPARED and LOADING as already
     * running.
     */
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_PREPARED = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_SUCCESS = 3;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_CANCELED = 5;

    private final String url;
    private final String savePath;
    private volatile int status = STATUS_WAITING;
    private volatile long currentBytes;
    /**
     * -1 means the size is not known yet.
     */
    private volatile long totalBytes = -1;
    private Object downloadObj;

    public DownloadInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    void setProgress(long current, long total) {
        currentBytes = current;
        totalBytes = total;
    }

    /** Percent done, or -1 while the size is unknown. */
    public int getProgress() {
        // Example: 512 of 2048 bytes gives 25, because integer division rounds down.
        return totalBytes > 0 ? (int) (currentBytes * 100 / totalBytes) : -1;
    }

    public Object getDownloadObj() {
        return downloadObj;
    }

    public void setDownloadObj(Object downloadObj) {
        this.downloadObj = downloadObj;
    }
}

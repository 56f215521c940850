/*
 * Callback contract for Downloader, with one method per stage of a download. Some methods pass the
 * Downloader itself so the listener can act on it, and failed also passes an error code.
 */
package com.bralerix.download.app;

/** Told of a download's progress, on the download's own thread. */
public interface DownloadListener {
    void prepared(DownloadInfo downloadInfo);

    void processing(DownloadInfo downloadInfo);

    void success(Downloader downloader, DownloadInfo downloadInfo);

    void failed(Downloader downloader, DownloadInfo downloadInfo, int errorCode);

    void paused(Downloader downloader, DownloadInfo downloadInfo);

    void waited(DownloadInfo downloadInfo);

    void canceled(Downloader downloader, DownloadInfo downloadInfo);
}

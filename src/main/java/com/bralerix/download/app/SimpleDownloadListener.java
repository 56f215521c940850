/*
 * Implements every DownloadListener callback as an empty method, so a subclass overrides only the
 * steps it needs. Downloader calls prepared, processing, success, failed and canceled, and never
 * calls paused or waited.
 */
package com.bralerix.download.app;

/** A download listener that does nothing on each step; subclasses take the steps they need. */
public class SimpleDownloadListener implements DownloadListener {
    @Override
    public void prepared(DownloadInfo downloadInfo) {
    }

    @Override
    public void processing(DownloadInfo downloadInfo) {
    }

    @Override
    public void success(Downloader downloader, DownloadInfo downloadInfo) {
    }

    @Override
    public void failed(Downloader downloader, DownloadInfo downloadInfo, int errorCode) {
    }

    @Override
    public void paused(Downloader downloader, DownloadInfo downloadInfo) {
    }

    @Override
    public void waited(DownloadInfo downloadInfo) {
    }

    @Override
    public void canceled(Downloader downloader, DownloadInfo downloadInfo) {
    }
}

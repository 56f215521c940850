package com.bralerix.download.app;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the app's file downloads, a few at a time; one downloader per address while it runs. */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, Downloader> downloaders = new HashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** The running downloader of this address, or a new one saving to savePath; null without an address. */
    public synchronized Downloader fetchDownloader(String url, String savePath) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
            return null;
        }
        Downloader downloader = downloaders.get(url);
        if (downloader == null) {
            downloader = new Downloader(url, savePath);
            downloaders.put(url, downloader);
        }
        return downloader;
    }

    public synchronized Downloader getDownloader(String url) {
        return downloaders.get(url);
    }

    /** Queues the downloader unless it is already queued or running. */
    public void start(Downloader downloader) {
        int status = downloader.getLoadInfo().getStatus();
        if (status == DownloadInfo.STATUS_PREPARED || status == DownloadInfo.STATUS_LOADING) {
            return;
        }
        downloader.getLoadInfo().setStatus(DownloadInfo.STATUS_PREPARED);
        executor.execute(downloader);
    }

    synchronized void remove(Downloader downloader) {
        downloaders.remove(downloader.getLoadInfo().getUrl());
    }
}

/*
 * Runs one HTTP GET on the calling thread and reports each step to the registered listeners:
 * prepared first, then processing after each chunk is written, then failed, canceled or success.
 * The body is streamed into a sibling .tmp file and moved onto the target path only after the
 * whole body has been read. cancel() only sets a flag, which the read loop checks between chunks.
 * Every exit path disconnects the connection and passes this downloader to
 * DownloadManager.getInstance().remove.
 */
package com.bralerix.download.app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One HTTP download into a file. The body goes to {@code <path>.tmp} and is renamed to the target
 * only when complete, so a failed or cancelled download never leaves a partial target file.
 */
public class Downloader implements Runnable {
    public static final int ERROR_HTTP = 1;
    public static final int ERROR_IO = 2;

    private final DownloadInfo loadInfo;
    /**
     * Copy-on-write, so each dispatch loop walks a snapshot and a listener added from another
     * thread during a download does not disturb a loop in progress.
     */
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile because cancel() is called from a different thread than run(), and the loop must
     * see the change.
     */
    private volatile boolean canceled;
    /**
     * Only stored and returned here; nothing in this class orders work by it.
     */
    private int priority;

    public Downloader(String url, String savePath) {
        loadInfo = new DownloadInfo(url, savePath);
    }

    public DownloadInfo getLoadInfo() {
        return loadInfo;
    }

    public void putListener(DownloadListener listener) {
        // Null and an already registered listener are ignored, so each listener hears each event
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void cancel() {
        canceled = true;
    }

    @Override
    public void run() {
        loadInfo.setStatus(DownloadInfo.STATUS_PREPARED);
        for (DownloadListener l : listeners) {
            l.prepared(loadInfo);
        }
        File target = new File(loadInfo.getSavePath());
        File tmp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            connection = (HttpURLConnection) new URL(loadInfo.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // Integer division keeps only the status class. For example, 200 and 206 give 2 and
            // the download goes on, while 404 gives 4 and fails with ERROR_HTTP before any file is
            // opened.
            if (code / 100 != 2) {
                finishFailed(ERROR_HTTP);
                return;
            }
            // This is -1 when the server sends no length, and it is passed to setProgress
            // unchanged.
            long total = connection.getContentLengthLong();
            loadInfo.setStatus(DownloadInfo.STATUS_LOADING);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked after a read returns, so a cancel takes effect within one 8192-byte
                    // chunk, or once a blocked read ends or times out.
                    if (canceled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    loadInfo.setProgress(done, total);
                    for (DownloadListener l : listeners) {
                        l.processing(loadInfo);
                    }
                }
            }
            // By this point try-with-resources has closed both streams, so the tmp file can be
            // deleted.
            if (canceled) {
                tmp.delete();
                loadInfo.setStatus(DownloadInfo.STATUS_CANCELED);
                for (DownloadListener l : listeners) {
                    l.canceled(this, loadInfo);
                }
                return;
            }
            // The old target is removed first because File.renameTo can fail when the destination
            // exists. A failed rename reports ERROR_IO.
            target.delete();
            if (!tmp.renameTo(target)) {
                finishFailed(ERROR_IO);
                return;
            }
            loadInfo.setStatus(DownloadInfo.STATUS_SUCCESS);
            for (DownloadListener l : listeners) {
                l.success(this, loadInfo);
            }
        } catch (IOException | RuntimeException e) {
            // Reached on a malformed URL, on a non-HTTP URL whose cast fails, on timeouts and on
            // disk errors, all of which are reported as ERROR_IO.
            tmp.delete();
            finishFailed(ERROR_IO);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Runs on success, failure, HTTP error and cancel alike.
            DownloadManager.getInstance().remove(this);
        }
    }

    private void finishFailed(int errorCode) {
        loadInfo.setStatus(DownloadInfo.STATUS_FAILED);
        for (DownloadListener l : listeners) {
            l.failed(this, loadInfo, errorCode);
        }
    }
}

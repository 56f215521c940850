/*
 * Downloads one URL to a file on a new thread for each download() call, copying through an 8 KB
 * buffer and posting progress to the main looper. The setters chain and must all be called before
 * download(), because the thread reads the fields once it starts. The callback receives rising
 * percents up to 99 while bytes arrive, then 100 after the stream closes, or 0 with the exception
 * on any failure.
 */
package com.bralerix.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file from a URL to a local path off the main thread, reporting whole-percent
 * progress (and a failure) on the main thread.
 */
public class IFile {

    public interface ProgressCallback {
        void progress(int progress, Exception e, IFile file);
    }

    /**
     * Created when the class loads and shared by every instance; all callbacks run on the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String mUrl;
    private String mLocalPath;
    private ProgressCallback mCallback;

    public IFile setUrl(String url) {
        mUrl = url;
        return this;
    }

    public IFile setLocalPath(String localPath) {
        mLocalPath = localPath;
        return this;
    }

    public IFile setProgressCallback(ProgressCallback callback) {
        mCallback = callback;
        return this;
    }

    public String getLocalPath() {
        return mLocalPath;
    }

    public void download() {
        new Thread(this::run, "ifile-download").start();
    }

    private void run() {
        try {
            if (mUrl == null || mLocalPath == null) throw new IllegalStateException("no url or path");
            File target = new File(mLocalPath);
            File parent = target.getParentFile();
            // The result of mkdirs is not checked; a failure shows up when FileOutputStream opens
            // the file.
            if (parent != null && !parent.exists()) parent.mkdirs();
            // try-with-resources closes the response and its body even when an exception is
            // thrown.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(mUrl).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length, so progress then stays at 0
                // until the final 100.
                long total = response.body().contentLength();
                long done = 0;
                int last = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // Capped at 99 so that 100 is reported only once the file is fully
                        // written. Example: 5000 of 20000 bytes gives 25.
                        int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                        // Only a changed percent is posted, so there is at most one message per
                        // whole percent.
                        if (percent != last) {
                            last = percent;
                            post(percent, null);
                        }
                    }
                }
            }
            post(100, null);
        } catch (Exception e) {
            // Any failure, including a response outside 2xx, reports progress 0 together with the
            // exception.
            post(0, e);
        }
    }

    private void post(int progress, Exception e) {
        // With no callback set, progress reports are simply dropped.
        if (mCallback != null) MAIN.post(() -> mCallback.progress(progress, e, this));
    }
}

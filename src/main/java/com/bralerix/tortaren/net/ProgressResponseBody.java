/*
 * Wraps an OkHttp response body so that reading it goes through a ProgressSource, which is built
 * with this body and the wrapped source. Content type and length come straight from the wrapped
 * body. The static getters expose the wrapped body and the listener to code outside the class.
 */
package com.bralerix.tortaren.net;

import androidx.annotation.Nullable;

import app.progress.ProgressSource;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/** A response body whose reads report the download's progress to a listener (through {@link ProgressSource}). */
public class ProgressResponseBody extends ResponseBody {
    /** Told after each read: the bytes read so far, the body's length (-1 if unknown), whether it ended. */
    public interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }

    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    /**
     * Null until source() is first called.
     */
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    public static ProgressListener getProgressListener(ProgressResponseBody body) {
        return body.progressListener;
    }

    public static ResponseBody getResponseBody(ProgressResponseBody body) {
        return body.responseBody;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is wrapped and buffered only once and then cached, so repeated
        // source() calls share one ProgressSource instead of starting a second read of the body.
        if (source == null) {
            source = Okio.buffer(new ProgressSource(this, responseBody.source()));
        }
        return source;
    }
}

/*
 * Forwarding source that counts bytes as they are read and, on every read, reports the running
 * total, the body's content length and an end-of-stream flag to the response body's progress
 * listener.
 */
package app.progress;

import com.bralerix.tortaren.net.ProgressResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody responseBody;
    public long bytesRead = 0L;

    public ProgressSource(ProgressResponseBody progressResponseBody, Source source) {
        super(source);
        this.responseBody = progressResponseBody;
    }

    @Override // okio.ForwardingSource, okio.Source
    public final long read(Buffer buffer, long j) throws IOException {
        long read = super.read(buffer, j);
        // The -1 end-of-stream result adds nothing, so the last report carries the full count with
        // the done flag true.
        this.bytesRead += read != -1 ? read : 0L;
        ProgressResponseBody progressResponseBody = this.responseBody;
        ProgressResponseBody.getProgressListener(progressResponseBody).update(this.bytesRead, ProgressResponseBody.getResponseBody(progressResponseBody).contentLength(), read == -1);
        return read;
    }
}

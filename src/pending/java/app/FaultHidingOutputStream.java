/*
 * Wraps an editor's file stream so that write, flush and close never throw. Each IOException is
 * caught and recorded by setting the editor's error flag through markError, so callers must check
 * that flag to learn that a write failed. Whole-array writes inherited from FilterOutputStream
 * reach the overridden range write.
 */
package app;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class FaultHidingOutputStream extends FilterOutputStream {
    public final DiskCache.Editor editor;

    public FaultHidingOutputStream(DiskCache.Editor editor, FileOutputStream out) {
        super(out);
        this.editor = editor;
    }

    @Override // java.io.FilterOutputStream
    public final void write(int oneByte) {
        try {
            this.out.write(oneByte);
        } catch (IOException e) {
            DiskCache.Editor.markError(this.editor, true);
        }
    }

    @Override // java.io.FilterOutputStream
    public final void write(byte[] buffer, int offset, int length) {
        try {
            // Forwards the whole range in one call rather than using FilterOutputStream's
            // byte-by-byte default.
            this.out.write(buffer, offset, length);
        } catch (IOException e) {
            DiskCache.Editor.markError(this.editor, true);
        }
    }

    @Override // java.io.FilterOutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        try {
            this.out.close();
        } catch (IOException e) {
            DiskCache.Editor.markError(this.editor, true);
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream, java.io.Flushable
    public final void flush() {
        try {
            this.out.flush();
        } catch (IOException e) {
            DiskCache.Editor.markError(this.editor, true);
        }
    }
}

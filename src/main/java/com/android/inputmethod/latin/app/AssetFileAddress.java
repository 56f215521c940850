/*
 * Immutable address of a dictionary within a file, made only through two factories that return
 * null when the path is not an existing regular file.
 */
package com.android.inputmethod.latin.app;

import java.io.File;

/** A file, or a part of one (offset, length), that holds a dictionary. */
public final class AssetFileAddress {
    public final String filename;
    public final long offset;
    public final long length;

    private AssetFileAddress(String filename, long offset, long length) {
        this.filename = filename;
        this.offset = offset;
        this.length = length;
    }

    /** The whole file, or null when there is no such file. */
    public static AssetFileAddress makeFromFileName(String filename) {
        if (filename == null || filename.isEmpty()) {
            return null;
        }
        File f = new File(filename);
        // Offset 0 and the file's current length cover the whole file; a directory or a missing
        // path gives null.
        return f.isFile() ? new AssetFileAddress(filename, 0L, f.length()) : null;
    }

    public static AssetFileAddress makeFromFileNameAndOffset(String filename, long offset, long length) {
        // Only the path is checked; offset and length are stored as passed in.
        if (filename == null || !new File(filename).isFile()) {
            return null;
        }
        return new AssetFileAddress(filename, offset, length);
    }
}

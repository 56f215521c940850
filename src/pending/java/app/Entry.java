/*
 * Tracks one cache key: its per-value lengths, its readability, its current editor and its
 * sequence number, with file paths derived from the cache directory. For key "abc" and index 1,
 * the clean file is "abc.1" and the dirty file is "abc.1.tmp".
 */
package app;

import java.io.File;

public final class Entry {
    public final DiskCache cache;
    public DiskCache.Editor currentEditor;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public long sequenceNumber;

    public Entry(DiskCache diskCache, String str) {
        this.cache = diskCache;
        this.key = str;
        // Holds one length slot per value, sized from the cache's value count at creation.
        this.lengths = new long[DiskCache.valueCount(diskCache)];
    }

    public final String lengthsToString() {
        // Puts a space before each length, so {12, 0} yields " 12 0".
        StringBuilder sb = new StringBuilder();
        for (long j : this.lengths) {
            sb.append(' ');
            sb.append(j);
        }
        return sb.toString();
    }

    public final File getDirtyFile(int i) {
        DiskCache diskCache = this.cache;
        return new File(DiskCache.directory(diskCache), this.key + "." + i + ".tmp");
    }

    public final File getCleanFile(int i) {
        DiskCache diskCache = this.cache;
        return new File(DiskCache.directory(diskCache), this.key + "." + i);
    }
}

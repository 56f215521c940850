/*
 * Runs cache maintenance while holding the cache's monitor, so it cannot interleave with other
 * code synchronized on the same instance. When a journal writer exists, it trims the cache to size
 * and rebuilds the journal if one is required. Always returns null.
 */
package app;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CleanupCallable implements Callable {
    public final DiskCache diskCache;

    public CleanupCallable(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        synchronized (this.diskCache) {
            if (DiskCache.journalWriter(this.diskCache) != null) {
                DiskCache.trimToSize(this.diskCache);
                if (DiskCache.journalRebuildRequired(this.diskCache)) {
                    DiskCache.rebuildJournal(this.diskCache);
                    // Resets the redundant-operation counter after the rebuild so the next rebuild
                    // check counts from zero.
                    DiskCache.setRedundantOpCount(this.diskCache, 0);
                }
            }
        }
        return null;
    }
}

/*
 * Robolectric shadow for WallpaperManager that keeps the last bitmap passed to setBitmap or
 * setStream in static fields chosen by the flag, so tests can read it back.
 */
package com.bralerix.testing;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow that keeps the wallpaper the app sets. Robolectric 4.18.1's own ShadowWallpaperManager
 * cannot load on SDK 35 (it names android.app.wallpaper.WallpaperDescription of SDK 36).
 */
@Implements(WallpaperManager.class)
public class RecordingWallpaperManager {
    /**
     * volatile so that a write from any thread is seen by the test thread; values outlive a test
     * until reset is called.
     */
    public static volatile Bitmap system;
    public static volatile Bitmap lock;

    public static void reset() {
        system = null;
        lock = null;
    }

    private static int keep(Bitmap bitmap, int which) {
        // When which is FLAG_SYSTEM | FLAG_LOCK, the same bitmap is stored in both fields;
        // returning 1 gives callers a nonzero wallpaper id.
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) system = bitmap;
        if ((which & WallpaperManager.FLAG_LOCK) != 0) lock = bitmap;
        return 1;
    }

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
        return keep(bitmap, which);
    }

    @Implementation
    protected int setStream(InputStream stream, Rect visibleCropHint, boolean allowBackup, int which) {
        // The stream is decoded first, so a stream that does not decode stores null.
        return keep(BitmapFactory.decodeStream(stream), which);
    }
}

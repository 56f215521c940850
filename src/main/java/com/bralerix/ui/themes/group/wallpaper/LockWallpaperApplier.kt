/*
 * Sets lockContent as the lock-screen static wallpaper when isAbove23 holds, then calls
 * notifyApplied(0) whether or not anything was set.
 */
package com.bralerix.ui.themes.group.wallpaper

import android.app.WallpaperManager

private suspend fun ThemePackWallpaperDetailViewModel1.LockWallpaperApplier() {
    if (isAbove23()) {
        wallPackContent.lockContent?.let { staticWallpaper ->
            setStaticWall(staticWallpaper, WallpaperManager.FLAG_LOCK)
        }
    }
    notifyApplied(0)
}

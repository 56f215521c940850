/*
 * Applies one wallpaper, picking the content and flag by API level, then unlocks the pack content
 * whichever branch ran, cancellation included.
 */
package com.bralerix.ui.themes.group.wallpaper

import android.os.Build
import com.bralerix.data.model.pack.WallContent
import com.bralerix.data.source.local.ThemePackWallpaperLocalDataSource

internal suspend fun ThemePackWallpaperDetailViewModel.applyWallpaperAction(
    lockContent: WallContent?, wallContent: WallContent?
) {
    // From API 24 the lock content wins when both are given; below it the wall content wins and
    // apply is called without a flag.
    if (Build.VERSION.SDK_INT >= 24) {
        // 2 and 1 match WallpaperManager.FLAG_LOCK and WallpaperManager.FLAG_SYSTEM
        if (lockContent != null) {
            apply(lockContent, 2)
        } else if (wallContent != null) {
            apply(wallContent, 1)
        } else {
            onApplyCanceled()
        }
    } else if (wallContent != null) {
        apply(wallContent)
    } else if (lockContent != null) {
        apply(lockContent)
    } else {
        onApplyCanceled()
    }
    ThemePackWallpaperLocalDataSource.unlockWallPackContent(wallPackContent)
}

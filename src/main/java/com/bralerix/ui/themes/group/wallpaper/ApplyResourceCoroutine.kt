/*
 * Applies wallPackContent through the branch isAbove23 picks, then marks that same content
 * unlocked in the local data source.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.bralerix.data.source.local.ThemePackWallpaperLocalDataSource

suspend fun ThemePackWallpaperDetailViewModel1.applyResourceCoroutine() {
    if (isAbove23()) {
        startApplyAbove23(wallPackContent)
    } else {
        startApply23(wallPackContent)
    }
    ThemePackWallpaperLocalDataSource.unlockWallPackContent(wallPackContent)
}

/*
 * Sets _unlockState to 3 when the stored unlocked contents contain wallPackContent (matched with
 * equals), otherwise to 1.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.bralerix.data.source.local.ThemePackWallpaperLocalDataSource

suspend fun ThemePackWallpaperDetailViewModel1.checkUnlockState() {
    if (ThemePackWallpaperLocalDataSource.getUnlockedWallContents().contains(wallPackContent)) {
        _unlockState.value = 3
    } else {
        _unlockState.value = 1
    }
}

/*
 * Same check as checkUnlockState, on ThemePackWallpaperDetailViewModel: _unlockState becomes 3
 * when wallPackContent is stored as unlocked, else 1.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.bralerix.data.source.local.ThemePackWallpaperLocalDataSource

suspend fun ThemePackWallpaperDetailViewModel.updateUnlockState() {
    if (ThemePackWallpaperLocalDataSource.getUnlockedWallContents().contains(wallPackContent)) {
        _unlockState.value = 3
    } else {
        _unlockState.value = 1
    }
}

/*
 * Records the view model's wallPackContent as unlocked through the local data source.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.bralerix.data.source.local.ThemePackWallpaperLocalDataSource

internal suspend fun ThemePackWallpaperDetailViewModel.unlockPackAction(
) {
    ThemePackWallpaperLocalDataSource.unlockWallPackContent(wallPackContent)
}

/*
 * Fetches the pack's lockContent through download and passes its nullable result on unchanged.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.kk.wallpaper.pack.WallpaperContent

internal suspend fun ThemePackWallpaperDetailViewModel.downloadLockContentAction(
) : WallpaperContent? {
    return download(wallPackContent.lockContent)
}

/*
 * Fetches the pack's wallContent through download and passes its nullable result on unchanged.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.kk.wallpaper.pack.WallpaperContent

internal suspend fun ThemePackWallpaperDetailViewModel.downloadWallContentAction(
) : WallpaperContent? {
    return download(wallPackContent.wallContent)
}

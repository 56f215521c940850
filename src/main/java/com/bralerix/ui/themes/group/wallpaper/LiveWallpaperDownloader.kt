/*
 * Downloads the live wallpaper, or returns null without downloading when wallContent is absent.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.kk.wallpaper.pack.WallpaperContent

internal suspend fun ThemePackWallpaperDetailViewModel1.LiveWallpaperDownloader(): WallpaperContent? =
    wallPackContent.wallContent?.let {
        downloadLive(it)
    }

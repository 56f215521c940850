/*
 * Downloads the lock-screen content via download, passing lockContent even when null.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.kk.wallpaper.pack.WallpaperContent

internal suspend fun ThemePackWallpaperDetailViewModel1.LockWallpaperDownloader(): WallpaperContent? =
    download(wallPackContent.lockContent)

/*
 * Private extension that calls download with null, returning its nullable content.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.kk.wallpaper.pack.WallpaperContent

private suspend fun ThemePackWallpaperDetailViewModel1.DownloadContinuation(): WallpaperContent? =
    download(null)

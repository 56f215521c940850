/*
 * Private extension that calls downloadLive with null and returns its nullable result.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.kk.wallpaper.pack.WallpaperContent

private suspend fun ThemePackWallpaperDetailViewModel1.LiveDownloadContinuation(): WallpaperContent? = downloadLive(null)

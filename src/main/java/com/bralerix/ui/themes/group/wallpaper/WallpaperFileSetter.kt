/*
 * Downloads url to a file and applies it with MODE; a null file ends the call without setting
 * anything.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.kk.wallpaper.pack.download
import com.kk.wallpaper.pack.setAsWallpaper

private suspend fun ThemePackWallpaperDetailViewModel1.WallpaperFileSetter(
    url: String,
    MODE: Int
) {
    val file = url.download(context)
    if (file == null) return
    setAsWallpaper(context, file, MODE)
}

/*
 * Downloads url and sets the resulting file as wallpaper with flags; a null download result sets
 * nothing.
 */
package com.bralerix.ui.themes.group.wallpaper

import com.kk.wallpaper.pack.download
import com.kk.wallpaper.pack.setAsWallpaper

internal suspend fun ThemePackWallpaperDetailViewModel.setWallpaperAction(
    url: String, flags: Int?
) {
    url.download(context)?.let { wallFile ->
        setAsWallpaper(context, wallFile, flags)
    }
}

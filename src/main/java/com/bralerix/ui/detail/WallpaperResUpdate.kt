/*
 * Passes the view model's current wallpaper to updateWallpaperRes and returns its result.
 */
package com.bralerix.ui.detail

import com.bralerix.data.model.wallpaper.Wallpaper

class WallpaperResUpdate(private val viewModel: WallpaperDetailViewModel) {
    suspend fun update(): Wallpaper? {
        return viewModel.updateWallpaperRes(viewModel.wallpaper)
    }
}

/*
 * Fetches the wallpaper's resource and downloads its content as the preview, holding the
 * initializing flag true throughout; a null resource ends early with the error flag set.
 */
package com.bralerix.ui.wallpaper.detail

import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.set
import com.bralerix.data.source.WallpaperRepository

suspend fun InitializeWallpaperJob(model: WallpaperDetailPreviewViewModel, wallpaper: Wallpaper)  {
        model._initializing.value = true
        model._isError.value = false
        val wallpaperRes = WallpaperRepository.getWallpaperResource(wallpaper)
        if (wallpaperRes == null) {
            model._initializing.value = false
            model._isError.value = true
            return
        }
        // Carries the passed wallpaper's state over to the fetched resource before storing it.
        wallpaperRes.state.set(wallpaper.state)
        model.wallpaperRes = wallpaperRes
        model.updateWallpaperStatus()
        model._previewWallpaper.value = model.download(wallpaperRes.content)
        model._initializing.value = false
}

/*
 * Returns detail wallpapers for viewModel.offset from WallpaperRepository, or null when the
 * repository gives none.
 */
package com.bralerix.ui.detail

import com.bralerix.data.model.wallpaper.WallpaperData
import com.bralerix.data.source.WallpaperRepository

class WallpaperDetailFetch(private val viewModel: WallpaperDetailViewModel) {
    suspend fun fetch(): WallpaperData? {
        return WallpaperRepository.getDetailWallpapers(viewModel.offset)
    }
}

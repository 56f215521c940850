/*
 * Downloads the source, then sets the result as wallpaper for the target; a null download sets
 * nothing.
 */
package com.bralerix.ui.wallpaper.setup

import com.kk.wallpaper.pack.download

suspend fun setDownloadedWallpaper(viewModel: WallpaperSetupViewModel, source: String, target: Int?) {
    source.download(viewModel.context)?.let {
        com.kk.wallpaper.pack.setAsWallpaper(viewModel.context, it, target)
    }
}

package com.bralerix.ui.wallpaper.setup

/**
 * Applies the wallpaper only when download returns a result; a null download is silently skipped.
 */
suspend fun setDownloadedWallpaper(viewModel: WallpaperSetupViewModel, source: String, target: Int?) {
    com.kk.wallpaper.pack.download(source, viewModel.context)?.let {
        com.kk.wallpaper.pack.setAsWallpaper(viewModel.context, it, target)
    }
}

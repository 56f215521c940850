/*
 * Re-runs the view model's video wallpaper setter with a null argument.
 */
package com.bralerix.ui.wallpaper.setup

suspend fun resumeVideoWallpaper(viewModel: WallpaperSetupViewModel) {
    viewModel.setVideoWallpaper(null)
}

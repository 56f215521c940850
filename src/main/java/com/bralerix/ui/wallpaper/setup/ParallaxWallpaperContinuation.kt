/*
 * Re-runs the view model's parallax wallpaper setter with a null argument.
 */
package com.bralerix.ui.wallpaper.setup

suspend fun resumeParallaxWallpaper(viewModel: WallpaperSetupViewModel) {
    viewModel.setParallaxWallpaper(null)
}

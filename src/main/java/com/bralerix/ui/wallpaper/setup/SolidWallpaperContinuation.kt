/*
 * Re-runs the view model's solid wallpaper setter with both arguments null.
 */
package com.bralerix.ui.wallpaper.setup

suspend fun resumeSolidWallpaper(viewModel: WallpaperSetupViewModel) {
    viewModel.setSolidWallpaper(null, null)
}

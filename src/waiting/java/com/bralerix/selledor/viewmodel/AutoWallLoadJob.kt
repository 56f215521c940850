package com.bralerix.selledor.viewmodel

import app.selledor.load as loadAutoWallpaper
import kotlinx.coroutines.CoroutineScope

/** The launch block of AutoWallpaperViewModel.load(): fetches the wallpaper and its images. */
internal class AutoWallLoadJob(
    private val viewModel: AutoWallpaperViewModel,
    @Suppress("unused") private val unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadAutoWallpaper()
    }
}

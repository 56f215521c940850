package com.bralerix.ui.main.wallpaper

import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.source.local.WallpapersLocalDataSource
import com.bralerix.data.source.sync

/** Reloads the local wallpapers and publishes the positions that changed against [items]. */
class SyncWallpapersLambda(
    private val viewModel: WallpapersViewModel,
    private val items: List<Wallpaper>,
) {
    /**
     * Compares the list held at construction with a fresh local load, so [items] must be the list
     * currently shown for the published positions to be right.
     */
    suspend fun sync() {
        val new = WallpapersLocalDataSource.getWallpapers()
        viewModel._changedPositions.value = sync(items, new)
    }
}

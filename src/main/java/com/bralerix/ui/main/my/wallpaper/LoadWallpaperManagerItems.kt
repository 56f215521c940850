/*
 * Builds the My wallpapers list from three local sources and posts it, with an empty flag, to the
 * view model's LiveData.
 */
package com.bralerix.ui.main.my.wallpaper

import com.bralerix.data.model.wallpaper.toAutoManagerItems
import com.bralerix.data.model.wallpaper.toManagerItems
import com.bralerix.data.model.wallpaper.toPackManagerItems
import com.bralerix.data.source.local.ThemePackWallpaperLocalDataSource
import com.bralerix.data.source.local.WallpapersLocalDataSource
import com.bralerix.selledor.AutoWallpaperLocalDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The body of fetchWallpapers(): the stored wallpapers, automatic-change sets and theme-pack halves. */
suspend fun WallpaperManagerViewModel.loadWallpaperManagerItems() {
    // Only this read moves to the IO dispatcher; the other two sources are read on the caller's
    // dispatcher.
    val wallpapers = withContext(Dispatchers.IO) { WallpapersLocalDataSource.getWallpapers() }
    val items = wallpapers.toManagerItems() +
        AutoWallpaperLocalDataSource.getUnlockedList().toAutoManagerItems() +
        ThemePackWallpaperLocalDataSource.getUnlockedWallContents().toPackManagerItems()
    // LiveData value writes need the main thread, so the caller must run this there.
    _wallpaperItems.value = items
    _empty.value = items.isEmpty()
}

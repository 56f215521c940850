/*
 * Fetches the next page of home wallpapers from viewModel.offset, appends every section's items to
 * the current list with the loading marker removed, and publishes it. A null response stops
 * further loading; otherwise the new offset is stored.
 */
package com.bralerix.ui.detail

import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.toItems
import com.bralerix.data.source.WallpaperRepository

class LoadMoreCoroutine(private val viewModel: WallpaperDetailViewModel) {
    suspend fun load() {
        val wallpaperData = WallpaperRepository.getHomeWallpapers(viewModel.offset)
        // A null list returns before hasLoadMore is cleared.
        val initialItems = viewModel._items.value ?: return
        val items = initialItems.minus(LoadingItem).toMutableList()
        if (wallpaperData == null) {
            viewModel.hasContinueLoadMore = false
        } else {
            val tempItems = wallpaperData.sections.flatMap { section -> section.items }
            items.addAll(tempItems.toItems())
            // An offset of -1 marks the last page
            viewModel.hasContinueLoadMore = wallpaperData.offset != -1
            viewModel.offset = wallpaperData.offset
        }
        viewModel._items.value = items
        viewModel.hasLoadMore = false
    }
}

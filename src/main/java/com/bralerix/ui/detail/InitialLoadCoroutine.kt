/*
 * Starts the detail fetch and the wallpaper resource update concurrently in the caller's scope. It
 * then rebuilds the item list without loading markers, in this order: the updated preview, a
 * native ad, then the first section's title and items. The list goes to viewModel._items and
 * hasLoadInitial is cleared.
 */
package com.bralerix.ui.detail

import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.toItems
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class InitialLoadCoroutine(private val viewModel: WallpaperDetailViewModel) {
    suspend fun CoroutineScope.load() {
        val wallpaperDataDeferred = async { WallpaperDetailFetch(viewModel).fetch() }
        val wallpaperResDeferred = async { WallpaperResUpdate(viewModel).update() }
        val wallpaperData = wallpaperDataDeferred.await()
        val wallpaperRes = wallpaperResDeferred.await()
        // A null list returns early, leaving hasLoadInitial unchanged.
        val initialItems = viewModel._items.value ?: return
        val items = initialItems.filter { it != LoadingItem }.toMutableList()
        // Replace the existing preview entry with the updated wallpaper
        wallpaperRes?.let {
            viewModel.wallpaper = it
            val index = items.indexOfFirst { (it as? WallpaperPreviewItem) != null }
            if (index >= 0) {
                items[index] = WallpaperPreviewItem(it)
            }
        }
        with(viewModel) { items.addNativeAd() }
        wallpaperData?.let { res ->
            viewModel.offset = res.offset
            // Only the first section is used; with none, the offset is still updated.
            val st = res.sections.firstOrNull() ?: return@let
            val tempItems = st.items.toItems()
            with(viewModel) { items.addTitle(st.title) }
            items.addAll(tempItems)
        }
        viewModel._items.value = items
        viewModel.hasLoadInitial = false
    }
}

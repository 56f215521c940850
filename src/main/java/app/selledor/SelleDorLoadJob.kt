/*
 * Loads the wallpaper for requestKey and builds one child item per image URL, reusing items
 * already stored as unlocked. New items are preselected when the wallpaper is not locked or the
 * user is VIP. Bottom state is refreshed only after the item list is published, and loading clears
 * last.
 */
package app.selledor

import com.bralerix.selledor.AutoWallpaperLocalDataSource
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.viewmodel.AutoWallpaperViewModel
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.data.source.WallpaperRepository

suspend fun AutoWallpaperViewModel.load() {
        val wallpaper = WallpaperRepository.getDetailWallpaper(requestKey)
        // A missing wallpaper and a null or empty image list both end with the error flag set and
        // no items.
        if (wallpaper == null || wallpaper.content?.imageList.isNullOrEmpty()) {
            _error.value = true
            _loading.value = false
            return
        }
        _item.value = wallpaper
        reportPageShow()
        val unlockedWallpapers = AutoWallpaperLocalDataSource.getUnlockedList()
        val unlockedWallpaper =
            unlockedWallpapers.firstOrNull { it.key == wallpaper.key }
        val items = mutableListOf<SelleDorChildItem>()
        wallpaper.content?.imageList?.forEach {
            // apply runs even on null, so the safe call resets loading only on a reused stored
            // item.
            val item = unlockedWallpaper?.list?.firstOrNull { i->i.url == it }.apply {
                this?.loading = false
            }
            // images not yet stored locally get a fresh item, preselected when usable
            val dataItem = item ?: SelleDorChildItem(it, wallpaper.lock).also { item ->
                if (!wallpaper.isLocked || isVip) {
                    item.select = true
                    if (item.isLocked) {
                        item.state.unlockedType = if (isVip) 9 else 1
                    }
                }
            }
            // This also covers reused items, so VIP status overrides any stored unlocked type.
            if (isVip && dataItem.isLocked) {
                dataItem.state.unlockedType =
                    9
            }
            items.add(dataItem)
        }
        _items.value = items
        refreshBottomState()
        _loading.value = false
    }

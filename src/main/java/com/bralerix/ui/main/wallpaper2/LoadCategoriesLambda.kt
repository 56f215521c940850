/*
 * Loads the home wallpaper categories into the view model and moves its data state from LOADING to
 * either ERROR or COMPLETE. Each repository section becomes a WallpaperCategory, and sections
 * whose layout equals selleDorLayout are tagged with the auto-wallpaper type. A DIY puzzle
 * category is then inserted before the list is published to _categories.
 */
package com.bralerix.ui.main.wallpaper2

import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.wallpaper.WallpaperCategory
import com.bralerix.data.source.WallpaperRepository
import com.bralerix.plugin.R
import com.bralerix.plugin.track.ResType
import com.bralerix.ui.common.ViewDataState

internal suspend fun HomeWallpaperViewModel.loadCategories() {
    _dataState.value = ViewDataState.LOADING
    WallpaperRepository.getHomeWallpaperCategories().let {
        // An empty result sets ERROR and leaves _categories as it was.
        _dataState.value = if (it.isEmpty()) {
            ViewDataState.ERROR
        } else {
            val list = it.map { section ->
                if (section.layout == selleDorLayout) {
                    WallpaperCategory(
                        section.key ?: "",
                        section.title ?: "",
                        ResType.AUTO_WALLPAPER.typeName
                    )
                } else {
                    WallpaperCategory(section.key ?: "", section.title ?: "")
                }
            }.toMutableList()
            // DIY goes third when there are at least two categories, otherwise at the end; for
            // example, one category gives index 1, right after it.
            val diyIndex = when(list.size) {
                0 -> 0
                1 -> 1
                else -> 2
            }
            list.add(diyIndex, WallpaperCategory(ResType.PUZZLE_WALLPAPER.typeName, ApplicationHelper.getInstance().context.getString(R.string.diy), ResType.PUZZLE_WALLPAPER.typeName))
            _categories.value = list
            ViewDataState.COMPLETE
        }
    }
}

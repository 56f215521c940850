/*
 * Fetches recommended categories, converts them with toLayoutList, and hands each layout item to
 * handlePageData; an empty fetch or a null layout list does nothing.
 */
package com.bralerix.ui.themes.download.recommend

import com.bralerix.data.model.dataset.toLayoutList
import com.bralerix.data.source.ThemeRepository
import com.bralerix.model.app.LayoutItem

internal suspend fun RecommendViewModel.loadRecommendCategories() {
    val recommendCategories = ThemeRepository.getRecommendCategories()
    if (recommendCategories.isEmpty()) {
        return
    }
    val appRoot = recommendCategories.toLayoutList()
    appRoot.layoutList?.forEach { item: LayoutItem ->
        handlePageData(item)
    }
}

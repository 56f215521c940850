/*
 * Appends a further hot page to _moreItems. A null or empty fetch publishes an empty list and
 * stops further loading.
 */
package com.bralerix.ui.main.home2

import com.bralerix.data.model.ThemePageItem

internal suspend fun ThemeList2HotViewModel.loadMoreHot() {
    val items = fetchThemeList()
    if (items.isNullOrEmpty()) {
        hasContinueLoadMore = false
        _moreItems.value = arrayListOf()
        hasAlreadyLoadMore = false
        return
    }
    hasContinueLoadMore = true
    _moreItems.value = wrapperItems(items.map {
        ThemePageItem(it)
    })
    pageIndex++
    pageOffset += items.size
    // Reset on both paths so another load may start.
    hasAlreadyLoadMore = false
}

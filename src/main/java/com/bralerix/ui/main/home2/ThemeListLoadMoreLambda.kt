/*
 * Fetches the next page into _moreItems. A null or empty result publishes an empty list and sets
 * hasContinueLoadMore to false.
 */
package com.bralerix.ui.main.home2

import com.bralerix.data.model.ThemePageItem

private suspend fun ThemeListViewModel.loadMoreThemeList() {
    val items = fetchThemeList()
    if (items.isNullOrEmpty()) {
        hasContinueLoadMore = false
        _moreItems.value = arrayListOf()
    } else {
        hasContinueLoadMore = true
        _moreItems.value = wrapperItems(items.map {
            ThemePageItem(it)
        })
        pageOffset += items.size
    }
    // Runs on both branches so a later load can begin.
    hasAlreadyLoadMore = false
}

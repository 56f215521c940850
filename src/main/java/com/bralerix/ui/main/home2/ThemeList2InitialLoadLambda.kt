/*
 * Loads the first theme page into _items, or flags _error when nothing comes back. Both paths
 * clear the loading flags.
 */
package com.bralerix.ui.main.home2

import com.bralerix.data.model.ThemePageItem

internal suspend fun ThemeList2ViewModel.loadInitialPage() {
    val items = fetchThemeList()
    if (items.isNullOrEmpty()) {
        _error.value = true
        _loading.value = false
        hasLoadingInitial = false
        return
    }
    _items.value = wrapperItems(items.map {
        ThemePageItem(it)
    })
    // The offset counts fetched items, not wrapped rows.
    pageIndex++
    pageOffset += items.size
    _loading.value = false
    hasLoadingInitial = false
}

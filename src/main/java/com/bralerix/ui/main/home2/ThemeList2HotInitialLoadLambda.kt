/*
 * Builds the first hot theme page: fetched items become ThemePageItem, getPairThemeList splits
 * them into two groups, and both are published to _items. Paging counters then advance.
 */
package com.bralerix.ui.main.home2

import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.ThemeTopItem

internal suspend fun ThemeList2HotViewModel.loadInitialHot() {
    val items = fetchThemeList()
    // A null or empty fetch flags _error and clears both loading flags.
    if (items.isNullOrEmpty()) {
        _error.value = true
        _loading.value = false
        hasLoadingInitial = false
        return
    }
    val wrapperThemeList = ArrayList<com.bralerix.data.model.Item>()

    val config = KeyboardHomeHelper.getConfig()
    val topItems = items.map { ThemePageItem(it) }
    val pair = getPairThemeList(topItems)
    // The ThemeTopItem header is added only when the first group has entries.
    if (pair.first.isNotEmpty()) {
        wrapperThemeList.add(ThemeTopItem(config, pair.first))
    }
    wrapperThemeList.addAll(wrapperItems(pair.second))
    _items.value = wrapperThemeList
    pageIndex++
    pageOffset += items.size
    _loading.value = false
    hasLoadingInitial = false
}

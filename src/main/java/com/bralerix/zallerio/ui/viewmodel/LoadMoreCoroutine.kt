/*
 * Publishes the next page with ads merged in, or an empty list, then clears loadingMore.
 */
package com.bralerix.zallerio.ui.viewmodel

internal suspend fun ZalleRioListViewModel.loadMoreItems() {
    val items = getItems()
    if (items.isEmpty()) {
        _moreItems.value = ArrayList()
    } else {
        val mergeItems = items.toMutableList()
        _moreItems.value = addAdItems(mergeItems)
    }
    loadingMore = false
}

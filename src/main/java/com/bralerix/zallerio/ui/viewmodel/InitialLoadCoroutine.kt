/*
 * Fills the list on first load: with no key set it adopts the first remote category, then
 * publishes items with ads merged in, or sets the error flag when none arrive.
 */
package com.bralerix.zallerio.ui.viewmodel

import com.bralerix.data.source.remote.DatasetRemoteDataSource

internal suspend fun ZalleRioListViewModel.initialLoad() {
    val key = key
    if (key.isEmpty()) {
        val category = DatasetRemoteDataSource.getCategories(
            "zalleRio",
            "fonts"
        ).firstOrNull()
        // With no categories, key and name both stay empty.
        val newKey = category?.key ?: ""
        this.key = newKey
        this.name = category?.name ?: ""
    }

    val items = getItems()
    val mergeItems = ArrayList(items)

    if (items.isEmpty()) {
        _error.value = true
    } else {
        _items.value = addAdItems(mergeItems)
    }
    _initialLoading.value = false
}

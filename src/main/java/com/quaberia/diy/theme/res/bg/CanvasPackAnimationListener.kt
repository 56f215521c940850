/*
 * Fetches a page of backgrounds from BackgroundViewModel and publishes it to _backgrounds, merging
 * it after the items already shown, then clears loadingMore.
 */
package com.quaberia.diy.theme.res.bg

import com.bralerix.data.model.LoadingItem

internal class CanvasPackAnimationListener(
    private val model: BackgroundViewModel,
) {
    /**
     * 拉取列表
     */
    suspend fun run() {
        var list: MutableList<Any> = model.getBackgroundList()
        val currentItems = model._backgrounds.value
        val outData = model._backgrounds
        if (currentItems != null && currentItems.isNotEmpty()) {
            // The first LoadingItem placeholder is dropped before appendLastGroupItems merges the
            // new page in.
            val mergedList = (currentItems - LoadingItem).toMutableList()
            model.appendLastGroupItems(mergedList, list)
            list = mergedList
        }
        outData.value = list
        model.loadingMore = false
    }
}

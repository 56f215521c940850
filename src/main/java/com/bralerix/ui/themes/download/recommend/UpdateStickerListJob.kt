/*
 * Updates the items' added status, then publishes addMoreItem's result to _stickerList.
 */
package com.bralerix.ui.themes.download.recommend

import com.bralerix.ui.list.StickerResViewItem

internal suspend fun RecommendViewModel.updateStickerListJob(items: List<StickerResViewItem>) {
    updateAddedStatus(items)
    _stickerList.value = addMoreItem(items)
}

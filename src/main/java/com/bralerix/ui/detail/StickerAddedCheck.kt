package com.bralerix.ui.detail

import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.ResStickerItem
import com.bralerix.manager.Sticker2Manager
import com.bralerix.ui.list.StickerResViewItem

class StickerAddedCheck(private val stickerItem: ResStickerItem) {
    /**
     * Queries every saved group on each call and pairs the resource with the resulting added flag.
     */
    suspend fun check(): StickerResViewItem {
        val stickerGroups = Sticker2Manager.getInstance().queryAll(ApplicationHelper.getInstance().context)
        // The sticker counts as added when a saved group has the same key
        val isAdded = stickerGroups.any { stickerGroup -> stickerGroup?.key == stickerItem.key }
        return StickerResViewItem(stickerItem, isAdded)
    }
}

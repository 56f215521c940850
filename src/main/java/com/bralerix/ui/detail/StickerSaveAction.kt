/*
 * Converts the sticker resource into a sticker group using the view model's size info and saves it
 * through Sticker2Manager. A successful save sends a local broadcast announcing the added sticker.
 * Without an application context nothing happens.
 */
package com.bralerix.ui.detail

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.ResStickerItem
import com.bralerix.manager.Sticker2Manager

class StickerSaveAction(
    private val viewModel: StickerDetailViewModel,
    private val stickerItem: ResStickerItem
) {
    suspend fun save() {
        val context = ApplicationHelper.getInstance().context ?: return
        val sizeInfo = viewModel.getStickerSizeInfo(stickerItem)
        val stickerGroup = stickerItem.toStickerGroup(sizeInfo)
        val sticker2Manager = Sticker2Manager.getInstance()
        if (sticker2Manager.save(context, stickerGroup)) {
            val intent = Intent("com.ikeyboard.theme.pastel.girly.sticker_added")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}

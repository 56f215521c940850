/*
 * Reads the sticker extra from the intent, accepting a wrapped view item or a bare resource, and
 * stores it on the view model. If it holds a resource, it publishes it and initializes its status;
 * the page show is reported regardless.
 */
package com.bralerix.ui.detail

import android.content.Intent
import android.os.Parcelable

import com.bralerix.data.model.ResStickerItem
import com.bralerix.ui.list.StickerResViewItem

class StickerDetailInitializer(
    private val intent: Intent?,
    private val viewModel: StickerDetailViewModel
) {
    suspend fun initialize() {
        val resItem = intent?.getParcelableExtra<Parcelable>("extra_sticker_res")
        if (resItem is StickerResViewItem) {
            viewModel.resItem = resItem
        }
        // A bare sticker resource is wrapped together with its added state
        if (resItem is ResStickerItem) {
            viewModel.resItem = viewModel.wrapStickerRes(resItem)
        }
        viewModel.resItem?.res?.let {
            viewModel._stickerItem.value = it
            viewModel.initStickerStatus()
        }
        viewModel.reportPageShow(intent)
    }
}

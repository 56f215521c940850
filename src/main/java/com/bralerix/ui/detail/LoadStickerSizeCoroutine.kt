/*
 * Loads the sticker as a bitmap through Glide, blocking until it arrives, and reports its width,
 * height and byte count; any exception returns the view model's default size instead.
 */
package com.bralerix.ui.detail

import com.bumptech.glide.Glide
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.ResStickerElement
import com.bralerix.data.model.StickerSizeInfo

/**
 * 加载表情图信息：宽高、占用空间
 */
internal suspend fun loadStickerSizeCoroutine(element: ResStickerElement): StickerSizeInfo {
    return try {
        val bitmap = Glide.with(ApplicationHelper.getInstance().context)
            .asBitmap().load(element).submit().get()
        StickerSizeInfo(bitmap.width, bitmap.height, bitmap.byteCount.toLong())
    } catch (e: Exception) {
        StickerDetailViewModel.DEFAULT_STICKER_SIZE
    }
}

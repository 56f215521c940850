/*
 * Drives the save flow by writing the view model's status and progress directly: status 4 and a
 * random 0–60 progress before saving, then 80, 100 and status 5.
 */
package com.bralerix.ui.detail

import com.bralerix.data.model.ResStickerItem
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * 保存表情包并更新下载进度与状态
 */
internal suspend fun saveStickerCoroutine(model: StickerDetailViewModel, item: ResStickerItem) {
    model._stickerStatus.value = 4
    model._downloadProgress.value = (0..60).random(Random)
    model.saveSticker(item)
    model._downloadProgress.value = 80
    delay(300)
    model._downloadProgress.value = 100
    model._stickerStatus.value = 5
}

/*
 * Parcelable record that pairs a generation task id with its sticker picture list, and holds the
 * status codes 0 to 3 that the sibling AI data classes compare against.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * @param stickerList 拼贴图的list
 * @param taskId 生成拼贴图的taskId
 * **/
@Keep
@Parcelize
data class AiGenerateItem(
    val taskId: String,
    val type: Int,
    val featureStyle: String?,
    val featureType: Int?,
    val stickerList: List<AiPicItem>
):Parcelable{
    companion object {
        const val STATUS_PENDING = 0
        const val STATUS_GENERATING = 1
        const val STATUS_FINISH = 2
        /**
         * Only STATUS_FAILED is tested by AiGenerateResponseData.isFailed.
         */
        const val STATUS_FAILED = 3
    }
}

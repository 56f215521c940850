/*
 * Parcelable history record of one image generation, whose status defaults to pending and uses
 * AiGenerateItem's codes.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 生图历史纪录
 * status 状态 0:未提交 , 1:排队中，2：已完成，3：失败
 *
 */
@Keep
@Parcelize
data class AiGenerationDataItem(
    val id:Int?,
    val promptId: String?,
    val type: Int = 1,
    val status: Int = AiGenerateItem.STATUS_PENDING,
    val style: String?,
    val group: String?,
    val urlList: List<String>?
) : Parcelable {

    /**
     * Both 0 (not submitted) and 1 (queued) count as pending, so a record with status 2 or 3
     * returns false.
     */
    fun isPendingStatus(): Boolean =
        status == AiGenerateItem.STATUS_PENDING || status == AiGenerateItem.STATUS_GENERATING
}

/*
 * Parcelable generation response whose status is read against AiGenerateItem's status codes.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiGenerateResponseData(
    var promptId: String?,
    var url: String?,
    var status: Int = 0,
    var urlList: List<String>?
) : Parcelable {

    /**
     * Only status 3 counts as failed; 0, 1 and 2 return false.
     */
    fun isFailed(): Boolean = status == AiGenerateItem.STATUS_FAILED

}

package com.quaberia.diy.theme.ai.data

import android.net.Uri
import com.bralerix.data.ai.data.AiPicToPicFeatureItem

/**
 * One AI background made from the picked picture [originalUrl] in the style [item]. [status]:
 * [NOT_APPLIED] not started (waits for the unlock), 1 generating, 2 generated, 3 failed, 4 removed.
 */
data class DiyBgAiItem(
    val item: AiPicToPicFeatureItem,
    val originalUrl: String,
) {
    var status: Int = NOT_APPLIED
    var promptId: String? = null
    var taskId: String? = null
    /** The generated image: its server address and its local copy. */
    var targetOnlineUrl: String? = null
    var targetUri: String? = null
    /** Shown as chosen in the list / was chosen at least once. */
    var isSelect: Boolean = false
    var isSelected: Boolean = false

    val picUri: Uri get() = Uri.parse(originalUrl)
    val category: String get() = item.featureStyle
    val title: String get() = item.featureName

    companion object {
        const val NOT_APPLIED = 0
    }
}

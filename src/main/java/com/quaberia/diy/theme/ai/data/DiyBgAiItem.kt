package com.quaberia.diy.theme.ai.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.ai.data.AiPicToPicFeatureItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class DiyBgAiItem(
        val item: AiPicToPicFeatureItem,
        val originalUrl: String,
        val category: String = "Ai Generated",
        val title: String = "ai"
) : Parcelable {
    /**
     * Every mutable field is skipped by Parcelize, so after unparceling status is 0
     * (STATUS_LOCKED), flags are false and ids are null.
     */
    @IgnoredOnParcel
    var promptId: String? = null
    @IgnoredOnParcel
    @BgAiItemState var status: Int = 0
    @IgnoredOnParcel
    var targetUri: String? = null
    @IgnoredOnParcel
    var targetOnlineUrl: String? = null
    @IgnoredOnParcel
    var isSelect: Boolean = false
    @IgnoredOnParcel
    var hasLoading: Boolean = false
    @IgnoredOnParcel
    var isSelected: Boolean = false
    @IgnoredOnParcel
    var taskId: String? = null

    /**
     * Equality includes taskId, but hashCode leaves it out; equal items still hash alike, and
     * items differing only by taskId share a bucket.
     */
    override fun equals(other: Any?): Boolean {
        return other is DiyBgAiItem &&
                this.originalUrl == other.originalUrl &&
                this.item.featureStyle == other.item.featureStyle &&
                this.item.featureDesc == other.item.featureDesc &&
                this.taskId == other.taskId
    }

    override fun hashCode(): Int {
        var result = originalUrl.hashCode()
        result = 31 * result + item.featureStyle.hashCode()
        result = 31 * result + item.featureDesc.hashCode()
        return result
    }

    /**
     * Omits category, title and taskId, so two items that print the same can still be unequal.
     */
    override fun toString(): String {
        return "DiyBgAiItem(item=$item, originalUrl='$originalUrl', promptId=$promptId, status=$status, targetUri=$targetUri, targetOnlineUrl=$targetOnlineUrl, isSelect=$isSelect, hasLoading=$hasLoading, isSelected=$isSelected)"
    }


}

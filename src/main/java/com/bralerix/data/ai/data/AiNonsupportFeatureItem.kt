/*
 * Parcelable feature item that passes -1 as the first AiFeatureItem constructor argument and marks
 * itself unsupported.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiNonsupportFeatureItem(
    override val featureName: String,
    override val featureImage: String,
    override val featureStyle: String,
    override val featureDesc: String
) : AiFeatureItem(
    -1,
    featureName,
    featureImage,
    featureStyle,
    featureDesc
), Parcelable {
    /**
     * The fixed false separates this item from features whose isSupportFeature can return true.
     */
    override fun isSupportFeature(): Boolean {
        return false
    }

}

/*
 * A text-to-picture AI feature: a parcelable AiFeatureItem that passes 1 as the base's first
 * argument and carries an optional, mutable prompt.
 */
package com.bralerix.data.ai.data

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiTextToPicFeatureItem(
    override val featureName: String,
    override val featureImage: String,
    override val featureStyle: String,
    override val featureDesc: String,
    var featurePrompt: String? = null,
) : AiFeatureItem(
    1,
    featureName,
    featureImage,
    featureStyle,
    featureDesc,
) {
    /**
     * Every instance reports itself as supported, whatever its fields hold.
     */
    override fun isSupportFeature(): Boolean {
        return true
    }
}

/*
 * Parcelable settings for one AI feature mode, where only featureMode has a default and is
 * non-null.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiFeatureConfigRes(
    val featureMode: Int = 0,
    val featureName: String?,
    val featureTitle: String?,
    val greeting: String?,
    val caseList: List<String>?
) : Parcelable

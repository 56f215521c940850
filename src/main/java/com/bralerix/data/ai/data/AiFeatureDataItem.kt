/*
 * Raw feature record from the remote source, in which AiRepository reads type and group as string
 * codes and isFaceRecognition as a flag.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiFeatureDataItem(
    val style: String?,
    val styleDescription: String?,
    val stylePreview: String?,
    val isFaceRecognition: Int = 0,
    val type: String?,
    val group: String?
) : Parcelable

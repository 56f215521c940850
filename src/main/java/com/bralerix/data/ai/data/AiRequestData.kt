/*
 * Parcelable request carrying a numeric type, positive text and a style; promptId is optional and
 * defaults to null.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiRequestData(
    val type: Int,
    val positive: String,
    val style: String,
    val promptId: String? = null
) : Parcelable

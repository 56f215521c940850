/*
 * Parcelable pair of AiStyleDataItem lists split into male and female sets, and either list may be
 * null.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiStickerStyleData(
    val maleStyle: List<AiStyleDataItem>?,
    val femaleStyle: List<AiStyleDataItem>?
) : Parcelable

/*
 * Parcelable config that wraps a hot_picture list of AiPopularDataItem entries; the list itself is
 * non-null.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiResConfig(
    val hot_picture: List<AiPopularDataItem>,
) : Parcelable

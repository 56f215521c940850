/*
 * Parcelable section with a title, a key and a nullable list of sticker items.
 */
package com.bralerix.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResStickerSection(
    val title: String?,
    val key: String?,
    val items: List<ResStickerItem>?,
) : Parcelable

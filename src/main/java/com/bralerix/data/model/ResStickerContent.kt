/*
 * Parcelable list of sticker configs that converts each element into a Sticker2, with or without
 * size info; a null list yields an empty mutable list, and element order is kept.
 */
package com.bralerix.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.model.Sticker2
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResStickerContent(
    val stickerConfigs: List<ResStickerElement>?
): Parcelable {

    fun toStickerList(sizeInfo: StickerSizeInfo) = mutableListOf<Sticker2>().apply {
        stickerConfigs?.forEach {
            add(it.toSticker(sizeInfo))
        }
    }

    fun toStickerList() = mutableListOf<Sticker2>().apply {
        stickerConfigs?.forEach {
            add(it.toSticker())
        }
    }
}

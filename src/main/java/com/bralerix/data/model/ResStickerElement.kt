/*
 * Parcelable key and URL pair turned into a Sticker2 whose icon, image URL and preview all reuse
 * the same url. Both methods assign one Image instance to both preview and image, so editing one
 * edits the other; only the first copies size and dimensions from sizeInfo.
 */
package com.bralerix.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.model.Sticker2
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResStickerElement(
    val key: String?,
    val url: String?,
): Parcelable{
    fun toSticker(sizeInfo: StickerSizeInfo) = Sticker2().apply {
        key = this@ResStickerElement.key
        icon = this@ResStickerElement.url
        val image = Sticker2.Image().apply {
            url = this@ResStickerElement.url
            preview = this@ResStickerElement.url
            size = sizeInfo.size
            width = sizeInfo.width
            height = sizeInfo.height
        }
        preview = image
        this.image = image
    }

    fun toSticker() = Sticker2().apply {
        key = this@ResStickerElement.key
        icon = this@ResStickerElement.url
        val image = Sticker2.Image().apply {
            url = this@ResStickerElement.url
            preview = this@ResStickerElement.url
        }
        preview = image
        this.image = image
    }
}

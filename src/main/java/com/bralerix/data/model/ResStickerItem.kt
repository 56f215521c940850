/*
 * Parcelable sticker-group record that turns into a Sticker2.StickerGroup by copying its title,
 * key and thumbnail and working out a locked flag. The two conversions match except that one
 * passes size info to the content's sticker list.
 */
package com.bralerix.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.kika.kikaguide.moduleBussiness.Lock
import com.bralerix.model.Sticker2
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResStickerItem(
    val title: String?,
    val thumbUrl: String?,
    val key: String?,
    val stickerContent: ResStickerContent?,
    val lock: Lock?
) : Parcelable {

    fun toStickerGroup(sizeInfo: StickerSizeInfo): Sticker2.StickerGroup {
        val stickerGroup = Sticker2.StickerGroup()
        stickerGroup.name = title
        stickerGroup.key = key
        stickerGroup.icon = thumbUrl
        // Locked only when a lock exists and its type is nonzero, so a null lock or a type of 0
        // leaves the group unlocked.
        stickerGroup.locked = lock != null && lock.type != 0
        // With no content, stickers keep whatever default StickerGroup gives them.
        stickerContent?.let { content ->
            stickerGroup.stickers = content.toStickerList(sizeInfo)
        }
        return stickerGroup
    }

    fun toStickerGroup(): Sticker2.StickerGroup {
        val stickerGroup = Sticker2.StickerGroup()
        stickerGroup.name = title
        stickerGroup.key = key
        stickerGroup.icon = thumbUrl
        stickerGroup.locked = lock != null && lock.type != 0
        stickerContent?.let { content ->
            stickerGroup.stickers = content.toStickerList()
        }
        return stickerGroup
    }
}

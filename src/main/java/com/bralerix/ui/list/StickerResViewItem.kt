package com.bralerix.ui.list

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.model.Item
import com.bralerix.data.model.ResStickerItem
import kotlinx.parcelize.Parcelize

/**
 * A sticker pack from the store as listed, with whether a local sticker group has its key.
 */
@Keep
@Parcelize
data class StickerResViewItem(
    val res: ResStickerItem,
    var isAdded: Boolean
) : Item, Parcelable

package com.bralerix.ui.britenix.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.kika.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.Item
import com.bralerix.data.model.wallpaper.Author

import kotlinx.parcelize.Parcelize

/**
 * The type field holds a raw int, resolved through BritenixType.getByValue; null content means no
 * entries.
 */
@Keep
@Parcelize
data class BritenixDataItem(
    val title: String?,
    val key: String?,
    val type: Int,
    val thumb: BritenixThumb?,
    val author: Author?,
    val lock: Lock?,
    val britenixContent: List<BritenixContent>?
) : Item, Parcelable

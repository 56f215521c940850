/*
 * Describes one Parcelable theme pack entry, also usable as an Item, whose parts are all nullable.
 * Its integer type is compared against the companion constants to tell kinds apart, and
 * sectionItem is the one property that can change after construction.
 */
package com.bralerix.data.model.pack

import android.os.Parcelable

import androidx.annotation.Keep

import com.kika.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.Item
import com.bralerix.data.model.common.Content
import com.bralerix.data.model.wallpaper.Author

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ThemePackItem(
    val title: String?,
    val key: String?,
    val thumbUrl: String?,
    val content: Content?,
    val wallContent: WallContent?,
    val lockContent: WallContent?,
    val themeContent: KeyboardContent?,
    val fontContent: ZalleRioPackItem?,

    val type: Int = 0,
    val author: Author?,
    val lock: Lock?,
    val previews: List<ThemePackPreviews?>?,

    var sectionItem: SectionItem? = null
) : Parcelable, Item {
    /**
     * Values for type; isThemePackWithKb checks only against the value 5.
     */
    companion object {
        const val THEME_PACK_ITEM_TYPE_NORMAL = 0
        const val THEME_PACK_ITEM_TYPE_WITH_KB = 5
        const val THEME_PACK_PRIEW_TYPE = 4
    }

    /**
     * True only when type is 5, so the default type of 0 gives false.
     */
    fun isThemePackWithKb(): Boolean {
        return type == THEME_PACK_ITEM_TYPE_WITH_KB
    }
}

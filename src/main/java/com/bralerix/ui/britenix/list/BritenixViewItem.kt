/*
 * Holds the display fields of one britenix entry, and each time they are read it rebuilds the
 * group and profile objects from those fields. Parcelize generates its Parcelable code, and its
 * view type is chosen from britenixType when it is built.
 */
package com.bralerix.ui.britenix.list

import android.os.Parcelable
import androidx.annotation.Keep
import com.kika.kikaguide.moduleBussiness.Lock
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.data.BritenixDataItem
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import kotlinx.parcelize.Parcelize

/**
 * Parcelable view item for one britenix entry; its list view type comes from britenixType via
 * getResViewType.
 */
@Keep
@Parcelize
data class BritenixViewItem(
    val title: String?,
    val key: String?,
    val britenixType: Int,
    val preview: String?,
    val kbGroupTab: String?,
    val kbGroupTitle: String?,
    val kbGroupKey: String?,
    val lock: Lock?,
    var unlocked: Boolean = false,
    var content: List<BritenixContent>?
) : BritenixListViewItem(BritenixListViewItem.getResViewType(britenixType)), Parcelable {

    /**
     * A new BritenixKbGroup is made on every read, and a null kbGroupKey becomes an empty string.
     */
    val kbGroup: BritenixKbGroup
        get() = BritenixKbGroup(
            kbGroupKey ?: "",
            britenixType, kbGroupTab, kbGroupTitle
        )

    val profile: BritenixProfile
        get() {
            // The profile is rebuilt on each read, so it carries whatever unlocked and content
            // hold at that moment.
            val profile = BritenixProfile(key ?: "", britenixType, kbGroupKey ?: "", unlocked)
            profile.content = content
            return profile
        }

    companion object {
        fun from(dataItem: BritenixDataItem): BritenixViewItem {
            // Fields from thumb are all null when thumb is null, and every item made here starts
            // with unlocked set to false.
            return BritenixViewItem(
                dataItem.title, dataItem.key, dataItem.type, dataItem.thumb?.feedDisplayContent,
                dataItem.thumb?.keyboardTab, dataItem.thumb?.keyboardTitle,
                dataItem.thumb?.key, dataItem.lock, false, dataItem.britenixContent
            )
        }
    }
}

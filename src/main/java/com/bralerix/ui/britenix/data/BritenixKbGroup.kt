/*
 * Stores one britenix kb group as a Room row keyed by kbGroupKey, and can be parcelled; type is
 * kept as a raw int.
 */
package com.bralerix.ui.britenix.data

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.parcelize.Parcelize

@Entity(tableName = BritenixKbGroup.TABLE_NAME)
@Parcelize
@Keep
data class BritenixKbGroup(
    @PrimaryKey val kbGroupKey: String,
    val type: Int,
    val kbGroupTab: String?,
    val kbGroupTitle: String?
) : Parcelable {

    companion object {
        const val TABLE_NAME = "britenix_kb_group"
    }
}

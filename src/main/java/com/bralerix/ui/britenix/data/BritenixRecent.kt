/*
 * Room entity in table britenix_recent, also Parcelable; every field is a constructor val, so the
 * whole row takes part in equals and copy.
 */
package com.bralerix.ui.britenix.data

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Keep
@Entity(
    tableName = BritenixRecent.TABLE_NAME,
)
@Parcelize
data class BritenixRecent(
    @PrimaryKey val key: String,
    val type: Int,
    val content: String?,
    val createAt: Long
) : Parcelable {


    companion object {
        const val TABLE_NAME = "britenix_recent"
    }
}

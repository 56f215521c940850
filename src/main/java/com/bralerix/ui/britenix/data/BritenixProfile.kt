/*
 * Room entity for table britenix_profile, also Parcelable so rows can be passed between Android
 * components.
 */
package com.bralerix.ui.britenix.data

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Entity(
    tableName = BritenixProfile.TABLE_NAME, ignoredColumns = ["content"]
)
@Parcelize
data class BritenixProfile(
    @PrimaryKey val key: String,
    val type: Int,
    val kbGroupKey: String,
    var unlocked: Boolean,
    var contentJson: String? = null
) : Parcelable {

    /**
     * Declared outside the constructor, so equals and copy ignore it; Room and Parcelize both skip
     * it, leaving it null after loading or unparceling.
     */
    @IgnoredOnParcel
    var content: List<BritenixContent>? = null


    companion object {
        const val TABLE_NAME = "britenix_profile"
    }
}

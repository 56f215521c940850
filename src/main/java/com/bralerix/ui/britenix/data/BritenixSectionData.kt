/*
 * Parcelable holder of an offset plus an optional title, key and BritenixSectionItem list, each of
 * which may be null.
 */
package com.bralerix.ui.britenix.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BritenixSectionData(
    val offset: Int,
    val title: String?,
    val key: String?,
    val sections: List<BritenixSectionItem>?
) : Parcelable

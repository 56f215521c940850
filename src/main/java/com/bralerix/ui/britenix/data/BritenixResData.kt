/*
 * Parcelable wrapper around one BritenixDataItem, which may be null.
 */
package com.bralerix.ui.britenix.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BritenixResData(
    val item: BritenixDataItem?,
) : Parcelable

/*
 * Parcelable section made of integer layout, grid and type values, with an optional title, key and
 * BritenixDataItem list.
 */
package com.bralerix.ui.britenix.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BritenixSectionItem(
    val layout: Int,
    val grid: Int,
    val type: Int,
    val title: String?,
    val key: String?,
    val items: List<BritenixDataItem>?
) : Parcelable

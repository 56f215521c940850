/*
 * Parcelable page section with layout, grid and type codes, a title, a key and a nullable list of
 * PageItem entries.
 */
package com.bralerix.data.model.dataset

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PageSectionItem(
    val layout: Int,
    val grid: Int,
    val type: Int,
    val title: String?,
    val key: String?,
    val items: List<PageItem>?
) : Parcelable

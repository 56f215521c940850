/*
 * Holds a section of theme packs and can shrink it to a SectionItem.
 */
package com.bralerix.data.model.pack

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** One section of theme packs. */
@Keep
@Parcelize
data class ThemePackSection(
    val key: String?,
    val title: String?,
    val items: List<ThemePackItem>?
) : Parcelable

/**
 * Keeps key and title and drops the items.
 */
fun ThemePackSection.toSectionItem() = SectionItem(key, title)

/*
 * Parcelable, so it can travel in an Intent or Bundle. @Keep stops shrinking from removing or
 * renaming it.
 */
package com.quaberia.diy.theme.res.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** What a DIY resource item downloads: its file address and, for effects, the effect type. */
@Keep
@Parcelize
data class DiyItemContent(
    val resourceURL: String?,
    val type: Int? = null,
) : Parcelable {
    /**
     * True for both a null and an empty address.
     */
    fun isUrlNullOrEmpty(): Boolean = resourceURL.isNullOrEmpty()
}

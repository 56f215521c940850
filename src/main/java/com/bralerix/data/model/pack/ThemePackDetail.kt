/*
 * Wraps a single ThemePackItem so it can travel as a Parcelable.
 */
package com.bralerix.data.model.pack

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ThemePackDetail(
    val item:ThemePackItem
):Parcelable {
}

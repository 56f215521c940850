/*
 * Holds one Parcelable page of theme pack sections, with an offset that defaults to -1 when none
 * is given.
 */
package com.bralerix.data.model.pack

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ThemePackData(
    val sections: List<ThemePackSection>?,

    val offset: Int = -1
) : Parcelable {
    companion object {
        /**
         * Shared instance with an empty section list and the default offset.
         */
        val EMPTY = ThemePackData(emptyList())
    }
}

/*
 * Parcelable pair of upper- and lower-case string arrays whose equality and hashing use array
 * contents instead of references.
 */
package com.bralerix.zallerio.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ZalleRioContent(
    val upperCase: Array<String>?,
    val lowerCase: Array<String>?,
) : Parcelable {

    // arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalleRioContent) return false
        // Two null arrays match each other, but a null array never matches a non-null one.
        if (upperCase != null) {
            if (other.upperCase == null) return false
            if (!upperCase.contentEquals(other.upperCase)) return false
        } else if (other.upperCase != null) return false
        if (lowerCase != null) {
            if (other.lowerCase == null) return false
            if (!lowerCase.contentEquals(other.lowerCase)) return false
        } else if (other.lowerCase != null) return false
        return true
    }

    override fun hashCode(): Int {
        // contentHashCode makes equal contents give equal hashes, which matches equals; a null
        // array contributes 0.
        var result = upperCase?.contentHashCode() ?: 0
        result = 31 * result + (lowerCase?.contentHashCode() ?: 0)
        return result
    }
}

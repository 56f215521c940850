/*
 * The sections may be null. EMPTY gives one shared value with an empty, non-null list.
 */
package com.quaberia.diy.theme.res.model

import androidx.annotation.Keep

/** One page of a DIY resource data set from the server: its sections in order. */
@Keep
data class DiyResourceApiData(
    val sections: List<DiyResourceSection>? = null,
) {
    companion object {
        /**
         * Lets Java read EMPTY as a static field.
         */
        @JvmField
        val EMPTY = DiyResourceApiData(emptyList())
    }
}

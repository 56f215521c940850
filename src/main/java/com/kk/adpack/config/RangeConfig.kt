/*
 * Turns the optional fields of the config into a complete AdRange.
 */
package com.kk.adpack.config

import androidx.annotation.Keep

/**
 * Revenue range of a unit as written in the ad config; converted into [AdRange].
 */
@Keep
data class RangeConfig(
    val type: Int? = null,
    val retry: Int? = null,
    val first: Double? = null,
    val last: Double? = null,
    val params: Map<String, String>? = null
) {
    /**
     * Missing fields take defaults: a missing first becomes 0.0 and a missing last becomes
     * Double.MAX_VALUE, so the range is open upward.
     */
    fun toAdRange(): AdRange = AdRange(
        type ?: AdRange.TYPE_DEFAULT,
        retry ?: AdRange.RETRY_COUNT,
        first ?: 0.0,
        last ?: Double.MAX_VALUE,
        params
    )
}

/*
 * Ad unit entry; priority and refill default to 0, and banner and range settings default to null.
 */
package com.kk.adpack.config

import androidx.annotation.Keep

@Keep
data class AdId(
    val format: Int?,
    val value: String?,
    val priority: Int? = 0,
    val source: String?,
    val refill: Int? = 0,
    val scenarioId: String?,
    val bannerExtra: BannerExtra? = null,
    val range: RangeConfig? = null,
)

/*
 * Bundles one MAX event with its scene and unit. revenue and networkName are read from the MaxAd
 * on every access, and a missing network name becomes an empty string.
 */
package com.kk.adpack.max.report

import com.applovin.mediation.MaxAd
import com.kk.adpack.config.AdFormat.Companion.toReadable

/**
 * One event of a MAX ad for the reports: the scene, the format code, the unit id and the ad.
 */
data class MaxReport(
    val oid: String,
    val format: Int,
    val unitId: String,
    val maxAd: MaxAd
) {
    val revenue: Double get() = maxAd.revenue

    val networkName: String get() = maxAd.networkName ?: ""

    val adUnitId: String? get() = unitId

    /** the format as the reports name it */
    val formatLabel: String get() = format.toReadable()
}

package com.kk.adpack.max.report

import com.applovin.mediation.MaxAd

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

    val network: String get() = maxAd.networkName ?: ""
}

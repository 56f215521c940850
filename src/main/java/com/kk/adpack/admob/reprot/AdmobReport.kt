package com.kk.adpack.admob.reprot

import com.kk.adpack.config.AdFormat.Companion.toReadable

/**
 * One paid event of an AdMob ad for the reports.
 */
data class AdmobReport(
    val oid: String,
    val format: Int,
    val adUnitId: String?,
    val networkName: String?,
    /** revenue in [currency] */
    val revenue: Double,
    val currency: String
) {
    /** the format as the reports name it */
    val formatLabel: String get() = format.toReadable()
}

/*
 * Describes one ad unit from a source, with its format, priority and style settings, plus mutable
 * fields for network name and last paid revenue.
 */
package com.kk.adpack.config

import androidx.annotation.Keep

@Keep
data class AdUnit(
    @AdSourceName val source: String,
    @AdFormat val format: Int,
    val priority: Int = 0,
    val value: String,
    val refill: Boolean,
    val adStyle: AdStyle,
    val bannerExtra: BannerExtra?,
    val range: AdRange?,
    val scenarioId: String
) {

    var networkName: String? = null

    /** revenue last paid for this unit */
    var revenue: Double = 0.0

    /**
     * Banner formats print bannerExtra, format 4 prints the style summary, and all others print
     * neither; a non-null range is then appended as ", range: ...".
     */
    override fun toString(): String = when {
        with(AdFormat) { format.isBannerFormat() } -> "AdUnit(source: $source, format: $format, priority: $priority, value: $value, network: $networkName, bannerExtra: $bannerExtra)"
        format == 4 -> "AdUnit(source: $source, format: $format, priority: $priority, value: $value, network: $networkName, style: ${adStyle.simpleToString()})"
        else -> "AdUnit(source: $source, format: $format, priority: $priority, value: $value, network: $networkName)"
    }.let {
        "$it${range?.let { range -> ", range: $range" } ?: ""}"
    }
}

package com.kk.adpack.restrict

/**
 * Counters of an interstitial scene: triggers seen and ads shown on [day].
 */
data class RestrictRecord(
    var triggerCount: Int = 0,
    var showCount: Int = 0,
    var day: Long = 0
)

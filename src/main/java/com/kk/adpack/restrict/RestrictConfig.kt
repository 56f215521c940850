package com.kk.adpack.restrict

/**
 * Limits of an interstitial scene from its plan: no ad on the first [offset] triggers, then an ad
 * with probability [prob] percent, at most [limit] times a day (0: no limit).
 */
data class RestrictConfig(
    val offset: Int = 0,
    val prob: Int = 100,
    val limit: Int = 0
)

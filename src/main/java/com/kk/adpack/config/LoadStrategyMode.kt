/*
 * Names the integer load strategies of a plan and groups the two revenue-tiered ones.
 */
package com.kk.adpack.config

/**
 * Values of [AdPlan.loadStrategy].
 */
object LoadStrategyMode {
    /** all units of a level load together, loaded is reported when every loader finished */
    const val DEFAULT = 0
    /** loaded is reported as soon as the highest-priority unit filled, or on timeout */
    const val HYBRID = 1
    /** revenue-tiered loading, refill as soon as an ad is shown */
    const val REVENUE_NOW_REFILL = 2
    /** revenue-tiered loading, retry counts are cleared on each new round */
    const val REVENUE_CLEAR_RETRY = 3

    /**
     * A null mode, like 0, 1 or any unknown number, is not a revenue mode.
     */
    fun isRevenueMode(mode: Int?): Boolean =
        mode == REVENUE_NOW_REFILL || mode == REVENUE_CLEAR_RETRY

    fun isRevenueNowRefillMode(mode: Int?): Boolean = mode == REVENUE_NOW_REFILL

    fun isRevenueClearRetryMode(mode: Int?): Boolean = mode == REVENUE_CLEAR_RETRY
}

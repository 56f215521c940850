package com.kk.adpack.restrict

import kotlin.random.Random

/**
 * Applies a [RestrictConfig] to the [RestrictRecord] of scene [oid].
 */
class InterstitialRestrict(
    val oid: String,
    private val config: RestrictConfig,
    private val record: RestrictRecord,
    private val random: Random = Random.Default
) {
    private fun today(): Long = System.currentTimeMillis() / DAY_MILLIS

    private fun resetOnNewDay() {
        val today = today()
        if (record.day != today) {
            record.day = today
            record.showCount = 0
        }
    }

    /**
     * Whether the next trigger may show an ad.
     */
    val isAllowByRestrict: Boolean
        get() {
            resetOnNewDay()
            val trigger = record.triggerCount + 1
            if (trigger <= config.offset) return false
            if (config.limit > 0 && record.showCount >= config.limit) return false
            return config.prob >= 100 || random.nextInt(100) < config.prob
        }

    /**
     * Counts a trigger, and a show when an ad was loaded for it.
     */
    fun onSceneTrigger(isAdLoaded: Boolean) {
        resetOnNewDay()
        record.triggerCount++
        if (isAdLoaded) record.showCount++
    }

    companion object {
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}

/*
 * Decides whether an interstitial trigger may show an ad. isAllowByRestrict checks the offset, the
 * daily limit and a random roll against the RestrictConfig. onSceneTrigger advances the mutable
 * RestrictRecord counters.
 */
package com.kk.adpack.restrict

import app.restrict.RestrictMessage
import com.kk.adpack.util.Log
import kotlin.random.Random

/**
 * Applies a [RestrictConfig] to the [RestrictRecord] of scene [oid].
 */
class InterstitialRestrict(
    val oid: String,
    val config: RestrictConfig,
    val record: RestrictRecord,
    private val random: Random = Random.Default
) {
    /** the last probability roll, 0..99 */
    var restrictProb = -1
        private set

    /**
     * Counts whole days since the epoch in UTC, so showCount resets at UTC midnight while
     * triggerCount never resets.
     */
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
            // Example: offset 2 blocks the first two triggers, because triggerCount 0 and 1 give 1
            // and 2, both <= 2.
            if (record.triggerCount + 1 <= config.offset) {
                Log.d(RestrictMessage(this, 0))
                return false
            }
            if (config.limit > 0 && record.showCount >= config.limit) {
                Log.d(RestrictMessage(this, 1))
                return false
            }
            restrictProb = random.nextInt(100)
            // nextInt(100) returns 0..99, so prob 30 passes rolls 0..29, prob 100 always passes
            // and prob 0 never does. Each read of this property rolls again.
            if (restrictProb >= config.prob) {
                Log.d(RestrictMessage(this, 3))
                return false
            }
            Log.d(RestrictMessage(this, 2))
            return true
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

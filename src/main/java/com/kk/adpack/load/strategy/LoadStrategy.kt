/*
 * A scene asks this strategy, each time a unit loads, whether to report loaded now; onLoadStarted
 * marks the start of a load round.
 */
package com.kk.adpack.load.strategy

import com.kk.adpack.config.AdUnit

/**
 * Decides when a scene that is still loading other units reports loaded.
 */
interface LoadStrategy {
    fun onLoadStarted() {}

    fun shouldDispatchAdLoaded(loadedAdUnit: AdUnit, loadingAdUnits: List<AdUnit>): Boolean
}

/**
 * Reports loaded only when every loader of the round finished.
 */
object DefaultLoadStrategy : LoadStrategy {
    override fun shouldDispatchAdLoaded(loadedAdUnit: AdUnit, loadingAdUnits: List<AdUnit>) = false
}

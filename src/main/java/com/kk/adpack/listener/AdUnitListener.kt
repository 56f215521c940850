/*
 * Per-unit counterpart of AdListener: loaders and showers call these with the oid and AdUnit. Each
 * default only logs, so an override that still wants the log line must call super.
 */
package com.kk.adpack.listener

import com.kk.adpack.cache.Ad
import com.kk.adpack.config.AdUnit
import com.kk.adpack.util.Log

/**
 * Events of one ad unit's load and show, sent by loaders and showers to their scene.
 */
interface AdUnitListener {
    fun onAdUnitLoadStarted(oid: String, adUnit: AdUnit) {
        Log.v { "$oid, onAdUnitLoadStarted: $adUnit" }
    }

    /**
     * The oid and unit are read from the loaded Ad itself, while the other events take them as
     * arguments.
     */
    fun onAdUnitLoaded(ad: Ad) {
        Log.i { "${ad.oid}, onAdUnitLoaded: ${ad.adUnit}" }
    }

    /**
     * AdLoader sends at most one of this or onAdUnitLoaded for each loader.
     */
    fun onAdUnitLoadError(oid: String, adUnit: AdUnit, errorMsg: String) {
        Log.w { "$oid, onAdUnitLoadError: $adUnit, error: $errorMsg" }
    }

    fun onAdUnitShowed(oid: String, adUnit: AdUnit) {
        Log.i { "$oid, onAdUnitShowed: $adUnit" }
    }

    fun onAdUnitFailedToShow(oid: String, adUnit: AdUnit, errorMsg: String) {
        Log.w { "$oid, onAdUnitFailedToShow: $adUnit, error: $errorMsg" }
    }

    fun onAdUnitClicked(oid: String, adUnit: AdUnit) {
        Log.d { "$oid, onAdUnitClicked: $adUnit" }
    }

    fun onAdUnitClosed(oid: String, adUnit: AdUnit) {
        Log.d { "$oid, onAdUnitClosed: $adUnit" }
    }

    fun onAdUnitRewardEarned(oid: String, adUnit: AdUnit) {
        Log.i { "$oid, onAdUnitRewardEarned: $adUnit" }
    }
}

/*
 * Bridges a unit's ads to its AdUnitListener. A fullscreen ad gets a callback that tags each event
 * with this shower's oid and unit. An embedded ad's boolean show result becomes a showed or a
 * failed event.
 */
package com.kk.adpack.show

import android.app.Activity
import android.view.ViewGroup
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.cache.FullscreenAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.AdUnitListener
import com.kk.adpack.listener.FullscreenContentCallback

/**
 * Shows the cached ads of one unit and reports the show events to the scene.
 */
open class AdShower(
    private val oid: String,
    private val adUnit: AdUnit,
    private val adUnitListener: AdUnitListener
) {
    open fun show(activity: Activity, ad: FullscreenAd, params: ShowParams?) {
        ad.show(activity, params, object : FullscreenContentCallback {
            override fun onAdShowed() = adUnitListener.onAdUnitShowed(oid, adUnit)

            override fun onAdFailedToShow(errorMsg: String) =
                adUnitListener.onAdUnitFailedToShow(oid, adUnit, errorMsg)

            override fun onFullscreenAdClicked() = adUnitListener.onAdUnitClicked(oid, adUnit)

            override fun onAdClosed() = adUnitListener.onAdUnitClosed(oid, adUnit)

            override fun onRewardEarned() = adUnitListener.onAdUnitRewardEarned(oid, adUnit)
        })
    }

    /**
     * Returns the ad when it went into viewGroup. Otherwise it reports failure with a fixed
     * message and returns null. Subclasses may override either show.
     */
    open fun show(viewGroup: ViewGroup, ad: EmbeddedAd, params: ShowParams?): EmbeddedAd? {
        return if (ad.show(viewGroup, params)) {
            adUnitListener.onAdUnitShowed(oid, adUnit)
            ad
        } else {
            adUnitListener.onAdUnitFailedToShow(oid, adUnit, "embedded ad could not be shown")
            null
        }
    }
}

/*
 * A scene sends these events to the app for load, show, click, close and reward. The empty
 * defaults let an implementer override only the events it cares about.
 */
package com.kk.adpack.listener

import com.kk.adpack.cache.EmbeddedAd

/**
 * Events of an ad scene, each naming the scene's oid. Every method has an empty default.
 */
interface AdListener {
    fun onAdLoadStarted(oid: String) {}

    fun onAdLoaded(oid: String) {}

    fun onAdLoadError(oid: String, errorMsg: String) {}

    fun onAdShowed(oid: String) {}

    fun onAdFailedToShow(oid: String, errorMsg: String) {}

    fun onAdClicked(oid: String) {}

    fun onAdClosed(oid: String) {}

    fun onRewardEarned(oid: String) {}

    /**
     * An embedded ad was loaded for a container waiting on it and shown at once.
     */
    fun onEmbeddedRealTimeLoaded(ad: EmbeddedAd?) {}
}

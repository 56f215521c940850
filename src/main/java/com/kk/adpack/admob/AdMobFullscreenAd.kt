/*
 * Adapts AdMob interstitial and rewarded ads to the pack's FullscreenAd. Before showing, both
 * variants install a bridge from the SDK's content callback to the pack's callback and hook paid
 * events into the scene's revenue; the rewarded variant also reports the earned reward.
 */
package com.kk.adpack.admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.kk.adpack.cache.FullscreenAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.FullscreenContentCallback
import com.kk.adpack.show.ShowParams

/**
 * Loaded AdMob interstitial and rewarded ads.
 */
sealed class AdMobFullscreenAd(rawAd: Any, oid: String, adUnit: AdUnit) : FullscreenAd(rawAd, oid, adUnit) {

    /**
     * A new bridge is built for each show, so every show reports to the callback it was given.
     */
    protected fun contentCallback(callback: FullscreenContentCallback) = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() = callback.onAdShowed()

        override fun onAdFailedToShowFullScreenContent(error: AdError) =
            callback.onAdFailedToShow("AdMob code: ${error.code}, message: ${error.message}")

        override fun onAdClicked() = callback.onFullscreenAdClicked()

        override fun onAdDismissedFullScreenContent() = callback.onAdClosed()
    }

    class Interstitial(private val ad: InterstitialAd, oid: String, adUnit: AdUnit) :
        AdMobFullscreenAd(ad, oid, adUnit) {
        override fun show(activity: Activity, params: ShowParams?, callback: FullscreenContentCallback) {
            // The callbacks are set before show so they are in place when the ad starts showing.
            ad.setFullScreenContentCallback(contentCallback(callback))
            // valueMicros is in millionths of the currency unit: 2,500,000 micros become 2.5.
            ad.setOnPaidEventListener { refreshAdRevenue(it.valueMicros / 1_000_000.0) }
            ad.show(activity)
        }
    }

    /**
     * The reward is reported only when the SDK says the user earned it.
     */
    class Rewarded(private val ad: RewardedAd, oid: String, adUnit: AdUnit) :
        AdMobFullscreenAd(ad, oid, adUnit) {
        override fun show(activity: Activity, params: ShowParams?, callback: FullscreenContentCallback) {
            ad.setFullScreenContentCallback(contentCallback(callback))
            ad.setOnPaidEventListener { refreshAdRevenue(it.valueMicros / 1_000_000.0) }
            // The lambda is the SDK's earned-reward listener; the reward item it receives is
            // ignored and only the event is passed on.
            ad.show(activity) { callback.onRewardEarned() }
        }
    }
}

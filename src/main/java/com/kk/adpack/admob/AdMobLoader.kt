/*
 * Requests one AdMob ad for a unit, choosing the SDK call by the unit's format, and reports the
 * outcome through the base AdLoader. A loaded ad, wrapped as an Ad subclass, goes to
 * onAdUnitLoaded, and a failure goes as text to onAdUnitFailedToLoad. Fullscreen formats load
 * through InterstitialAd or RewardedAd, banner formats through an AdView, and every other format
 * as a native ad. Each request is a plain AdRequest, and adUnit.value is passed as the AdMob unit
 * id.
 */
package com.kk.adpack.admob

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader as GmsAdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.kk.adpack.config.AdFormat
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.AdUnitListener
import com.kk.adpack.load.AdLoader
import com.kk.adpack.load.LoadParams

/**
 * Loads an AdMob ad of the unit's format and wraps it for the cache.
 */
class AdMobLoader(oid: String, adUnit: AdUnit, listener: AdUnitListener) :
    AdLoader(oid, adUnit, listener) {

    /**
     * Failure text keeps the SDK's numeric code and message.
     */
    private fun LoadAdError.detail() = "AdMob code: $code, message: $message"

    override fun realLoad(activity: Activity, params: LoadParams?) {
        val request = AdRequest.Builder().build()
        when (adUnit.format) {
            // App-open and native-inter units are loaded, and later shown, as interstitials.
            AdFormat.INTERSTITIAL, AdFormat.APP_OPEN, AdFormat.NATIVE_INTER ->
                InterstitialAd.load(activity, adUnit.value, request, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        onAdUnitLoaded(AdMobFullscreenAd.Interstitial(ad, oid, adUnit))
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) = onAdUnitFailedToLoad(error.detail())
                })

            // Both rewarded formats use RewardedAd, so their reward is reported through
            // AdMobFullscreenAd.Rewarded.
            AdFormat.REWARDED_VIDEO, AdFormat.REWARDED_INTERSTITIAL ->
                RewardedAd.load(activity, adUnit.value, request, object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(ad: RewardedAd) {
                        onAdUnitLoaded(AdMobFullscreenAd.Rewarded(ad, oid, adUnit))
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) = onAdUnitFailedToLoad(error.detail())
                })

            AdFormat.BANNER, AdFormat.MEDIUM, AdFormat.INLINE_BANNER -> {
                val adView = AdView(activity)
                adView.setAdUnitId(adUnit.value)
                // MEDIUM gets the 300x250 medium rectangle; BANNER and INLINE_BANNER both get the
                // standard banner size.
                adView.setAdSize(if (adUnit.format == AdFormat.MEDIUM) AdSize.MEDIUM_RECTANGLE else AdSize.BANNER)
                adView.setAdListener(object : AdListener() {
                    override fun onAdLoaded() = onAdUnitLoaded(AdMobBannerAd(adView, oid, adUnit))

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // On failure the AdView is destroyed here, because no wrapper exists that
                        // could destroy it later.
                        adView.destroy()
                        onAdUnitFailedToLoad(error.detail())
                    }
                })
                // The AdView loads itself, and the listener set above wraps it only once the ad
                // has loaded.
                adView.loadAd(request)
            }

            else -> GmsAdLoader.Builder(activity, adUnit.value)
                .forNativeAd { nativeAd -> onAdUnitLoaded(AdMobNativeAd(nativeAd, oid, adUnit)) }
                .withAdListener(object : AdListener() {
                    // Success arrives through forNativeAd above, so this listener only reports
                    // failures.
                    override fun onAdFailedToLoad(error: LoadAdError) = onAdUnitFailedToLoad(error.detail())
                })
                .build()
                .loadAd(request)
        }
    }
}

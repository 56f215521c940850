/*
 * Loads a MAX rewarded ad for the configured unit and turns the SDK's load callbacks into the base
 * loader's success or failure calls. On success it wraps the SDK ad in a RewardedVideoAd, which
 * takes over the same MaxRewardedAd for showing.
 */
package com.kk.adpack.max.ad.rewarded

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxRewardedAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.AdUnitListener
import com.kk.adpack.load.LoadParams
import com.kk.adpack.max.ext.detail
import com.kk.adpack.max.ext.networkDetail
import com.kk.adpack.max.load.MAXLoader

class MAXRewardVideoLoader(
    oid: String,
    adUnit: AdUnit,
    adUnitListener: AdUnitListener
) : MAXLoader(oid, adUnit, adUnitListener) {
    override fun realLoad(activity: Activity, params: LoadParams?) {
        val rewardedAd = MaxRewardedAd.getInstance(adUnit.value, activity)
        // The listener is registered before loadAd, so it is in place before the SDK can report a
        // result. Each override calls super first, so the event is still logged with the oid.
        rewardedAd.setListener(object : SimpleMaxRewardedAdListener(oid) {
            override fun onAdLoaded(ad: MaxAd) {
                super.onAdLoaded(ad)
                // The network name is written onto the adUnit before the wrapper is built, so the
                // RewardedVideoAd gets a unit that already carries it.
                adUnit.networkName = ad.networkDetail
                onAdUnitLoaded(RewardedVideoAd(rewardedAd, oid, adUnit))
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                super.onAdLoadFailed(adUnitId, error)
                onAdUnitFailedToLoad(error.detail)
            }
        })
        rewardedAd.loadAd()
    }
}

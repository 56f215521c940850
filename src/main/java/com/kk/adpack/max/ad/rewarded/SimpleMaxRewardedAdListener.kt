/*
 * Base listener for MAX rewarded ads: each callback only writes a debug log line tagged with the
 * oid. Subclasses override the events they act on and call super to keep that log line.
 */
package com.kk.adpack.max.ad.rewarded

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.kk.adpack.max.ext.detail
import com.kk.adpack.util.Log

abstract class SimpleMaxRewardedAdListener(val oid: String) :
    MaxRewardedAdListener {

    /**
     * Neither MAXRewardVideoLoader nor RewardedVideoAd overrides video start or completion. Their
     * callers learn of a reward only through onUserRewarded.
     */
    override fun onRewardedVideoCompleted(ad: MaxAd) {
        Log.d { "$oid, Max, onRewardedVideoCompleted" }
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {
        Log.d { "$oid, Max, onRewardedVideoStarted" }
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        Log.d { "$oid, Max, onUserRewarded" }
    }

    override fun onAdLoaded(ad: MaxAd) {
        Log.d { "$oid, Max, onAdLoaded" }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        Log.d { "$oid, Max, onAdDisplayed" }
    }

    override fun onAdHidden(ad: MaxAd) {
        Log.d { "$oid, Max, onAdHidden" }
    }

    override fun onAdClicked(ad: MaxAd) {
        Log.d { "$oid, Max, onAdClicked" }
    }

    /**
     * Failure log lines include error.detail, the same text that the loader and the wrapper pass
     * on to their callbacks.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.d { "$oid, Max, onAdLoadFailed, ${error.detail}" }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.d { "$oid, Max, onAdDisplayFailed, ${error.detail}" }
    }
}

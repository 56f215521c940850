/*
 * Wraps a loaded MAX rewarded ad so it can be shown as a FullscreenAd. show() replaces the
 * listener set during loading with one that forwards display, click, close and reward events to
 * the caller's FullscreenContentCallback. Between display and hide it marks the unit as showing in
 * MAXShower. It also sends MaxReport events through MaxAdHelper. Reports are filed under
 * reportOid, which switches from the constructor's oid to a delegate id once delegate() has been
 * called.
 */
package com.kk.adpack.max.ad.rewarded

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.ads.MaxRewardedAd
import com.kk.adpack.cache.FullscreenAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.FullscreenContentCallback
import com.kk.adpack.max.MAXShower
import com.kk.adpack.max.MaxAdHelper
import com.kk.adpack.max.ext.detail
import com.kk.adpack.max.report.MaxReport
import com.kk.adpack.show.ShowParams

class RewardedVideoAd(private val rewardedAd: MaxRewardedAd, oid: String, adUnit: AdUnit) :
    FullscreenAd(rewardedAd, oid, adUnit) {

    /**
     * Null until delegate() is called. While it is null, reportOid falls back to the constructor's
     * oid.
     */
    private var delegateOid: String? = null
    private val reportOid: String
        get() = delegateOid ?: oid

    companion object {

        /**
         * Takes the wrapper explicitly and passes the paid revenue to refreshAdRevenue before
         * reporting. The revenue report is then built from the same MaxAd and filed under
         * reportOid.
         */
        private fun onRevenuePaid(ad: RewardedVideoAd, maxAd: MaxAd) {
            ad.refreshAdRevenue(maxAd.revenue)
            val report = MaxReport(
                ad.reportOid,
                ad.adFormat,
                ad.adUnit.value,
                maxAd
            )
            MaxAdHelper.reportRevenue(report)
        }
    }

    /**
     * This only changes the id that later reports use. The listeners built in show() still log
     * with the original oid.
     */
    override fun delegate(delegateOid: String) {
        this.delegateOid = delegateOid
    }

    override val adFormat: Int
        get() = 1

    override fun show(activity: Activity, params: ShowParams?, callback: FullscreenContentCallback) {
        // This replaces the load-time listener on the same MaxRewardedAd. From here on, SDK events
        // reach the caller's callback instead of the loader's success and failure paths.
        rewardedAd.setListener(object : SimpleMaxRewardedAdListener(oid) {

            override fun onAdClicked(ad: MaxAd) {
                super.onAdClicked(ad)
                callback.onFullscreenAdClicked()
                val report = MaxReport(
                    reportOid,
                    adFormat,
                    adUnit.value,
                    ad
                )
                MaxAdHelper.reportAdClicked(report)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                super.onAdDisplayFailed(ad, error)
                callback.onAdFailedToShow(error.detail)
            }

            override fun onAdDisplayed(ad: MaxAd) {
                super.onAdDisplayed(ad)
                // The unit id stays registered as showing until onAdHidden removes it below.
                MAXShower.addShowingId(adUnit.value)
                callback.onAdShowed()
                val report = MaxReport(
                    reportOid,
                    adFormat,
                    adUnit.value,
                    ad
                )
                MaxAdHelper.reportRewardAdShow(report)
            }

            override fun onAdHidden(ad: MaxAd) {
                super.onAdHidden(ad)
                MAXShower.removeShowingId(adUnit.value)
                callback.onAdClosed()
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                super.onUserRewarded(ad, reward)
                callback.onRewardEarned()
                val report = MaxReport(
                    reportOid,
                    adFormat,
                    adUnit.value,
                    ad
                )
                MaxAdHelper.reportRewardAdEarned(report)
            }
        })

        // Both listeners are set before showAd, so revenue and display events from this show reach
        // this wrapper.
        rewardedAd.setRevenueListener { maxAd -> onRevenuePaid(this, maxAd) }
        rewardedAd.showAd()
    }
}

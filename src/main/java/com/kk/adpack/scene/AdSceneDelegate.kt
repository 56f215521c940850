/*
 * Wraps another AdScene under its own oid, forwarding cache, loading, fill and revenue queries to
 * it. In `init` it registers itself as a listener on the wrapped scene. The wrapped scene's load
 * callbacks and per-unit click, close, show, failure and reward callbacks are then re-dispatched
 * as this scene's own events. After each unit is shown or closed, it reloads with the last
 * non-null params that `load` recorded. Popped ads are rebound to this scene's oid before being
 * returned.
 */
package com.kk.adpack.scene

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.CallSuper
import com.kk.adpack.cache.Ad
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.AdListener
import com.kk.adpack.listener.AdUnitListener
import com.kk.adpack.load.LoadParams
import com.kk.adpack.show.ShowParams
import com.kk.adpack.util.Log

internal class AdSceneDelegate(
    oid: String,
    val delegate: AdScene,
    private val isFullscreenFormat: Boolean
) : AdSceneAbstract(oid), AdListener, AdUnitListener {

    /**
     * Only ever overwritten with non-null params, so a later load with null keeps the earlier
     * value for `refill`.
     */
    private var loadParams: LoadParams? = null

    init {
        // Registering here means the wrapped scene's callbacks reach this object from construction
        // on, so the dispatch methods below can fire.
        delegate.addAdListener(this)
    }

    override fun getCacheAds(): List<Ad> {
        return delegate.getCacheAds()
    }

    override fun hasCache(source: String?): Boolean {
        return delegate.hasCache(source)
    }

    override fun isFilled(): Boolean {
        return delegate.isFilled
    }

    override fun isFullscreenFormat(): Boolean {
        return this.isFullscreenFormat
    }

    override fun isLoading(source: String?): Boolean {
        return delegate.isLoading(source)
    }

    override fun isSupportRevenueLoad(): Boolean {
        return delegate.isSupportRevenueLoad()
    }

    override fun load(activity: Activity, params: LoadParams?): Boolean {
        Log.d { "[load]: loadParams = $params" }
        // For example, `load(a, p1)` then `load(a, null)` leaves `loadParams` as p1, while the
        // wrapped scene receives null on the second call.
        params?.let { this.loadParams = it }
        return delegate.load(activity, params)
    }

    override fun onAdClicked(oid: String) {
        super<AdListener>.onAdClicked(oid)
    }

    override fun onAdClosed(oid: String) {
        super<AdListener>.onAdClosed(oid)
    }

    override fun onAdFailedToShow(oid: String, errorMsg: String) {
        super<AdListener>.onAdFailedToShow(oid, errorMsg)
    }

    override fun onAdLoadError(oid: String, errorMsg: String) {
        // The incoming oid belongs to the wrapped scene and is dropped; listeners see the event
        // under this scene.
        dispatchAdLoadError(errorMsg)
    }

    override fun onAdLoadStarted(oid: String) {
        dispatchAdLoadStarted()
    }

    override fun onAdLoaded(oid: String) {
        dispatchAdLoaded()
    }

    override fun onAdShowed(oid: String) {
        super<AdListener>.onAdShowed(oid)
    }

    override fun onAdUnitClicked(oid: String, adUnit: AdUnit) {
        super.onAdUnitClicked(oid, adUnit)
        dispatchAdClicked()
    }

    override fun onAdUnitClosed(oid: String, adUnit: AdUnit) {
        super.onAdUnitClosed(oid, adUnit)
        dispatchAdClosed()
        // Listeners get the close event before the reload starts.
        refill()
    }

    override fun onAdUnitFailedToShow(oid: String, adUnit: AdUnit, errorMsg: String) {
        super.onAdUnitFailedToShow(oid, adUnit, errorMsg)
        dispatchAdFailedToShow(errorMsg)
    }

    @CallSuper
    override fun onAdUnitLoadError(oid: String, adUnit: AdUnit, errorMsg: String) {
        super.onAdUnitLoadError(oid, adUnit, errorMsg)
    }

    @CallSuper
    override fun onAdUnitLoadStarted(oid: String, adUnit: AdUnit) {
        super.onAdUnitLoadStarted(oid, adUnit)
    }

    @CallSuper
    override fun onAdUnitLoaded(ad: Ad) {
        super.onAdUnitLoaded(ad)
    }

    override fun onAdUnitRewardEarned(oid: String, adUnit: AdUnit) {
        super.onAdUnitRewardEarned(oid, adUnit)
        dispatchAdRewardEarned()
    }

    override fun onAdUnitShowed(oid: String, adUnit: AdUnit) {
        super.onAdUnitShowed(oid, adUnit)
        dispatchAdShowed()
        refill()
    }

    override fun onEmbeddedRealTimeLoaded(ad: EmbeddedAd?) {
        super<AdListener>.onEmbeddedRealTimeLoaded(ad)
    }

    override fun onRewardEarned(oid: String) {
        super<AdListener>.onRewardEarned(oid)
    }

    override fun popAd(): Ad? {
        // Returns null when the wrapped scene has no ad; otherwise calls `delegate(oid)` on the ad
        // with this scene's oid before handing it out.
        return delegate.popAd()?.also { ad -> ad.delegate(oid) }
    }

    override fun refreshAdRevenue(adUnit: AdUnit, revenue: Double) {
        delegate.refreshAdRevenue(adUnit, revenue)
    }

    override fun show(activity: Activity, params: ShowParams?): AdUnit? {
        // Returns null without caching the activity when there is no fullscreen ad or no shower
        // for its unit.
        val fullscreenAd = requireFullscreenAd() ?: return null
        val adShower = requireAdShower(oid, fullscreenAd.adUnit, this) ?: return null
        // This cached activity is what `refill` later reads through `activity()`.
        cacheActivity(activity)
        Log.d { "[show(Activity, ShowParams?)]" }
        adShower.show(activity, fullscreenAd, params)
        return fullscreenAd.adUnit
    }

    override fun show(viewGroup: ViewGroup, params: ShowParams?): EmbeddedAd? {
        val embeddedAd = requireEmbeddedAd() ?: return null
        val adShower = requireAdShower(oid, embeddedAd.adUnit, this) ?: return null
        Log.d { "[show(ViewGroup, ShowParams?)]" }
        // Unlike the Activity overload, this caches no activity, so a refill after an embedded
        // show relies on an activity cached earlier.
        return adShower.show(viewGroup, embeddedAd, params)
    }

    // Reloads with the last non-null load params once an ad has been shown or closed
    private fun refill() {
        // With no cached activity, `refill` does nothing.
        val activity = activity() ?: return
        Log.d { "[refill]: loadParams = $loadParams" }
        // Goes through this class's `load`, so passing null here still leaves `loadParams`
        // unchanged.
        load(activity, loadParams)
    }
}

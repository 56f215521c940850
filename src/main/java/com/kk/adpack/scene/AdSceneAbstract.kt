/*
 * Shared listener bookkeeping and event dispatch for ad scenes; cache, load and show stay with
 * subclasses. Listeners sit in an ordinary list and an auto-cleared list, and each dispatch method
 * sends the event to both, ordinary first, tagged with getOid(). The load result dispatchers then
 * run an overridable hook. The require helpers pop via popAd, check the ad's type and report a
 * show failure instead of throwing.
 */
package com.kk.adpack.scene

import android.app.Activity
import androidx.annotation.CallSuper
import com.kk.adpack.cache.Ad
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.cache.FullscreenAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.AdListener
import com.kk.adpack.listener.AdListenerWithLog
import com.kk.adpack.listener.AdUnitListener
import com.kk.adpack.listener.AutoClearedAdListener
import com.kk.adpack.show.AdShower
import com.kk.adpack.source.AdSources
import com.kk.adpack.util.Log
import java.lang.ref.WeakReference

/**
 * [AdScene] 的通用实现，负责监听器管理与事件分发
 */
abstract class AdSceneAbstract(internal val oid: String) : AdScene {
    /**
     * Held weakly so the scene does not keep an activity alive; set by cacheActivity, dropped by
     * clear.
     */
    private var activityRef: WeakReference<Activity>? = null
    private val adListeners = ArrayList<AdListener>()
    private val autoClearedAdListeners: ArrayList<AdListener> = ArrayList()

    /**
     * The logging listener is present from construction, and clear removes it along with the rest.
     */
    init {
        addAdListener(AdListenerWithLog)
    }

    open fun onDispatchedAdLoaded() {}

    open fun onDispatchAdLoadError() {}

    /**
     * A fresh combined list per dispatch, so listeners that change registrations during a dispatch
     * do not break the loop.
     */
    private fun activeAdListeners(): List<AdListener> = adListeners + autoClearedAdListeners

    private fun filterActive(listeners: ArrayList<WeakReference<AdListener>>): List<AdListener> {
        listeners.removeAll { it.get() == null }
        return listeners.mapNotNull { it.get() }
    }

    private fun requireAd(): Ad? {
        val ad = popAd()
        if (ad == null) {
            dispatchAdFailedToShow("no cache")
            return null
        }
        return ad
    }

    fun activity(): Activity? = activityRef?.get()

    /**
     * An AutoClearedAdListener goes only to the auto-cleared list; either list skips a listener
     * equal to one already present.
     */
    override fun addAdListener(listener: AdListener) {
        if (listener is AutoClearedAdListener) {
            if (!autoClearedAdListeners.contains(listener)) {
                autoClearedAdListeners.add(listener)
            }
        } else {
            if (adListeners.isEmpty() || adListeners.all { it != listener }) {
                adListeners.add(listener)
            }
        }
    }

    /**
     * The bulk path skips the duplicate check and the auto-cleared routing; since the constructor
     * adds a listener, it runs only after the list has been cleared.
     */
    override fun addAdListeners(list: List<AdListener>) {
        if (adListeners.isEmpty()) {
            adListeners.addAll(list)
        } else list.forEach { addAdListener(it) }
    }

    /**
     * Returns the live ordinary list, without the auto-cleared listeners.
     */
    override fun getAdListeners(): List<AdListener> = adListeners

    fun cacheActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /**
     * Overrides must call super so listeners and the activity are released.
     */
    @CallSuper
    override fun clear() {
        removeAdLoadListeners()
        activityRef = null
    }

    fun dispatchAdClicked() = activeAdListeners().forEach { it.onAdClicked(getOid()) }

    fun dispatchAdClosed() = activeAdListeners().forEach { it.onAdClosed(getOid()) }

    fun dispatchAdFailedToShow(errorMsg: String) {
        activeAdListeners().forEach { it.onAdFailedToShow(getOid(), errorMsg) }
    }

    fun dispatchAdLoadError(errorMsg: String) {
        activeAdListeners().forEach { it.onAdLoadError(getOid(), errorMsg) }
        onDispatchAdLoadError()
    }

    fun dispatchAdLoadStarted() = activeAdListeners().forEach { it.onAdLoadStarted(getOid()) }

    fun dispatchAdLoaded() {
        activeAdListeners().forEach { it.onAdLoaded(getOid()) }
        onDispatchedAdLoaded()
    }

    fun dispatchAdRewardEarned() = activeAdListeners().forEach { it.onRewardEarned(getOid()) }

    fun dispatchAdShowed() = activeAdListeners().forEach { it.onAdShowed(getOid()) }

    override fun getOid(): String = oid

    override fun isSupportRevenueLoad(): Boolean = false

    override fun putCacheAds(ads: List<Ad>) {
        Log.i { "putCacheAds, oid: ${getOid()}, ads: $ads" }
    }

    override fun refreshAdRevenue(adUnit: AdUnit, revenue: Double) {
        Log.d {
            "adUnit revenue need to be updated, oid: ${getOid()}, " +
                    "from: ${adUnit.revenue} to $revenue"
        }
    }

    /**
     * Removes from both lists, since the caller need not know which list the listener was routed
     * to.
     */
    override fun removeAdListener(listener: AdListener) {
        adListeners.removeAll { it == listener }
        autoClearedAdListeners.removeAll { it == listener }
    }

    override fun removeAdLoadListeners() {
        adListeners.clear()
        autoClearedAdListeners.clear()
    }

    /**
     * Null means AdSources had no shower for the unit's source, and this has already been reported
     * to listeners as a show failure.
     */
    fun requireAdShower(
        oid: String,
        adUnit: AdUnit,
        adUnitListener: AdUnitListener
    ): AdShower? {
        val adShower = AdSources.adShower(oid, adUnit, adUnitListener)
        if (adShower == null) {
            dispatchAdFailedToShow("source: ${adUnit.source}, AdShower not available")
        }
        return adShower
    }

    /**
     * The failure text depends on the format: a fullscreen scene's ad cannot go in a ViewGroup,
     * otherwise the ad should have been an EmbeddedAd.
     */
    fun requireEmbeddedAd(): EmbeddedAd? {
        val ad = requireAd() ?: return null

        return if (ad is EmbeddedAd) {
            ad
        } else {
            dispatchAdFailedToShow(
                if (isFullscreenFormat()) {
                    "fullscreen ads cannot be shown in a viewGroup"
                } else "non-fullscreen ads should be wrapped in EmbeddedAd"
            )
            null
        }
    }

    fun requireFullscreenAd(): FullscreenAd? {
        val ad = requireAd() ?: return null

        return if (ad is FullscreenAd) {
            ad
        } else {
            dispatchAdFailedToShow("non-fullscreen ads cannot be shown as fullscreen")
            null
        }
    }
}

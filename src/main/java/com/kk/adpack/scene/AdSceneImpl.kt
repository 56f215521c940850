/*
 * Loads ads tier by tier from adUnitsList, keeps the results in an AdCache, and shows them
 * fullscreen or embedded. load takes the tier at loadingLevel, works out which units still need
 * filling, and starts one loader per entry. Each loader reports back through the AdUnitListener
 * callbacks, which drop its entry from loadingAdUnits; once none remain and the cache is still
 * short of fillCount, the next tier is loaded. Loaded or error is dispatched to scene listeners
 * behind the dispatchedLoadCompleted flag, which startLoading clears when a cycle begins at level
 * 0. Showing or closing an ad triggers a refill attempt.
 */
package com.kk.adpack.scene

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.activity.AdUnitsToFillLogMessage
import androidx.annotation.CallSuper
import androidx.lifecycle.AdSceneLogMessage

import com.kk.adpack.admob.ad.banner.StartupAnimationListener
import com.kk.adpack.cache.Ad
import com.kk.adpack.cache.AdCache
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.AdUnitListener
import com.kk.adpack.load.AdLoader
import com.kk.adpack.load.LoadParams
import com.kk.adpack.load.strategy.HybridLoadStrategy
import com.kk.adpack.load.strategy.LoadStrategy
import com.kk.adpack.show.ShowParams
import com.kk.adpack.source.AdSources
import com.kk.adpack.util.Log
import com.kk.adpack.util.hasFinishing

import ad.config.AdSceneImplLog as CanvasAnimatorEndListener

/**
 * adUnitsList holds one list of units per level, tried in order; fillCount is the target cache
 * size, and scatterLoading defers every loader but the first through the main looper.
 */
internal class AdSceneImpl(
    oid: String,
    private val adUnitsList: List<List<AdUnit>>,
    private val refill: Boolean,
    private val fillCount: Int,
    private val loadStrategy: LoadStrategy,
    private val isFullscreenFormat: Boolean,
    private val scatterLoading: Boolean = false
) : AdSceneAbstract(oid), AdUnitListener {

    internal val adCache = AdCache()
    /**
     * One entry per started loader, so the same unit can appear several times; the scene counts as
     * loading while this list is non-empty.
     */
    private val loadingAdUnits = ArrayList<AdUnit>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Kept from the last non-null load call so level advances and refills reuse the same
     * parameters.
     */
    private var loadParams: LoadParams? = null
    /**
     * Index into adUnitsList; it is raised only by onUnitLoadCompleted and reset to 0 when a cycle
     * ends.
     */
    internal var loadingLevel = 0
    internal var dispatchedLoadCompleted = false

    /**
     * A hybrid strategy is given a timeout action bound to this scene and its oid.
     */
    init {
        if (loadStrategy is HybridLoadStrategy) {
            loadStrategy.setOnTimeout(CacheLoadedAction(this, oid))
        }
    }

    /**
     * Requires a non-empty list, since it reads adUnits[0]. Same-priority units are repeated to
     * cover the shortfall, and the cache is not changed inside the loop, so every such unit gets
     * the same count. For example, with fillCount 3, one cached ad at that priority and units A
     * and B, the result is A, A, B, B. Units of other priorities are added once each, and only
     * when their unit id is not cached yet.
     */
    private fun computeAdUnitsToFill(adUnits: List<AdUnit>): List<AdUnit> {
        val result = ArrayList<AdUnit>()
        // Unit next to fill must be same priority, filter same priority(pp) and diff priority(dp)
        val priority = adUnits[0].priority
        // Partition to pp and dp items
        val items = adUnits.partition { it.priority == priority }
        val ppAdUnits = items.first
        val dpAdUnits = items.second
        // Add units with same priority if hasn't reach to fill amount
        ppAdUnits.forEach { adUnit ->
            val creativeAmount = fillCount - adCache.countAtLeastPriority(priority)
            if (creativeAmount > 0) {
                repeat(creativeAmount) {
                    result.add(adUnit)
                }
            }
        }
        // Add units with different priority if not in cache
        dpAdUnits.forEach { adUnit ->
            if (!adCache.hasUnitId(adUnit.value)) {
                result.add(adUnit)
            }
        }
        Log.i(AdUnitsToFillLogMessage(2, this, ppAdUnits, dpAdUnits, result))
        return result
    }

    /**
     * Removes only the first matching entry, because a unit can be in loadingAdUnits more than
     * once.
     */
    private fun onUnitLoadCompleted(adUnit: AdUnit) {
        // Remove adUnit from loading
        val index = loadingAdUnits.indexOfFirst {
            it == adUnit
        }
        if (index != -1) {
            loadingAdUnits.removeAt(index)
        }
        // Check if all next loaders finished
        if (isLoading()) {
            return
        }
        // Prepare load new level when is filling scene
        val activity = activity()
        // Advancing needs a cached activity, a cache still below fillCount, and a further level in
        // adUnitsList.
        if (activity != null
            && adCache.size < fillCount
            && loadingLevel < adUnitsList.size - 1
        ) {
            Log.d(CanvasAnimatorEndListener(this, 1))
            loadingLevel++
            load(activity, loadParams)
        } else {
            // Reset level to default
            loadingLevel = 0
            Log.w(CanvasAnimatorEndListener(this, 0))
        }
    }

    /**
     * Returns null when loaders are still running, when there is no non-empty tier at
     * loadingLevel, or when nothing needs filling. The refill path passes false to silence these
     * logs.
     */
    private fun prepareAdLoaders(log: Boolean): List<AdLoader>? {
        if (isLoading()) {
            if (log) Log.v(CanvasAnimatorEndListener(this, 2))
            return null
        }

        val adUnits = adUnitsList.getOrNull(loadingLevel)
        if (adUnits.isNullOrEmpty()) {
            if (log) Log.e(CanvasAnimatorEndListener(this, 3))
            return null
        }

        val newAdUnits = computeAdUnitsToFill(adUnits)
        if (newAdUnits.isEmpty()) {
            if (log) Log.v(CanvasAnimatorEndListener(this, 4))
            return null
        }
        val adLoaders = newAdUnits.map { newAdUnit ->
            AdSources.adLoader(
                this.oid, newAdUnit, this
            )
        }
        Log.i(AdSceneLogMessage(this, adLoaders, 15))
        return adLoaders
    }

    /**
     * Scene refill is tried first. Unit refill runs only if scene refill is off or found nothing
     * to load.
     */
    private fun refillIfPossible(adUnit: AdUnit) {
        val activity = activity() ?: return
        if (hasFinishing(activity)) {
            Log.e(CanvasAnimatorEndListener(this, 5))
            return
        }
        // Try scene refill first and then unit refill if scene refill is disabled or is failed
        if (refill && refillScene(activity)) {
            return
        }
        if (adUnit.refill) {
            refillUnit(activity, adUnit)
        }
    }

    /**
     * True only when prepareAdLoaders produced loaders and loading was started.
     */
    private fun refillScene(activity: Activity): Boolean {
        val adLoaders = prepareAdLoaders(false)
        if (adLoaders.isNullOrEmpty()) {
            return false
        }
        Log.d(CanvasAnimatorEndListener(this, 6))
        startLoading(activity, adLoaders)
        return true
    }

    /**
     * Skips the isLoading check and startLoading, so it may overlap a running cycle and dispatches
     * no load-started event. It always returns true.
     */
    private fun refillUnit(activity: Activity, adUnit: AdUnit): Boolean {
        // Check unit refill
        val newAdUnits = computeAdUnitsToFill(listOf(adUnit))
        val newAdLoaders = newAdUnits.map { newAdUnit ->
            AdSources.adLoader(
                this.oid,
                newAdUnit,
                this
            )
        }
        Log.d(AdSceneLogMessage(this, adUnit, 16))
        newAdLoaders.forEach {
            loadingAdUnits.add(it.adUnit)
        }
        newAdLoaders.forEach {
            it.load(activity, loadParams)
        }
        return true
    }

    /**
     * A new cycle starts only at level 0: the activity is cached, the dispatch flag is cleared,
     * and the strategy and listeners are notified. Later levels continue the same cycle.
     */
    private fun startLoading(activity: Activity, adLoaders: List<AdLoader>) {
        if (loadingLevel == 0) {
            cacheActivity(activity)
            dispatchedLoadCompleted = false
            loadStrategy.onLoadStarted()
            dispatchAdLoadStarted()
        }
        Log.d(CanvasAnimatorEndListener(this, 8))

        // All units are registered before any load runs, so a loader that completes at once still
        // sees its siblings as loading.
        adLoaders.forEach {
            loadingAdUnits.add(it.adUnit)
        }
        adLoaders.forEachIndexed { index, adLoader ->
            if (index != 0 && scatterLoading) {
                // Defer every load after the first one through the main handler
                handler.post {
                    adLoader.load(activity, loadParams)
                }
            } else {
                adLoader.load(activity, loadParams)
            }
        }
    }

    override fun clear() {
        super.clear()
        adCache.clear()
    }

    override fun getCacheAds(): List<Ad> {
        return adCache.ads()
    }

    override fun hasCache(source: String?): Boolean {
        if (source == null) {
            return adCache.isNotEmpty()
        }
        return adCache.hasAdSource(source)
    }

    /**
     * Filled means that the number of cached ads at or above the priority of the first unit of the
     * first tier reaches fillCount. If there are no units, the scene is never filled.
     */
    override fun isFilled(): Boolean {
        // Check if is filled by the priority of first 1 in adUnitsList
        val priority = adUnitsList.firstOrNull()?.firstOrNull()?.priority ?: return false
        return adCache.countAtLeastPriority(priority) >= fillCount
    }

    override fun isFullscreenFormat(): Boolean {
        return this.isFullscreenFormat
    }

    /**
     * With a source, only loaders of that source count; with null, any running loader does.
     */
    override fun isLoading(source: String?): Boolean {
        val isLoading = if (source != null) {
            loadingAdUnits.any {
                it.source == source
            }
        } else {
            loadingAdUnits.isNotEmpty()
        }
        Log.i(StartupAnimationListener(3, this, isLoading))
        return isLoading
    }

    override fun load(activity: Activity, params: LoadParams?): Boolean {
        if (params != null) {
            this.loadParams = params
        }
        // Returns false when no loaders were started, for example because a load is already in
        // progress.
        val adLoaders = prepareAdLoaders(true) ?: return false
        startLoading(activity, adLoaders)
        return true
    }

    override fun onAdUnitClicked(oid: String, adUnit: AdUnit) {
        super.onAdUnitClicked(oid, adUnit)
        dispatchAdClicked()
    }

    /**
     * Closing frees the shown ad's slot, so a refill is attempted after listeners hear of the
     * close.
     */
    override fun onAdUnitClosed(oid: String, adUnit: AdUnit) {
        super.onAdUnitClosed(oid, adUnit)
        dispatchAdClosed()
        refillIfPossible(adUnit)
    }

    override fun onAdUnitFailedToShow(oid: String, adUnit: AdUnit, errorMsg: String) {
        super.onAdUnitFailedToShow(oid, adUnit, errorMsg)
        dispatchAdFailedToShow(errorMsg)
    }

    /**
     * onUnitLoadCompleted may have started the next level, so isLoading is checked again. Loaded
     * is reported if anything is cached, even though this unit failed.
     */
    override fun onAdUnitLoadError(oid: String, adUnit: AdUnit, errorMsg: String) {
        super.onAdUnitLoadError(oid, adUnit, errorMsg)

        onUnitLoadCompleted(adUnit)

        if (dispatchedLoadCompleted) {
            return
        }
        if (!isLoading()) {
            if (hasCache()) {
                dispatchAdLoaded()
            } else {
                dispatchAdLoadError(errorMsg)
            }
        }
    }

    @CallSuper
    override fun onAdUnitLoadStarted(oid: String, adUnit: AdUnit) {
        super.onAdUnitLoadStarted(oid, adUnit)
    }

    /**
     * The ad is cached before onUnitLoadCompleted so the fillCount check counts it.
     */
    override fun onAdUnitLoaded(ad: Ad) {
        super.onAdUnitLoaded(ad)

        adCache.add(ad)

        onUnitLoadCompleted(ad.adUnit)

        if (dispatchedLoadCompleted) {
            return
        }
        if (!isLoading()) {
            dispatchAdLoaded()
        } else {
            // While other loaders are still running, the strategy decides from this unit and those
            // left whether listeners hear of it early.
            if (loadStrategy.shouldDispatchAdLoaded(ad.adUnit, loadingAdUnits)) {
                dispatchAdLoaded()
            }
        }
    }

    override fun onAdUnitRewardEarned(oid: String, adUnit: AdUnit) {
        super.onAdUnitRewardEarned(oid, adUnit)
        dispatchAdRewardEarned()
    }

    override fun onAdUnitShowed(oid: String, adUnit: AdUnit) {
        super.onAdUnitShowed(oid, adUnit)
        dispatchAdShowed()
        refillIfPossible(adUnit)
    }

    /**
     * Set through the dispatch hook so later callbacks in the same cycle do not dispatch again.
     */
    override fun onDispatchAdLoadError() {
        dispatchedLoadCompleted = true
    }

    override fun onDispatchedAdLoaded() {
        dispatchedLoadCompleted = true
    }

    override fun popAd(): Ad? {
        return this.adCache.remove()
    }

    override fun putCacheAds(ads: List<Ad>) {
        super.putCacheAds(ads)
        this.adCache.addList(ads)
    }

    /**
     * Returns null without showing when no fullscreen ad or shower is available, or when the
     * activity is finishing. On success the activity is cached before showing.
     */
    override fun show(activity: Activity, params: ShowParams?): AdUnit? {
        val ad = requireFullscreenAd() ?: return null

        val adShower = requireAdShower(
            this.oid, ad.adUnit, this
        ) ?: return null

        if (hasFinishing(activity)) {
            Log.e(CanvasAnimatorEndListener(this, 7))
            return null
        }

        cacheActivity(activity)

        adShower.show(activity, ad, params)

        return ad.adUnit
    }

    /**
     * Returns whatever the shower's show returns, or null when no embedded ad or shower is
     * available.
     */
    override fun show(viewGroup: ViewGroup, params: ShowParams?): EmbeddedAd? {
        val ad = requireEmbeddedAd() ?: return null
        val adShower = requireAdShower(
            this.oid, ad.adUnit, this
        ) ?: return null
        return adShower.show(viewGroup, ad, params)
    }

}

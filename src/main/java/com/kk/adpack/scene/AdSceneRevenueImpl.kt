/*
 * Keeps a pool of up to fillCount loaded ads for one scene, choosing which ad unit to load from
 * the last recorded revenue and from per-unit failure counts. load and both refill paths go
 * through prepareAdLoaders, which picks a tier index, skips units whose retries are used up and
 * creates one loader per missing ad. startLoading then registers those units in loadingAdUnits and
 * starts them. Loader callbacks remove the unit from loadingAdUnits, update retryMap, fill adCache
 * and dispatch at most one loaded-or-error result per loading round, tracked by
 * dispatchedLoadCompleted.
 */
package com.kk.adpack.scene

import android.app.Activity
import android.view.ViewGroup

import com.kk.adpack.cache.Ad
import com.kk.adpack.cache.AdCache
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.config.LoadStrategyMode
import com.kk.adpack.listener.AdUnitListener
import com.kk.adpack.load.AdLoader
import com.kk.adpack.load.LoadParams
import com.kk.adpack.show.ShowParams
import com.kk.adpack.source.AdSources
import com.kk.adpack.util.Log
import com.kk.adpack.util.hasFinishing

import revenue.AdUnitIndexResult

internal class AdSceneRevenueImpl(
    oid: String,
    private val adUnits: List<AdUnit>,
    private val refill: Boolean,
    private val fillCount: Int,
    private val fullscreenFormat: Boolean,
    loadStrategy: Int, // 加载策略
) : AdSceneAbstract(oid), AdUnitListener {
    /**
     * Loaded ads waiting to be shown; the fill checks and popAd read from it.
     */
    internal val adCache = AdCache()
    /**
     * The same unit can appear several times, once per missing ad, and each completion removes a
     * single entry.
     */
    internal val loadingAdUnits = ArrayList<AdUnit>()
    private var loadParams: LoadParams? = null

    /**
     * True refills after show and close; false refills after refreshAdRevenue instead.
     */
    private val refillNow = LoadStrategyMode.isRevenueNowRefillMode(loadStrategy)
    /**
     * On a successful load, true clears every unit's failure count; false clears only the loaded
     * unit's count.
     */
    private val clearRetry = LoadStrategyMode.isRevenueClearRetryMode(loadStrategy)
    /**
     * Keyed by adUnit.value, so units sharing a value share one count.
     */
    internal val retryMap = HashMap<String, Int>(adUnits.size) // 广告单元值 和 重试次数
    /**
     * Reset when a loading round starts and set once a loaded or error result has gone out, so
     * later unit callbacks in that round do not dispatch again.
     */
    private var dispatchedLoadCompleted = false

    override fun isFullscreenFormat(): Boolean = fullscreenFormat

    override fun isSupportRevenueLoad(): Boolean = true

    override fun clear() {
        super.clear()
        adCache.clear()
        retryMap.clear()
    }

    override fun getCacheAds(): List<Ad> = adCache.ads()

    override fun hasCache(source: String?): Boolean {
        return if (source == null) adCache.isNotEmpty()
        else adCache.hasAdSource(source)
    }

    override fun isFilled(): Boolean
        {
            val firstAdUnit = adUnits.firstOrNull() ?: return false
            // Only cached ads counted by countAtLeastPriority against the first unit's priority
            // count toward the fill; with fillCount 2 and one such ad, this returns false.
            return adCache.countAtLeastPriority(firstAdUnit.priority) >= fillCount
        }

    override fun isLoading(source: String?): Boolean {
        return (if (source == null) loadingAdUnits.isNotEmpty()
        else loadingAdUnits.any { it.source == source }).also { isLoading ->
            Log.i {
                "[Scene][$oid] isLoading[源:$source] -> $isLoading"
            }
        }
    }

    override fun load(activity: Activity, params: LoadParams?): Boolean {
        // A null params keeps the previous value, which refills also pass to their loaders.
        params?.let { loadParams = it }
        // Null means a load is already running, no unit has retries left, or the pool is full;
        // then nothing starts and false is returned.
        val adLoaders = prepareAdLoaders() ?: return false
        startLoading(activity, adLoaders)
        return true
    }

    override fun putCacheAds(ads: List<Ad>) {
        super.putCacheAds(ads)
        adCache.addList(ads)
    }

    override fun refreshAdRevenue(adUnit: AdUnit, revenue: Double) {
        super.refreshAdRevenue(adUnit, revenue)
        if (!refillNow) { // 补充场景策略
            refillIfPossible(adUnit)
        }
    }

    override fun popAd(): Ad? {
        return adCache.remove()
    }

    override fun show(activity: Activity, params: ShowParams?): AdUnit? {
        val ad = requireFullscreenAd() ?: return null
        val adShower = requireAdShower(oid, ad.adUnit, this) ?: return null
        if (hasFinishing(activity)) {
            Log.e { "[Scene][$oid] show 为 null" }
            return null
        }
        cacheActivity(activity)
        adShower.show(activity, ad, params)
        return ad.adUnit
    }

    override fun show(viewGroup: ViewGroup, params: ShowParams?): EmbeddedAd? {
        val embeddedAd = requireEmbeddedAd() ?: return null
        val adShower = requireAdShower(oid, embeddedAd.adUnit, this) ?: return null
        return adShower.show(viewGroup, embeddedAd, params)
    }

    override fun onDispatchAdLoadError() {
        dispatchedLoadCompleted = true
    }

    override fun onDispatchedAdLoaded() {
        dispatchedLoadCompleted = true
    }

    override fun onAdUnitLoaded(ad: Ad) {
        super.onAdUnitLoaded(ad)
        adCache.add(ad)
        onUnitLoadCompleted(ad.adUnit, true)
        // Only the first successful unit in a round dispatches loaded; the rest only add to the
        // cache.
        if (!dispatchedLoadCompleted) {
            dispatchAdLoaded()
        }
    }

    override fun onAdUnitLoadError(oid: String, adUnit: AdUnit, errorMsg: String) {
        super.onAdUnitLoadError(oid, adUnit, errorMsg)
        onUnitLoadCompleted(adUnit, false)
        // An error is reported only once the round is over: while other units are still loading
        // their outcome decides, and when the last one fails, any cached ad turns the result into
        // loaded.
        if (dispatchedLoadCompleted) return
        if (isLoading()) return
        if (hasCache()) {
            dispatchAdLoaded()
        } else {
            dispatchAdLoadError(errorMsg)
        }
    }

    override fun onAdUnitShowed(oid: String, adUnit: AdUnit) {
        super.onAdUnitShowed(oid, adUnit)
        dispatchAdShowed()
        if (refillNow) {
            refillIfPossible(adUnit)
        }
    }

    override fun onAdUnitClosed(oid: String, adUnit: AdUnit) {
        super.onAdUnitClosed(oid, adUnit)
        dispatchAdClosed()
        if (refillNow) {
            refillIfPossible(adUnit)
        }
    }

    override fun onAdUnitFailedToShow(oid: String, adUnit: AdUnit, errorMsg: String) {
        super.onAdUnitFailedToShow(oid, adUnit, errorMsg)
        dispatchAdFailedToShow(errorMsg)
    }

    override fun onAdUnitRewardEarned(oid: String, adUnit: AdUnit) {
        super.onAdUnitRewardEarned(oid, adUnit)
        dispatchAdRewardEarned()
    }

    /**
     * 更新广告单元重试数量
     */
    private fun setAdUnitRetrySize(adUnit: AdUnit, loaded: Boolean) {
        // A failure adds one to the unit's count; a success removes counts so the unit, or every
        // unit, becomes eligible again.
        val adUnitValue = adUnit.value
        if (loaded) {
            if (clearRetry) { // 清空所有广告单元的失败重试标识
                retryMap.clear()
            } else { // 只重置当前广告单元的重试标识
                val containsAdUnit = retryMap.containsKey(adUnitValue)
                if (containsAdUnit) {
                    retryMap.remove(adUnitValue)
                }
            }
        } else {
            // Example: two failures in a row leave 2; with the default limit of 3, a third failure
            // makes computeIndexAdUnit skip this unit.
            val retrySize = retryMap[adUnitValue] ?: 0
            retryMap[adUnitValue] = retrySize + 1
        }
    }

    private fun checkRetryReset() {
        // Clears all counts only when every unit has reached its limit, returning as soon as one
        // still has retries. With limits of 3, {a:3, b:2} is kept and {a:3, b:3} is cleared; a
        // unit missing from the map counts as 0.
        if (retryMap.isEmpty()) return
        for (adUnit in adUnits) {
            val adUnitValue = adUnit.value
            val retrySize = retryMap[adUnitValue] ?: 0
            val retryCount = retryConfig(adUnit)
            if (retrySize < retryCount) return
        }
        retryMap.clear()
    }

    /**
     * 广告准备工作
     * @return 广告加载器列表；如果正在加载中、没有可用的广告单元或广告池已满，则返回 null。
     */
    private fun prepareAdLoaders(): List<AdLoader>? {
        if (isLoading()) {
            Log.v { "[Scene][$oid] 正在加载中" }
            return null
        }
        val lastAdRevenue = getLastRevenue()
        // A revenue at or below -1.0 means no revenue is recorded yet, so loading starts from the
        // default tier.
        val firstLoad = lastAdRevenue <= DEFAULT_REVENUE
        val indexResult = findAdUnitIndexByRevenue(lastAdRevenue, firstLoad)
        val revenueIndex = indexResult.revenueIndex
        val defaultIndex = indexResult.defaultIndex
        var index = defaultIndex
        // The revenue tier is used only when a real revenue exists and some unit's range contained
        // it.
        if (revenueIndex != -1 && !firstLoad) index = revenueIndex
        // Runs before the index search so that a list with every unit exhausted can load again
        // instead of yielding no unit.
        checkRetryReset()
        index = safeIndex(index)
        val adUnit = wrapperComputeIndexAdUnit(index)
        Log.d {
            "[Scene][$oid] prepareAdLoaders, 收益值：$lastAdRevenue,首次加载：$firstLoad,分层收益加载 index：${revenueIndex},默认加载 index：${defaultIndex}, adUnit => $adUnit"
        }
        if (adUnit == null) {
            Log.e {
                "[Scene][$oid] prepareAdLoaders block, 广告加载索引计算错误，forEach=${index}, 没有可用的广告单元(可能是达到最大重试次数)"
            }
            return null
        }
        // The chosen unit is requested once per missing ad; an empty list means enough ads at its
        // priority or better are already cached.
        val fillAdUnits = computeAdUnitsToFill(adUnit)
        if (fillAdUnits.isEmpty()) {
            Log.v { "[Scene][$oid] 广告池已满" }
            return null
        }
        return fillAdUnits.map { AdSources.adLoader(oid, it, this) }
    }

    /**
     * 加载完成
     */
    private fun onUnitLoadCompleted(adUnit: AdUnit, success: Boolean) {
        // Removes only one entry, matching one finished loader, because several entries of the
        // same unit can be in flight together.
        val index = loadingAdUnits.indexOfFirst { it == adUnit }
        if (index != -1) {
            loadingAdUnits.removeAt(index)
        }
        setAdUnitRetrySize(adUnit, success)
        Log.d {
            "[Scene][$oid] 加载完成, 结果($success),正在加载：${loadingAdUnits.size},广告缓存池大小：${adCache.size}"
        }
        // The remaining lines only log a full pool.
        if (adCache.size < fillCount) return
        Log.i { "[Scene][$oid] 广告池已满" }
    }

    /**
     * 执行广告填充过程
     * @param activity 用于加载广告的 Activity
     * @param adUnit 要填充的广告单元
     * @return 总是返回 true
     *
     * 此方法首先计算需要填充的广告单元列表，为这些广告单元创建广告加载器，
     * 将它们添加到加载状态跟踪中，然后启动每个广告加载器的加载过程
     */
    private fun refillUnit(activity: Activity, adUnit: AdUnit): Boolean {
        // Unlike startLoading, this neither checks isLoading nor resets dispatchedLoadCompleted
        // nor dispatches a load start.
        val fillAdUnits = computeAdUnitsToFill(adUnit)
        val refillAdLoaders = fillAdUnits.map { AdSources.adLoader(oid, it, this) }
        Log.d { "[Scene][$oid] refillUnit ${adUnit} => ${fillAdUnits.size}" }
        // Every unit is registered before any load starts, so a loader that reports back during
        // its own load call still sees the others counted as loading.
        refillAdLoaders.forEach {
            loadingAdUnits.add(it.adUnit)
        }
        refillAdLoaders.forEach {
            it.load(activity, loadParams)
        }
        return true
    }

    /**
     * 尝试补充广告。
     * 若开启了场景补充，先尝试补充整个场景；未开始加载时，根据adUnit的refill设置补充该广告单元。
     * Activity有效性检查，避免对正在结束的Activity进行操作。
     *
     * @param adUnit 待补充的广告单元。
     */
    private fun refillIfPossible(adUnit: AdUnit) {
        // Nothing happens when no activity is cached or the cached one is finishing.
        activity()?.let { activity ->
            if (hasFinishing(activity)) {
                Log.e { "[Scene][$oid] 补充广告 activity 为空" }
                return
            }
            // 广告全局刷新时
            if (refill) {
                // Unit refill is the fallback when the scene refill starts nothing, for example
                // because a load is already running or the pool is full.
                val refillWillProcessed = refillScene(activity)
                if (refillWillProcessed) return
            }
            // 广告单元刷新时
            if (adUnit.refill) refillUnit(activity, adUnit)
        }
    }

    /**
     * 补充广告场景。
     * 此方法首先准备广告加载器，然后使用提供的Activity开始加载这些广告。
     * 广告加载完成后，会通过回调接口通知加载结果。
     *
     * @param activity 用于加载广告的Activity上下文。
     * @return 开始加载广告时返回true；没有可加载的广告时返回false。
     */
    private fun refillScene(activity: Activity): Boolean {
        val adLoaders = prepareAdLoaders()?.takeIf { it.isNotEmpty() } ?: return false
        Log.d { "[Scene][$oid] refillScene" }
        startLoading(activity, adLoaders)
        return true
    }

    private fun startLoading(activity: Activity, adLoaders: List<AdLoader>) {
        cacheActivity(activity)
        // Opens a new round so that a loaded or error result can be dispatched again.
        dispatchedLoadCompleted = false
        dispatchAdLoadStarted()
        Log.d { "[Scene][$oid] startLoading" }
        adLoaders.forEach {
            loadingAdUnits.add(it.adUnit)
        }
        adLoaders.forEach {
            it.load(activity, loadParams)
        }
    }

    private fun wrapperComputeIndexAdUnit(startIndex: Int): AdUnit? {
        val (adUnit, index) = computeIndexAdUnit(startIndex)
        adUnit?.let { return it }  // 返回找到的AdUnit
        // 当index >= adUnits.size时，表示达到最大重试次数，没有可用的广告单元
        if (index >= adUnits.size) {
            Log.w { "[Scene][$oid] 达到最大重试次数，执行从头开始重试" }
            // 从头开始重试
            return computeIndexAdUnit(0).first
        }
        return null  // 表示没有可用的AdUnit
    }

    private fun getLastRevenue(): Double {
        // Passes DEFAULT_REVENUE as the fallback, which prepareAdLoaders treats as a first load.
        return AdScenes.getLastAdRevenue(
            oid = oid,
            context = activity()?.applicationContext,
            defValue = DEFAULT_REVENUE
        )
    }

    /**
     * 从给定的起始索引开始查找可用的广告单元
     *
     * 此函数遍历广告单元列表，找到第一个未达到最大重试次数的广告单元
     * 如果找到符合条件的广告单元，则返回该单元及其索引；如果遍历完整个列表也没有找到符合条件的单元，则返回null和遍历结束时的索引
     *
     * @param index 开始遍历广告单元的起始索引
     * @return 返回一个Pair，包含找到的AdUnit对象及其在列表中的索引；如果没有找到符合条件的AdUnit，则返回null和遍历结束时的索引
     */
    private fun computeIndexAdUnit(index: Int): Pair<AdUnit?, Int> {
        // Example: limits of 3, counts {a:3} and start 0 give (b, 1).
        for (forEach in index..<adUnits.size) {
            val adUnit = adUnits[forEach]  // 获取当前遍历到的广告单元
            val retryCount = retryMap[adUnit.value] ?: 0  // 使用map中的计数值（默认为0）
            val retryConfig = retryConfig(adUnit)
            if (retryCount < retryConfig) return Pair(adUnit, forEach)
        }
        // 遍历结束仍未找到符合条件的广告单元
        return Pair(null, maxOf(index, adUnits.size))
    }

    private fun retryConfig(adUnit: AdUnit?): Int {
        // A null unit or a unit without a range allows 3 failures.
        return adUnit?.range?.retry ?: 3
    }

    private fun safeIndex(index: Int): Int {
        return if (index < 0 || index >= adUnits.size) 0 else index
    }

    /**
     * 根据广告收益值，查找所在层级的广告单元索引
     * @return AdUnitIndexResult 包含广告单元价值范围索引（未找到为 -1）和默认层级的单元索引（默认 0）
     */
    private fun findAdUnitIndexByRevenue(revenue: Double, findDefault: Boolean): AdUnitIndexResult {
        if (adUnits.isEmpty()) return AdUnitIndexResult(-1, 0)
        var revenueIndex = -1
        var defaultIndex = 0
        var findingDefaultIndex = true
        var findingRevenueIndex = true
        for ((index, adUnit) in adUnits.withIndex()) {
            // Units without a range take part in neither search.
            val range = adUnit.range ?: continue
            // 类型为 1 的广告层级为默认层级
            val isDefaultRange = range.type == 1
            if (isDefaultRange) {
                if (findingDefaultIndex) { // 先找到的默认作为层级
                    findingDefaultIndex = false
                    defaultIndex = index
                }
                // 查找默认层级时，找到后提前结束查找
                if (findDefault) {
                    return AdUnitIndexResult(index, defaultIndex)
                }
            }
            if (findingRevenueIndex) {
                // The range includes first and excludes last. With ranges [0, 0.5) of type 1 at
                // index 0 and [0.5, 2) at index 1, revenue 0.8 gives revenueIndex 1 and
                // defaultIndex 0.
                if (revenue in range.first..<range.last) {
                    findingRevenueIndex = false
                    revenueIndex = index
                }
            }
        }
        return AdUnitIndexResult(revenueIndex, defaultIndex)
    }

    /**
     * 计算该广告单元还需要预加载的广告数量
     *
     * 需要的数量为 fillCount 减去缓存中优先级不低于 [adUnit] 优先级的广告数量。
     * 返回一个新的列表，其中按需要的数量重复填充了 [adUnit]。
     *
     * @param adUnit 用于定义广告填充的参考对象，包括[priority]等属性。
     * @return 返回一个包含待填充广告单元的新列表。
     */
    private fun computeAdUnitsToFill(adUnit: AdUnit): ArrayList<AdUnit> {
        val fillAdUnits = ArrayList<AdUnit>()
        // Example: fillCount 3 with one qualifying cached ad gives a missCount of 2, so the unit
        // is listed twice; a negative missCount gives an empty list.
        val missCount = fillCount - adCache.countAtLeastPriority(adUnit.priority)
        if (missCount > 0) {
            repeat(missCount) {
                fillAdUnits.add(adUnit)
            }
        }
        Log.i {
            "[Scene][$oid] needToFill ${fillAdUnits.size}"
        }
        return fillAdUnits
    }

    companion object {
        /**
         * A revenue at or below this value marks a first load.
         */
        private const val DEFAULT_REVENUE = -1.0
    }
}

/*
 * Keeps one shared registry of ad scenes keyed by oid, along with shared styles, revenue
 * preferences and interstitial restriction state, and passes load, show, cache and listener calls
 * to the matching scene. setAdConfig computes a scene result from config text or a raw resource on
 * the IO dispatcher, then applies it on the main dispatcher. initAdConfig replaces everything and
 * wipes restriction records. refreshAdConfig accepts only a higher version and carries cached ads
 * and listeners from the old scenes over to new scenes with the same oid. A lookup for an unknown
 * oid logs a warning and returns null, false or an empty list.
 */
package com.kk.adpack.scene

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.activity.result.StartupAnimationListener
import androidx.annotation.RawRes
import com.kk.adpack.AdPack
import com.kk.adpack.cache.Ad
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.config.AdConfig
import com.kk.adpack.config.AdStyle
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.AdListener
import com.kk.adpack.listener.AutoClearedAdListener
import com.kk.adpack.load.LoadParams
import com.kk.adpack.restrict.InterstitialRestrict
import com.kk.adpack.restrict.RestrictConfig
import com.kk.adpack.restrict.RestrictRecord
import com.kk.adpack.show.EmbeddedAdLoadShower
import com.kk.adpack.show.SceneLogMessage
import com.kk.adpack.show.ShowParams
import com.kk.adpack.util.AdConfigParser
import com.kk.adpack.util.AdConverter
import com.kk.adpack.util.AdPreferences
import com.kk.adpack.util.Log
import com.kk.adpack.util.toIntOrDefault
import ad.config.AdConfigLogMessage
import ad.config.AdSceneResult
import ad.config.ComputeAdConfigBlock
import ad.config.ExceptionLogMessage
import ad.config.LogMessages
import ad.config.SetSceneResultBlock
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 广告场景 广告插件中的一个接口为一个场景 一个场景可以有多个广告实例 广告实例按广告平台加载
 *
 * @see [AdScene]
 * @see [Ad]
 */
internal object AdScenes {
    /**
     * 广告场景
     */
    private val adScenes = ArrayList<AdScene>()

    /**
     * 广告样式
     */
    val styleList = ArrayList<AdStyle>()

    /**
     * 解析配置
     */
    private val adConfigParser = AdConfigParser()

    /**
     * 广告转化
     */
    val converter = AdConverter()

    /**
     * 广告偏好设置
     */
    internal val preferences = AdPreferences()

    /**
     * 插屏广告的限制
     *
     * key=oid, value=限制
     */
    val interstitialRestrict = mutableMapOf<String, InterstitialRestrict>()

    /**
     * 插屏广告的限制配置缓存
     *
     * key=oid, value=配置
     */
    val restrictConfig = mutableMapOf<String, RestrictConfig>()

    /**
     * 插屏广告的限制记录缓存
     *
     * key=oid, value=记录
     */
    val restrictRecord = mutableMapOf<String, RestrictRecord>()

    /**
     * Holds the application context weakly so this singleton does not pin it; cacheContext sets it
     * once and never replaces it.
     */
    private var weakReference: WeakReference<Context>? = null

    /**
     * Passes the config through only when it is non-null and reports isValid. Each rejection logs
     * its own code tagged with the caller's name, and callers treat null as a failed parse.
     */
    private fun checkAdConfigValid(adConfig: AdConfig?, from: String): AdConfig? {
        if (adConfig == null) {
            Log.e(SceneLogMessage(from, 11))
            return null
        }
        if (!adConfig.isValid) {
            Log.e(SceneLogMessage(from, 12))
            return null
        }
        return adConfig
    }


    private suspend fun computeAdConfigResult(
        context: Context,
        data: String,
        @RawRes id: Int?
    ): Result<AdSceneResult> {
        // The computation runs on Dispatchers.IO because it may read a raw resource and parse
        // text; the caller suspends until the Result is ready.
        return withContext(Dispatchers.IO) { ComputeAdConfigBlock(context, data, id).compute() }
    }

    /**
     * Wraps the message in a Resources.NotFoundException failure; the type parameter lets it fit
     * any Result return type.
     */
    internal fun <T> createNotFontFailure(message: String): Result<T> {
        return Result.failure(Resources.NotFoundException(message))
    }

    /**
     * Snapshots each scene's cacheAds list by oid, skipping scenes with an empty oid or no cached
     * ads, so a refresh can hand them to the replacement scenes.
     */
    private fun getAllAdScenesCache(): Map<String, List<Ad>> {
        val adSceneMap = HashMap<String, List<Ad>>()
        adScenes.forEach {
            val oid = it.oid
            val adList = it.cacheAds
            if (oid.isNotEmpty() && adList.isNotEmpty()) {
                adSceneMap[oid] = adList
            }
        }
        return adSceneMap
    }

    private fun getRestrict(oid: String): InterstitialRestrict {

        // Returns the stored restriction for the oid, or builds one from the cached config and
        // record (default instances when absent) and stores it. Repeated calls therefore share one
        // instance until onSceneTrigger removes it.
        return interstitialRestrict[oid] ?: run {

            val restrictConfig = restrictConfig[oid] ?: RestrictConfig()
            val restrictRecord = restrictRecord[oid] ?: RestrictRecord()
            val restrict = InterstitialRestrict(oid, restrictConfig, restrictRecord)
            interstitialRestrict[oid] = restrict
            return@run restrict

        }

    }

    /**
     * Linear search where the first matching oid wins; a miss is logged as a warning so every
     * caller can fall back to null, false or empty.
     */
    private fun requireAdScene(oid: String): AdScene? {
        return adScenes.firstOrNull { it.oid == oid } ?: run {
            Log.w(SceneLogMessage(oid, 14))
            null
        }
    }

    /**
     * 返回缓存的应用上下文
     */
    private fun requireContext(): Context? {
        return weakReference?.get()
    }

    /**
     * Copies each old scene's listener list by oid, then adds it to the new scene with the same
     * oid, so listeners of oids missing from the new config are dropped. This must run before
     * adScenes is cleared, or there is nothing to copy.
     */
    private fun resetAdScenesAdListeners(newAdScenes: List<AdScene>) {
        val oldAdScenesListeners = HashMap<String, List<AdListener>>()
        this.adScenes.forEach { oldAdScenes ->
            oldAdScenesListeners[oldAdScenes.oid] = ArrayList(oldAdScenes.adListeners)
        }
        newAdScenes.forEach { newAdScenes ->
            oldAdScenesListeners[newAdScenes.oid]?.let {
                newAdScenes.addAdListeners(it)
            }
        }
    }

    /**
     * Runs after adScenes already holds the new scenes; each scene gets the ads its oid had cached
     * before the refresh, and oids with no entry or an empty list are skipped.
     */
    private fun resetAdScenesCache(map: Map<String, List<Ad>>) {
        adScenes.forEach { adScene ->
            val adList = map[adScene.oid]
            if (!adList.isNullOrEmpty()) {
                adScene.putCacheAds(adList)
            }
        }
    }

    /**
     * finish receives false when computation fails or yields nothing; otherwise it receives the
     * Boolean returned by applying the result.
     */
    internal suspend fun setAdConfig(context: Context, remote: String, @RawRes local: Int? = null, finish: ((Boolean) -> Unit)? = null) {

        val sceneResult = computeAdConfigResult(context, remote, local)
        // getOrNull already gives null on failure, and either case goes to the failure branch
        // below.
        val adSceneResult = if (sceneResult.isFailure) null else sceneResult.getOrNull()

        if (sceneResult.isFailure || adSceneResult == null) {

            Log.e(StartupAnimationListener(sceneResult,26))
            finish?.invoke(false)

        } else {

            val result = setSceneResult(context, adSceneResult);
            finish?.invoke(result)

        }

    }

    private suspend fun setSceneResult(context: Context, result: AdSceneResult): Boolean {

        // The result is applied on Dispatchers.Main, so the scene state changes on the main thread
        // after the IO work finishes.
        return withContext(Dispatchers.Main) { SetSceneResultBlock(context, result)() }

    }

    private fun setStyles(adConfig: AdConfig?) {

        // Styles are replaced only when the config has at least one non-null style; a null, empty
        // or all-null list keeps the previous styles.
        adConfig?.styles?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            styleList.clear()
            styleList.addAll(it)
        }

        Log.i(LogMessages.stylesLog)

    }

    private fun updateInterstitialRestrict(result: AdSceneResult, isInit: Boolean) {

        // A non-empty config map replaces the whole config cache, while an empty one keeps the old
        // configs.
        if (result.restrictConfigs.isNotEmpty()) {

            restrictConfig.clear()
            restrictConfig.putAll(result.restrictConfigs)

        }

        // Only initialisation wipes records and live restrictions; a refresh keeps records so
        // counts survive a config change.
        if (isInit) {

            restrictRecord.clear()
            interstitialRestrict.clear()

        }

        // Each listed oid gets a fresh InterstitialRestrict, and a missing config or record is
        // created with defaults and stored so later getRestrict calls reuse it.
        result.restrictOids.forEach {
            var config = restrictConfig[it]
            if (config == null) {
                config = RestrictConfig()
                restrictConfig[it] = config
            }
            var record = restrictRecord[it]
            if (record == null) {
                record = RestrictRecord()
                restrictRecord[it] = record
            }
            interstitialRestrict[it] = InterstitialRestrict(it, config, record)
        }

        Log.i(LogMessages.restrictLog)

    }

    internal fun addAdListener(oid: String, listener: AdListener) {
        val adScene = requireAdScene(oid) ?: return
        adScene.addAdListener(listener)
    }

    /**
     * Keeps the application context of the first non-null context. Later calls are ignored, even
     * after the stored context has been collected.
     */
    fun cacheContext(context: Context?) {
        if (context != null && weakReference == null) {
            weakReference = WeakReference(context.applicationContext)
        }
    }

    /**
     * Clears each scene before dropping it, then resets preferences, styles and all restriction
     * maps; AdPack.version is not touched here.
     */
    internal fun clear() {
        adScenes.forEach { it.clear() }
        adScenes.clear()
        preferences.clear()
        interstitialRestrict.clear()
        styleList.clear()
        restrictConfig.clear()
        restrictRecord.clear()
    }

    internal fun findAdStyleByOid(id: String): AdStyle {
        // The id converted with toIntOrDefault and default 1 is used only for the empty
        // placeholder; matching compares AdStyle.id against the raw string.
        val styleId = id.toIntOrDefault(1)

        return if (styleList.isEmpty()) {
            AdStyle.empty(styleId)
        } else {
            styleList.firstOrNull { it.id == id } ?: AdStyle.empty(styleId)
        }

    }

    internal fun getAd(oid: String): EmbeddedAd? {
        // The popped ad is returned only when it is an EmbeddedAd; an ad of another type is not
        // returned and a warning is logged.
        return popAd(oid)?.let {
            if (it !is EmbeddedAd) {
                Log.w(SceneLogMessage(oid, 13))
                null
            } else {
                it
            }
        }
    }

    internal fun getCacheAds(oid: String): List<Ad> {
        return requireAdScene(oid)?.cacheAds ?: emptyList()
    }

    /**
     * 读取上次的广告收益
     */
    internal fun getLastAdRevenue(oid: String, context: Context?, defValue: Double): Double {

        // Falls back to the weakly held application context, which is null before any context is
        // cached or after it is collected; preferences then receives that null together with
        // defValue.
        val cachedContext = context ?: requireContext()

        return preferences.getRevenue(oid, cachedContext, defValue)

    }

    internal fun hasCache(oid: String, source: String? = null): Boolean {
        return requireAdScene(oid)?.hasCache(source) ?: false
    }

    internal fun hasOid(oid: String): Boolean {
        if (adScenes.isEmpty()) return false
        return adScenes.any { it.oid == oid }
    }

    /**
     * An empty scene list is rejected before any state changes. Otherwise all scenes are replaced
     * without carrying over caches or listeners, and the version is taken without comparison,
     * unlike in refreshAdConfig.
     */
    fun initAdConfig(adConfig: AdConfig, result: AdSceneResult): Boolean {
        if (result.adScenes.isEmpty()) {
            Log.e(LogMessages.initEmpty)
            return false
        }
        adScenes.clear()
        adScenes.addAll(result.adScenes)
        setStyles(adConfig)
        updateInterstitialRestrict(result, true)
        AdPack.version = adConfig.version
        return true
    }

    fun isAllowInScene(oid: String): Boolean {

        // Creates and stores a restriction for this oid if it has none yet.
        return getRestrict(oid).isAllowByRestrict

    }

    internal fun isEmpty(): Boolean {
        return adScenes.isEmpty()
    }

    internal fun isFilled(oid: String): Boolean {
        return requireAdScene(oid)?.isFilled ?: false
    }

    internal fun isFullscreenFormat(oid: String): Boolean {
        return requireAdScene(oid)?.isFullscreenFormat ?: false
    }

    internal fun isLoading(oid: String, source: String? = null): Boolean {
        return requireAdScene(oid)?.isLoading(source) ?: false
    }

    internal fun load(
        activity: Activity,
        oid: String,
        params: LoadParams? = null,
        listener: AdListener? = null
    ): Boolean {
        // The context is cached even when the oid turns out to be unknown. The listener is
        // registered through AutoClearedAdListener before the load starts, and the method returns
        // false for an unknown oid.
        cacheContext(activity)
        val adScene = requireAdScene(oid) ?: return false
        if (listener != null) {
            AutoClearedAdListener.add(adScene, listener)
        }
        return adScene.load(activity, params)
    }

    fun onSceneTrigger(oid: String, isAdLoaded: Boolean) {

        // Reports the trigger to the current restriction, then drops that instance so the next
        // getRestrict rebuilds it from the cached config and record.
        getRestrict(oid).onSceneTrigger(isAdLoaded)
        interstitialRestrict.remove(oid)

    }

    fun parseLocalConfig(context: Context, @RawRes local: Int?): AdConfig? {
        // Reads the raw resource as text, closing the reader through use, then parses and
        // validates it. A null id returns null with a warning, and any exception is logged and
        // turned into null.
        return try {
            if (local == null) {
                Log.w(LogMessages.parseLocal)
                null
            } else {
                val resources = context.resources
                val inputStream = resources.openRawResource(local)
                val text = inputStream.bufferedReader().use { it.readText() }
                checkAdConfigValid(adConfigParser.parseConfig(text), "parseLocalConfig")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(ExceptionLogMessage(e,0))
            null
        }
    }

    fun parseRemoteConfig(remote: String): AdConfig? {
        // Empty text is rejected before parsing, and a parse exception is logged and falls through
        // to the final null.
        if (remote.isEmpty()) {
            Log.e(LogMessages.parseRemote)
            return null
        } else {
            try {
                return checkAdConfigValid(adConfigParser.parseConfig(remote), "parseRemoteConfig")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(ExceptionLogMessage(e,1))
            }
        }
        return null
    }

    internal fun popAd(oid: String): Ad? {
        return requireAdScene(oid)?.popAd()
    }

    fun refreshAdConfig(adConfig: AdConfig, result: AdSceneResult): Boolean {
        // 版本错误
        if (AdPack.version >= adConfig.version) {
            Log.e(AdConfigLogMessage(adConfig, 0))
            return false
        }
        if (result.adScenes.isEmpty()) {
            Log.e(LogMessages.refreshEmpty)
            return false
        }
        // The cache snapshot and the listener transfer both read the old scenes, so they must come
        // before adScenes.clear().
        val allAdScenesCache = getAllAdScenesCache()
        resetAdScenesAdListeners(result.adScenes)
        adScenes.clear()
        adScenes.addAll(result.adScenes)
        if (allAdScenesCache.isNotEmpty()) {
            resetAdScenesCache(allAdScenesCache)
        }

        Log.i(StartupAnimationListener(allAdScenesCache, 25));

        setStyles(adConfig)
        // Passing false keeps existing restriction records while configs and the listed oids are
        // rebuilt.
        updateInterstitialRestrict(result, false)

        AdPack.version = adConfig.version

        return true

    }

    internal fun refreshAdRevenue(oid: String, adUnit: AdUnit, revenue: Double) {
        val adScene = requireAdScene(oid) ?: return

        // Revenue is stored in preferences and forwarded to the scene only when the scene supports
        // revenue loading; otherwise the call does nothing.
        if (adScene.isSupportRevenueLoad) {

            preferences.setRevenue(oid, revenue, requireContext())

            adScene.refreshAdRevenue(adUnit, revenue)

        }

    }

    internal fun removeAdListener(oid: String, listener: AdListener) {
        val adScene = requireAdScene(oid) ?: return
        adScene.removeAdListener(listener)
    }

    internal fun removeAdListeners(oid: String) {
        val adScene = requireAdScene(oid) ?: return
        adScene.removeAdLoadListeners()
    }

    internal fun show(
        activity: Activity,
        oid: String,
        params: ShowParams? = null,
        listener: AdListener? = null
    ): AdUnit? {
        cacheContext(activity)
        // Returns the unit from the scene's show, or null for an unknown oid, after caching the
        // context and registering the listener.
        val adScene = requireAdScene(oid) ?: return null
        if (listener != null) {
            AutoClearedAdListener.add(adScene, listener)
        }
        return adScene.show(activity, params)
    }

    internal fun show(
        viewGroup: ViewGroup,
        oid: String,
        activity: Activity?,
        loadParams: LoadParams?,
        showParams: ShowParams?,
        listener: AdListener?
    ): EmbeddedAd? {
        cacheContext(activity)
        val adScene = requireAdScene(oid) ?: return null
        if (listener != null) {
            AutoClearedAdListener.add(adScene, listener)
        }
        // When the scene has no embedded ad ready and an activity is given, an
        // EmbeddedAdLoadShower is started with preload defaulting to true, and the caller still
        // gets null.
        val ad = adScene.show(viewGroup, showParams)
        if (ad == null && activity != null) {
            EmbeddedAdLoadShower(oid, activity, viewGroup)
                .start(showParams?.preload ?: true, loadParams, showParams, listener)
        }
        return ad
    }

    internal fun show(
        viewGroup: ViewGroup,
        oid: String,
        activity: Activity? = null,
        params: ShowParams?,
        listener: AdListener?
    ): EmbeddedAd? {
        // Forwards to the full overload with no load params.
        return show(
            viewGroup,
            oid,
            activity,
            loadParams = null,
            showParams = params,
            listener = listener
        )
    }

}

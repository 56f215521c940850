/*
 * Coordinates ad startup. initAdSources registers the loaders the ad config may name, initAdConfig
 * applies the config, initAdMob and initApplovinSdk start the SDKs, and onInitializationComplete
 * marks startup done and drains the waiting listeners. Screens call addInitializedListener to wait
 * for that point and preloadSharedAds to warm the shared keyboard placements. The ad-log flags are
 * plain public switches that this object only stores.
 */
package com.bralerix.plugin.ad

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.dispatch2.AdInitListener
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.kk.adpack.AdPack
import com.kk.adpack.admob.AdMobLoader
import com.kk.adpack.config.AdFormat
import com.kk.adpack.config.AdSourceName
import com.kk.adpack.max.ad.rewarded.MAXRewardVideoLoader
import com.kk.adpack.source.AdSources
import com.bralerix.plugin.R
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.plugin.ad.keyboard.KeyboardDetailEnterAd
import com.bralerix.plugin.ad.keyboard.KeyboardRewardAd
import com.bralerix.plugin.ad.keyboard.KeyboardTryoutEnterAd
import com.bralerix.plugin.ad.keyboard.KeyboardTryoutExitAd

/**
 * Starts the ad SDKs and the ad pack, and tells screens when ads can be loaded.
 */
object AdManager {

    /** package of the activity-inspector tool whose presence turns the ad log on */
    private const val TOP_ACTIVITY_PACKAGE = "com.willme.topactivity"

    /**
     * Each registration runs once: on the registering thread if startup already finished,
     * otherwise on the thread that calls onInitializationComplete.
     */
    interface InitializedListener {
        fun onInitialized()
    }

    @JvmStatic
    var hasInstallTopTestActivityApp = false

    @get:JvmName("adLogDebuggable")
    @JvmStatic
    var isAdLogDebuggable = false

    /**
     * The getter's JvmName exposes the property as adLogDebuggable(), which keeps it from clashing
     * on the JVM with this isAdLogDebuggable() function.
     */
    @JvmStatic
    fun isAdLogDebuggable(): Boolean = isAdLogDebuggable

    /** the ad SDK finished starting */
    @Volatile
    var isInitialized = false
        private set

    private val initializedListeners = ArrayList<InitializedListener>()

    @JvmStatic
    fun isInstalledTopActivity(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(TOP_ACTIVITY_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Registers the sources the ad config may name.
     */
    @JvmStatic
    fun initAdSources() {
        AdSources.register(AdSourceName.ADMOB, ::AdMobLoader)
        // MAX serves only rewarded video here; returning null for any other format leaves that
        // format without a MAX loader.
        AdSources.register(AdSourceName.MAX) { oid, adUnit, listener ->
            if (adUnit.format == AdFormat.REWARDED_VIDEO) MAXRewardVideoLoader(oid, adUnit, listener) else null
        }
    }

    /**
     * Applies the remote "ad_config" when it is newer than the bundled one, else the bundled one.
     */
    suspend fun initAdConfig(context: Context): Boolean =
        AdPack.setAdConfig(context, RemoteConfigHelper.getString("ad_config"), R.raw.ad_config)

    @JvmStatic
    fun initAdMob(context: Context) {
        MobileAds.initialize(context, AdInitListener())
    }

    @JvmStatic
    fun initApplovinSdk(context: Context) {
        AppLovinSdk.getInstance(context).initializeSdk { }
    }

    @JvmStatic
    fun onInitializationComplete(status: InitializationStatus?) {
        // Set before the list is drained, so later addInitializedListener calls take the immediate
        // path.
        isInitialized = true
        // Copies and clears under the lock and calls the listeners outside it, so a listener that
        // registers another cannot change the list during iteration, and slow listeners do not
        // hold the lock.
        val listeners = synchronized(initializedListeners) {
            ArrayList(initializedListeners).also { initializedListeners.clear() }
        }
        listeners.forEach { it.onInitialized() }
    }

    /**
     * Calls [listener] once the ad SDK started, at once if it already has.
     */
    @JvmStatic
    fun addInitializedListener(listener: InitializedListener) {
        if (isInitialized) {
            listener.onInitialized()
            return
        }
        synchronized(initializedListeners) { initializedListeners.add(listener) }
    }

    /**
     * Loads the placements that many screens share, so they are ready when a screen asks.
     */
    @JvmStatic
    fun preloadSharedAds(activity: Activity) {
        KeyboardDetailEnterAd.loadAd(activity)
        KeyboardTryoutEnterAd.loadAd(activity)
        KeyboardTryoutExitAd.loadAd(activity)
        KeyboardRewardAd.loadAd(activity)
    }
}

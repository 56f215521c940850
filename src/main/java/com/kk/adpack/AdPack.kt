/*
 * The single facade of the ad pack: every call forwards to AdScenes under the scene oid, and
 * AdScenes holds the scenes, their caches and their listeners. The config has to be applied
 * through setAdConfig before the other calls can find an oid. Fullscreen ads are shown over an
 * activity and embedded ads inside a view group; the cache and loading checks can take a source to
 * narrow them to one ad source.
 */
package com.kk.adpack

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.annotation.RawRes
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.config.DevConfig
import com.kk.adpack.listener.AdListener
import com.kk.adpack.load.LoadParams
import com.kk.adpack.scene.AdScenes
import com.kk.adpack.show.ShowParams

/**
 * Entry of the ad pack: set the config, then load and show ads by scene oid.
 */
object AdPack {

    /** version of the config in use */
    var version: Int = 0

    /**
     * Replaced as a whole, since DevConfig is an immutable data class.
     */
    var devConfig: DevConfig = DevConfig()

    /**
     * Parses [remote] (a JSON config, may be empty) and the bundled config [local], and applies
     * the newer one. Returns whether the scenes were set.
     */
    suspend fun setAdConfig(context: Context, remote: String?, @RawRes local: Int? = null): Boolean {
        // The flag is set by the callback AdScenes invokes; a null remote is passed on as an empty
        // string.
        var applied = false
        AdScenes.setAdConfig(context, remote ?: "", local) { applied = it }
        return applied
    }

    fun hasOid(oid: String): Boolean = AdScenes.hasOid(oid)

    /**
     * Returns what AdScenes reports; params and listener are passed through unchanged.
     */
    fun load(activity: Activity, oid: String, params: LoadParams? = null, listener: AdListener? = null): Boolean =
        AdScenes.load(activity, oid, params, listener)

    /**
     * Returns the unit whose ad was shown, or null when nothing was shown.
     */
    fun show(activity: Activity, oid: String, params: ShowParams? = null, listener: AdListener? = null): AdUnit? =
        AdScenes.show(activity, oid, params, listener)

    /**
     * The embedded variant draws into viewGroup and returns the ad placed there; unlike the
     * fullscreen show, it does not require an activity.
     */
    fun show(
        viewGroup: ViewGroup,
        oid: String,
        activity: Activity? = null,
        params: ShowParams? = null,
        listener: AdListener? = null
    ): EmbeddedAd? = AdScenes.show(viewGroup, oid, activity, params, listener)

    fun getAd(oid: String): EmbeddedAd? = AdScenes.getAd(oid)

    fun hasCache(oid: String, source: String? = null): Boolean = AdScenes.hasCache(oid, source)

    fun isFilled(oid: String): Boolean = AdScenes.isFilled(oid)

    fun isLoading(oid: String, source: String? = null): Boolean = AdScenes.isLoading(oid, source)

    fun isFullscreenFormat(oid: String): Boolean = AdScenes.isFullscreenFormat(oid)

    fun addAdListener(oid: String, listener: AdListener) = AdScenes.addAdListener(oid, listener)

    fun removeAdListener(oid: String, listener: AdListener) = AdScenes.removeAdListener(oid, listener)

    /**
     * Whether the interstitial restriction of [oid] lets the next trigger show an ad.
     */
    fun isAllowInScene(oid: String): Boolean = AdScenes.isAllowInScene(oid)

    /**
     * Passes on whether an ad was loaded at this trigger of the scene.
     */
    fun onSceneTrigger(oid: String, isAdLoaded: Boolean) = AdScenes.onSceneTrigger(oid, isAdLoaded)
}

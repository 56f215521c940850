/*
 * One scene over several oids, tried in list order. Loading starts at the first oid whose load
 * succeeds and falls through to the next on a load error; popping and showing take the first oid
 * that yields an ad. On the first load or show the scene registers itself as a listener on every
 * sub-oid and re-dispatches their events under its own oid.
 */
package com.kk.adpack.scene

import android.app.Activity
import android.view.ViewGroup
import com.kk.adpack.AdPack
import com.kk.adpack.cache.Ad
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.AdListener
import com.kk.adpack.load.LoadParams
import com.kk.adpack.show.ShowParams

/**
 * 逗号包裹的 oid scene 所对应的 AdScene
 */
class AdSceneChain(
    oid: String,
    private val oidChain: List<String>,
    private val fullscreenFormat: Boolean
) : AdSceneAbstract(oid), AdListener {
    private var listenerRegistered: Boolean = false
    /**
     * Kept from the last non-null load so fallback loads reuse the same params.
     */
    private var loadParams: LoadParams? = null

    private fun ensureListenerRegistered() {
        if (!listenerRegistered) {
            listenerRegistered = true
            oidChain.forEach { AdPack.addAdListener(it, this) }
        }
    }

    override fun getCacheAds(): List<Ad> {
        val adList = ArrayList<Ad>()
        oidChain.forEach {
            val ads = AdScenes.getCacheAds(it)
            if (ads.isNotEmpty()) adList.addAll(ads)
        }
        return adList
    }

    override fun hasCache(source: String?): Boolean {
        return oidChain.any { AdPack.hasCache(it, source) }
    }

    override fun isFilled(): Boolean = oidChain.any { AdPack.isFilled(it) }

    override fun isFullscreenFormat(): Boolean = fullscreenFormat

    /**
     * With nothing cached, any loading sub-oid counts; once something is cached, all must be
     * loading. For chain [a, b] with a cached and only b loading, this is false.
     */
    override fun isLoading(source: String?): Boolean {
        return if (!hasCache()) {
            oidChain.any { AdPack.isLoading(it, source) }
        } else {
            oidChain.all { AdPack.isLoading(it, source) }
        }
    }

    /**
     * The activity is cached only once a load starts, for use by the fallback in onAdLoadError.
     */
    override fun load(activity: Activity, params: LoadParams?): Boolean {
        ensureListenerRegistered()
        if (params != null) loadParams = params
        for (subOid in oidChain) {
            if (AdPack.load(activity, subOid, params)) {
                cacheActivity(activity)
                return true
            }
        }
        return false
    }

    /**************************************** callback ****************************************/

    override fun onAdClicked(oid: String) = dispatchAdClicked()

    override fun onAdClosed(oid: String) = dispatchAdClosed()

    override fun onAdFailedToShow(oid: String, errorMsg: String) {
        dispatchAdFailedToShow(errorMsg)
    }

    /**
     * For chain [a, b, c], an error from a loads b; an error from c, or a lost activity, goes to
     * this scene's listeners. An oid outside the chain gives index -1 and loads the first entry.
     */
    override fun onAdLoadError(oid: String, errorMsg: String) {
        val activity = activity()
        val index = oidChain.indexOf(oid)
        if (activity != null && index < oidChain.size - 1) {
            AdPack.load(activity, oidChain[index + 1], loadParams)
        } else {
            dispatchAdLoadError(errorMsg)
        }
    }

    override fun onAdLoadStarted(oid: String) = dispatchAdLoadStarted()

    override fun onAdLoaded(oid: String) = dispatchAdLoaded()

    override fun onAdShowed(oid: String) = dispatchAdShowed()

    override fun onRewardEarned(oid: String) = dispatchAdRewardEarned()

    override fun popAd(): Ad? {
        oidChain.forEach {
            val ad = AdScenes.popAd(it)
            if (ad != null) return ad
        }
        return null
    }

    /************************************* ad show *******************************************/

    override fun show(activity: Activity, params: ShowParams?): AdUnit? {
        // Stops at the first sub-oid that returns an AdUnit.
        ensureListenerRegistered()
        oidChain.forEach {
            AdPack.show(activity, it, params)?.let { au -> return au }
        }
        return null
    }

    override fun show(viewGroup: ViewGroup, params: ShowParams?): EmbeddedAd? {
        ensureListenerRegistered()
        oidChain.forEach {
            AdPack.show(viewGroup, it, params = params)?.let { ad -> return ad }
        }
        return null
    }
}

package com.kk.adpack.listener

import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.scene.AdScene

/**
 * Wraps a caller's listener for one load or show: it forwards events and removes itself from the
 * scene once the load failed, or the shown ad was closed or failed to show. It equals the listener
 * it wraps, so removing that listener removes the wrapper too.
 */
class AutoClearedAdListener private constructor(
    private val scene: AdScene,
    private val listener: AdListener
) : AdListener {

    companion object {
        fun add(scene: AdScene, listener: AdListener) {
            scene.addAdListener(AutoClearedAdListener(scene, listener))
        }
    }

    private fun clear() = scene.removeAdListener(this)

    override fun onAdLoadStarted(oid: String) = listener.onAdLoadStarted(oid)

    override fun onAdLoaded(oid: String) = listener.onAdLoaded(oid)

    override fun onAdLoadError(oid: String, errorMsg: String) {
        listener.onAdLoadError(oid, errorMsg)
        clear()
    }

    override fun onAdShowed(oid: String) = listener.onAdShowed(oid)

    override fun onAdFailedToShow(oid: String, errorMsg: String) {
        listener.onAdFailedToShow(oid, errorMsg)
        clear()
    }

    override fun onAdClicked(oid: String) = listener.onAdClicked(oid)

    override fun onAdClosed(oid: String) {
        listener.onAdClosed(oid)
        clear()
    }

    override fun onRewardEarned(oid: String) = listener.onRewardEarned(oid)

    override fun onEmbeddedRealTimeLoaded(ad: EmbeddedAd?) = listener.onEmbeddedRealTimeLoaded(ad)

    override fun equals(other: Any?): Boolean = when (other) {
        is AutoClearedAdListener -> other.listener == listener
        else -> other == listener
    }

    override fun hashCode(): Int = listener.hashCode()
}

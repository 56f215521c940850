/*
 * Top-level teardown helpers for ad containers. clearAd also drops the container from EmbeddedAd's
 * shown-ad map, so EmbeddedAd.show no longer returns the old ad for it.
 */
@file:JvmName("AdExtKt")

package com.bralerix.plugin.ad

import android.view.ViewGroup
import com.kk.adpack.cache.Destroyable

/**
 * Empties an ad container and forgets the ad shown in it.
 */
fun clearAd(container: ViewGroup?) {
    container ?: return
    container.removeAllViews()
    EmbeddedAd.shownAds.remove(container)
}

/**
 * Releases the ad shown in [container] when its screen goes away.
 */
fun destroyAdView(container: ViewGroup?, destroyable: Destroyable?) {
    destroyable?.destroy()
    clearAd(container)
}

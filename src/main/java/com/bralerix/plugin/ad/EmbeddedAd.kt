/*
 * Wraps an ad-pack placement id. show keeps one live ad per container in the shared weak map and
 * reuses it until it is destroyed or forceUpdate asks for a new one; it destroys the ad it
 * replaces.
 */
package com.bralerix.plugin.ad

import android.app.Activity
import android.view.ViewGroup
import com.kk.adpack.AdPack
import com.kk.adpack.cache.Destroyable
import com.kk.adpack.ext.ad.Ad
import com.kk.adpack.show.ShowParams
import java.util.WeakHashMap
import com.kk.adpack.cache.EmbeddedAd as CachedEmbeddedAd

/**
 * A native or banner placement shown inside a screen's ad container.
 */
open class EmbeddedAd(oid: String) : Ad(oid) {

    /**
     * Shows the cached ad in [container]. With [activity] given, a cache miss loads an ad and
     * shows it there once loaded. Returns the shown ad, to be destroyed with the container.
     */
    @JvmOverloads
    fun show(container: ViewGroup, activity: Activity? = null, params: ShowParams? = null): Destroyable? {
        if (activity != null) Ad.rememberActivity(activity)
        val current = shownAds[container]
        // E.g. a rebind with no params returns the ad already in the container, while forceUpdate
        // true falls through to AdPack.show.
        if (current != null && !current.isDestroyed && params?.forceUpdate != true) {
            return current
        }
        val ad = AdPack.show(container, oid, activity, params) ?: return null
        // Only when the pack returned a different ad; if AdPack.show returned null, the old ad
        // stays in the map.
        if (current != null && current !== ad) current.destroy()
        shownAds[container] = ad
        return ad
    }

    /**
     * Takes the cached ad out for the caller to show itself, e.g. in a list.
     */
    @get:JvmName("adValue")
    val ad: CachedEmbeddedAd?
        get() = AdPack.getAd(oid)

    fun getAd(): CachedEmbeddedAd? = ad

    internal companion object {
        /** the ad each container shows now */
        val shownAds = WeakHashMap<ViewGroup, CachedEmbeddedAd>()
    }
}

/*
 * Adds view-based showing and a destroyed flag to Ad: subclasses build the view, and show places
 * it.
 */
package com.kk.adpack.cache

import android.view.View
import android.view.ViewGroup
import com.kk.adpack.config.AdUnit
import com.kk.adpack.show.ShowParams

/**
 * A loaded native or banner ad, shown inside a view group of a screen.
 */
abstract class EmbeddedAd(rawAd: Any?, oid: String, adUnit: AdUnit) :
    Ad(rawAd, oid, adUnit), Destroyable {

    var isDestroyed = false
        private set

    /**
     * Builds the ad's view for [container].
     */
    abstract fun createView(container: ViewGroup, params: ShowParams?): View?

    /**
     * Puts the ad's view into [container], replacing what it held.
     */
    open fun show(container: ViewGroup, params: ShowParams?): Boolean {
        // A destroyed ad is not shown again, and its container is left untouched.
        if (isDestroyed) return false
        // A null view returns false; the view is detached from any earlier parent because Android
        // rejects adding a view that already has one.
        val view = createView(container, params) ?: return false
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
        return true
    }

    open fun onPause() {}

    open fun onResume() {}

    override fun destroy() {
        isDestroyed = true
    }
}

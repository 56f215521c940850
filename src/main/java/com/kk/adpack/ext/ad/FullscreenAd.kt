/*
 * Adds showing to a fullscreen placement.
 */
package com.kk.adpack.ext.ad

import android.app.Activity
import com.kk.adpack.AdPack
import com.kk.adpack.show.ShowParams

/**
 * A placement whose ads cover the screen (interstitial, rewarded).
 */
abstract class FullscreenAd(oid: String) : Ad(oid) {

    /**
     * Shows the cached ad over [activity]; false when none is loaded. Nothing loaded also starts a
     * load, so a later trigger can show one.
     */
    @JvmOverloads
    open fun showAd(activity: Activity, params: ShowParams? = null): Boolean {
        Ad.rememberActivity(activity)
        // AdPack.show returns the unit it showed, so non-null means an ad went up; no listener is
        // passed with it.
        if (AdPack.show(activity, oid, params) != null) return true
        loadAd(activity)
        return false
    }
}

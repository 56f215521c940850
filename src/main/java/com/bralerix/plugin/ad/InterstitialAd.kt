/*
 * Wraps showAd so every trigger is reported to the pack's scene counter, with false whenever the
 * scene refuses or the show fails.
 */
package com.bralerix.plugin.ad

import android.app.Activity
import com.kk.adpack.AdPack
import com.kk.adpack.show.ShowParams

/**
 * An interstitial placement shown when a screen is entered or left. Each trigger is counted by the
 * scene's restriction (offset, probability, daily limit); a trigger the restriction refuses shows
 * nothing.
 */
open class InterstitialAd(oid: String) : FullscreenAd(oid) {

    override fun showAd(activity: Activity, params: ShowParams?): Boolean {
        // A refused trigger still counts, so the restriction sees every attempt.
        if (!AdPack.isAllowInScene(oid)) {
            AdPack.onSceneTrigger(oid, false)
            return false
        }
        val shown = super.showAd(activity, params)
        AdPack.onSceneTrigger(oid, shown)
        return shown
    }
}

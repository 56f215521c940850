/*
 * The base of ads shown over a whole activity; each subclass drives its SDK's show and reports
 * through the given callback.
 */
package com.kk.adpack.cache

import android.app.Activity
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.FullscreenContentCallback
import com.kk.adpack.show.ShowParams

/**
 * A loaded interstitial, rewarded or app-open ad, shown over an activity.
 */
abstract class FullscreenAd(rawAd: Any?, oid: String, adUnit: AdUnit) : Ad(rawAd, oid, adUnit) {

    abstract fun show(activity: Activity, params: ShowParams?, callback: FullscreenContentCallback)
}

/*
 * Wraps AdMob banner and native ads as EmbeddedAd, so the cache can show and destroy both kinds
 * alike. A banner hands back its own AdView, while a native ad inflates the style its unit names,
 * fills that layout and binds the ad to it.
 */
package com.kk.adpack.admob

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.config.AdUnit
import com.kk.adpack.show.ShowParams
import com.kk.adpack.style.AdStyleManager

/**
 * A loaded AdMob banner: its view is shown as it is.
 */
class AdMobBannerAd(private val adView: AdView, oid: String, adUnit: AdUnit) : EmbeddedAd(adView, oid, adUnit) {
    /**
     * The same AdView comes back on every call; EmbeddedAd.show detaches it from any earlier
     * parent before adding it.
     */
    override fun createView(container: ViewGroup, params: ShowParams?): View = adView

    override fun destroy() {
        // super.destroy sets isDestroyed first, so later show calls return false before they reach
        // the destroyed SDK object.
        super.destroy()
        adView.destroy()
    }
}

/**
 * A loaded AdMob native ad, drawn in the native style its unit names.
 */
class AdMobNativeAd(private val nativeAd: NativeAd, oid: String, adUnit: AdUnit) :
    EmbeddedAd(nativeAd, oid, adUnit) {

    override fun createView(container: ViewGroup, params: ShowParams?): View? {
        // Styles are keyed by the string form of baseId; with no matching style no view is built
        // and EmbeddedAd.show returns false.
        val options = AdStyleManager.generateAdmobStyles()[adUnit.adStyle.baseId.toString()] ?: return null
        val views = options.adViewBinding(container)
        views.headlineView?.text = nativeAd.headline
        views.bodyView?.text = nativeAd.body
        views.callToActionView?.text = nativeAd.callToAction
        views.iconView?.setImageDrawable(nativeAd.icon?.drawable)
        // The asset views are registered with the NativeAdView before setNativeAd is called, so
        // the SDK binds the ad to them; a null view stays unregistered.
        views.adView.headlineView = views.headlineView
        views.adView.bodyView = views.bodyView
        views.adView.callToActionView = views.callToActionView
        views.adView.iconView = views.iconView
        views.adView.mediaView = views.mediaView
        views.adView.setNativeAd(nativeAd)
        return views.root
    }

    override fun destroy() {
        super.destroy()
        nativeAd.destroy()
    }
}

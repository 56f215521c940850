/*
 * Describes a MAX native layout by the view id that holds each ad field. It adds hooks to style
 * the inflated view and to detach it.
 */
package com.kk.adpack.max.ad.nativead

import android.view.ViewGroup
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.kk.adpack.config.AdStyle

/**
 * The ids of a MAX native style layout, by the role the native ad fills in them; 0 is a field the
 * style does not show.
 */
interface MAXNativeAdViews {
    val layoutId: Int
    val titleTextViewId: Int
    val bodyTextViewId: Int
    val callToActionButtonId: Int
    val iconImageViewId: Int
    val mediaContentViewGroupId: Int get() = 0
    val advertiserTextViewId: Int get() = 0
    val optionsContentViewGroupId: Int get() = 0

    /**
     * Applies the unit's style to the inflated ad view.
     */
    fun bindNativeOptions(adUnitId: String, container: ViewGroup, adView: MaxNativeAdView, style: AdStyle) {}

    /**
     * Detaches the ad view from its parent. A null view, or one whose parent is not a ViewGroup,
     * is left alone.
     */
    fun destroy(adView: MaxNativeAdView?) {
        (adView?.parent as? ViewGroup)?.removeView(adView)
    }
}

/*
 * Hands AdMobNativeAd the parts of an inflated layout: root is what gets added to the container,
 * and adView is the NativeAdView that the asset views are registered with.
 */
package com.kk.adpack.admob.ad.nativead

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The views of an AdMob native style layout, by the role the native ad fills in them; a null view
 * is a field the style does not show.
 */
interface AdMobNativeAdViews {
    val root: View
    /**
     * Only root and adView are required; every asset view may be null.
     */
    val adView: NativeAdView
    val mediaView: MediaView?
    val headlineView: TextView?
    val bodyView: TextView?
    val callToActionView: TextView?
    val iconView: ImageView?
    val adTagView: TextView?
    val infoView: View?
    val priceView: TextView?
    val starRatingView: RatingBar?
    val advertiserView: TextView?
    val storeView: TextView?
    val mediaGroup: View?
}

/*
 * Maps the views of the style 200 banner binding onto the AdMobNativeAdViews roles, so any code
 * that binds AdMob native ads can fill this layout. Roles the layout lacks are null.
 */
package com.kk.adpack.style.admob

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.kk.adpack.admob.ad.nativead.AdMobNativeAdViews
import com.kk.adpack.style.AdStyleManager
import com.kk.adpack.style.databinding.AdmobNativeBannerStyle200Binding

/**
 * Roles of the views of the AdMob native style 200 layout.
 */
class AdmobNativeBannerViews200(binding: AdmobNativeBannerStyle200Binding) : AdMobNativeAdViews {

    override val root: View = binding.root
    override val adView: NativeAdView = binding.adView
    /**
     * There is no MediaView and no media group, so this layout has no place for the ad's media.
     */
    override val mediaView: MediaView? = null
    override val headlineView: TextView = binding.titleTV
    override val bodyView: TextView = binding.bodyTV
    override val callToActionView: TextView = binding.ctaTV
    override val iconView: ImageView = binding.iconIV
    override val adTagView: TextView = binding.adChoice
    override val advertiserView: TextView? = null
    override val priceView: TextView? = null
    override val storeView: TextView? = null
    override val starRatingView: RatingBar? = null
    override val mediaGroup: View? = null
    override val infoView: View? = null

    companion object {
        /**
         * The inflate call passes parent only for layout params with attachToParent false, so root
         * is not yet in the container when it is returned.
         */
        fun create(parent: ViewGroup): AdmobNativeBannerViews200 {
            val binding = AdmobNativeBannerStyle200Binding.inflate(AdStyleManager.getInflater(parent.context), parent, false)
            return AdmobNativeBannerViews200(binding)
        }
    }
}

/*
 * Adapts an inflated native-banner layout binding to the AdMobNativeAdViews contract. Each asset
 * slot is mapped to a view from the binding, or set to null where this layout has no view for it.
 * The companion create inflates the layout, and the instance holds only view references, so it
 * lives as long as the inflated layout.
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
import com.kk.adpack.style.databinding.AdmobNativeBannerStyle208Binding

class AdmobNativeBannerViews208(binding: AdmobNativeBannerStyle208Binding) :
    AdMobNativeAdViews {
    override val root: View = binding.root
    override val adView: NativeAdView = binding.adView
    override val headlineView: TextView = binding.titleTV
    override val bodyView: TextView = binding.bodyTV
    override val callToActionView: TextView = binding.ctaTV
    override val iconView: ImageView = binding.iconIV
    override val adTagView: TextView = binding.adChoice

    /**
     * These seven slots have no counterpart in this layout, so any code reading them through the
     * interface gets null.
     */
    override val advertiserView: TextView? = null
    override val infoView: View? = null
    override val mediaGroup: View? = null
    override val mediaView: MediaView? = null
    override val priceView: TextView? = null
    override val starRatingView: RatingBar? = null
    override val storeView: TextView? = null

    companion object {
        fun create(parent: ViewGroup): AdmobNativeBannerViews208 {
            // With attachToRoot false, root is not added to parent and only takes its layout
            // params from it, so the caller must add root to a container itself.
            val binding = AdmobNativeBannerStyle208Binding.inflate(AdStyleManager.getInflater(parent.context), parent, false)
            return AdmobNativeBannerViews208(binding)
        }
    }
}

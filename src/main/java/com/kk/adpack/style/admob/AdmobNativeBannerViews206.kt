/*
 * Exposes the views of one compact native-banner layout through AdMobNativeAdViews so native-ad
 * rendering can fill them. create inflates the binding, and the constructor then routes the title,
 * body, CTA, icon and ad-choice views to the matching interface properties. Every slot the layout
 * lacks, including media, advertiser, price, store, rating, media group and info, is declared
 * null.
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
import com.kk.adpack.style.databinding.AdmobNativeBannerStyle206Binding

class AdmobNativeBannerViews206(binding: AdmobNativeBannerStyle206Binding) :
    AdMobNativeAdViews {

    override val root: View = binding.root
    override val adView: NativeAdView = binding.adView
    /**
     * The banner has no media area. This property and the later nullable ones are null for that
     * reason.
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
        fun create(parent: ViewGroup): AdmobNativeBannerViews206 {
            val inflater = AdStyleManager.getInflater(parent.context)
            // The final false keeps the inflated root out of parent's children. The caller is
            // responsible for attaching it after creation.
            val binding = AdmobNativeBannerStyle206Binding.inflate(inflater, parent, false)
            return AdmobNativeBannerViews206(binding)
        }
    }
}

/*
 * Wraps the style-315 AdMob native binding as an AdMobNativeAdViews. create inflates the layout
 * against a parent, and the constructor copies each view reference out of the binding, so the
 * binding is not needed afterwards.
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
import com.kk.adpack.style.databinding.AdmobNativeStyle315Binding

class AdmobNativeViews315(
    binding: AdmobNativeStyle315Binding
): AdMobNativeAdViews {

    override val root: View = binding.root
    override val adView: NativeAdView = binding.adView
    override val mediaView: MediaView = binding.mediaContent
    override val headlineView: TextView = binding.titleTV
    override val bodyView: TextView = binding.bodyTV
    override val callToActionView: TextView = binding.ctaTV
    override val iconView: ImageView = binding.iconIV
    override val adTagView: TextView = binding.adChoice
    override val infoView: View = binding.rlAd
    /**
     * This style gives no price, rating, advertiser or store views; each of these four fields is a
     * constant null.
     */
    override val priceView: TextView? = null
    override val starRatingView: RatingBar? = null
    override val advertiserView: TextView? = null
    override val storeView: TextView? = null
    override val mediaGroup: View = binding.mediaGroup

    companion object {
        fun create(parent: ViewGroup): AdmobNativeViews315 {

            // Inflating with the parent but without attaching it lets the layout params resolve
            // while leaving the placement of root to the caller.
            val binding = AdmobNativeStyle315Binding.inflate(
                AdStyleManager.getInflater(parent.context), parent, false
            )

            return AdmobNativeViews315(binding)
        }
    }
}

/*
 * Gives the MAX native-ad code the layout max_native_style_314 and the ids of its headline, body,
 * call-to-action, icon, media and ad-options views. Binding and destroy are the interface's
 * default behaviour reached through super. Unlike the styles that inherit the options id, this one
 * names an options container from its own layout.
 */
package com.kk.adpack.style.max

import android.view.ViewGroup
import androidx.annotation.IdRes
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.kk.adpack.config.AdStyle
import com.kk.adpack.max.ad.nativead.MAXNativeAdViews
import com.kk.adpack.style.R

class MaxNativeViews314 : MAXNativeAdViews {

    override fun bindNativeOptions(
        adUnitId: String,
        container: ViewGroup,
        adView: MaxNativeAdView,
        style: AdStyle
    ) {
        super.bindNativeOptions(adUnitId, container, adView, style)
    }

    override fun destroy(adView: MaxNativeAdView?) {
        super.destroy(adView)
    }

    override val layoutId: Int get() = R.layout.max_native_style_314

    override val titleTextViewId: Int get() = R.id.adHeadline

    override val bodyTextViewId: Int get() = R.id.adBody

    /**
     * Only the advertiser id is left to the interface default here; the options id is set
     * explicitly below.
     */
    @get:IdRes
    override val advertiserTextViewId: Int get() = super.advertiserTextViewId

    override val callToActionButtonId: Int get() = R.id.adCta

    override val iconImageViewId: Int get() = R.id.adIcon

    override val mediaContentViewGroupId: Int get() = R.id.mediaView

    /**
     * Replaces the interface's default options container with flAdOptions, so the ad-options view
     * is looked up under this layout's own id.
     */
    override val optionsContentViewGroupId: Int get() = R.id.flAdOptions

    companion object {
        /**
         * Each call returns a new, field-free instance.
         */
        fun create(): MaxNativeViews314 {
            return MaxNativeViews314()
        }
    }
}

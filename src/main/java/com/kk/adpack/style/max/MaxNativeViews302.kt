/*
 * Supplies the AppLovin MAX native-ad code behind MAXNativeAdViews with style 302. It gives the
 * max_native_style_302 layout and the ids of the headline, body, call-to-action, icon and media
 * views inside it. Binding and destroy go straight to the interface's default code, so any view
 * lookups there use the ids given here.
 */
package com.kk.adpack.style.max

import android.view.ViewGroup
import androidx.annotation.IdRes
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.kk.adpack.config.AdStyle
import com.kk.adpack.max.ad.nativead.MAXNativeAdViews
import com.kk.adpack.style.R

class MaxNativeViews302 : MAXNativeAdViews {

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

    override val layoutId: Int get() = R.layout.max_native_style_302

    override val titleTextViewId: Int get() = R.id.adHeadline

    override val bodyTextViewId: Int get() = R.id.adBody

    /**
     * Keeps the interface's default id instead of an R.id from this style, and the options
     * container further down does the same.
     */
    @get:IdRes
    override val advertiserTextViewId: Int get() = super.advertiserTextViewId

    override val callToActionButtonId: Int get() = R.id.adCta

    override val iconImageViewId: Int get() = R.id.adIcon

    override val mediaContentViewGroupId: Int get() = R.id.mediaView

    @get:IdRes
    override val optionsContentViewGroupId: Int get() = super.optionsContentViewGroupId

    companion object {
        /**
         * Returns a fresh instance on every call; the class holds no state, so nothing is cached
         * or shared.
         */
        fun create(): MaxNativeViews302 {
            return MaxNativeViews302()
        }
    }
}

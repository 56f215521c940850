/*
 * Points MAXNativeAdViews at layout max_native_banner_style_206 and the headline, body,
 * call-to-action and icon ids inside it; only the layout differs from the sibling banner styles.
 */
package com.kk.adpack.style.max

import com.kk.adpack.max.ad.nativead.MAXNativeAdViews
import com.kk.adpack.style.R

class MaxNativeBannerViews206 : MAXNativeAdViews {
    override val layoutId: Int
        get() = R.layout.max_native_banner_style_206

    override val titleTextViewId: Int
        get() = R.id.adHeadline

    override val bodyTextViewId: Int
        get() = R.id.adBody

    override val callToActionButtonId: Int
        get() = R.id.adCta

    override val iconImageViewId: Int
        get() = R.id.adIcon

    companion object {
        /**
         * Builds a new stateless instance on each call.
         */
        fun create(): MaxNativeBannerViews206 = MaxNativeBannerViews206()
    }
}

/*
 * Gives the MAX native ad code the style-201 layout resource and the IDs of its headline, body,
 * icon and call-to-action views. The object holds only integers, so each create call returns a
 * fresh, stateless instance.
 */
package com.kk.adpack.style.max

import com.kk.adpack.max.ad.nativead.MAXNativeAdViews
import com.kk.adpack.style.R

class MaxNativeBannerViews201: MAXNativeAdViews {

    override val layoutId: Int = R.layout.max_native_banner_style_201

    override val titleTextViewId: Int = R.id.adHeadline

    override val bodyTextViewId: Int = R.id.adBody

    override val iconImageViewId: Int = R.id.adIcon

    override val callToActionButtonId: Int = R.id.adCta

    companion object {
        fun create(): MaxNativeBannerViews201 = MaxNativeBannerViews201()
    }
}

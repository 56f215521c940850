/*
 * Binds layout max_native_style_301 and its headline, body, call-to-action, icon and media view
 * ids to MAXNativeAdViews; the 300 style differs only in its layout.
 */
package com.kk.adpack.style.max

import com.kk.adpack.max.ad.nativead.MAXNativeAdViews
import com.kk.adpack.style.R

class MaxNativeViews301 : MAXNativeAdViews {
    override val layoutId: Int
        get() = R.layout.max_native_style_301

    override val titleTextViewId: Int
        get() = R.id.adHeadline

    override val bodyTextViewId: Int
        get() = R.id.adBody

    override val callToActionButtonId: Int
        get() = R.id.adCta

    override val iconImageViewId: Int
        get() = R.id.adIcon

    /**
     * Only this style and 300 supply a media container id; the banner styles leave it unset.
     */
    override val mediaContentViewGroupId: Int
        get() = R.id.mediaView

    companion object {
        fun create(): MaxNativeViews301 = MaxNativeViews301()
    }
}

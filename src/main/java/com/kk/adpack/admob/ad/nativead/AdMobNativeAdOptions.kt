/*
 * Describes one AdMob native style: how to inflate its layout and, unless overridden, which corner
 * holds AdChoices.
 */
package com.kk.adpack.admob.ad.nativead

import android.view.ViewGroup

/**
 * A native style for AdMob: inflates its views under a parent.
 */
interface AdMobNativeAdOptions {
    fun adViewBinding(parent: ViewGroup): AdMobNativeAdViews

    /**
     * Corner of the AdChoices icon (NativeAdOptions.ADCHOICES_*): 1 is top right.
     */
    fun getAdChoicesPlacement(): Int = 1
}

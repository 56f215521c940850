/*
 * Maps an integer BritenixType value to one of three singleton interstitial ads. Each object
 * passes its own oid string to InterstitialAd, and callers pick an object through from() instead
 * of naming one directly.
 */
package com.bralerix.plugin.ad.britenix

import com.bralerix.plugin.ad.InterstitialAd
import com.bralerix.ui.britenix.BritenixType

sealed class BritenixTryoutExitAd(oid: String) : InterstitialAd(oid) {
    object BritenixAd : BritenixTryoutExitAd("km_apply_exit_i")

    object TextArtAd : BritenixTryoutExitAd("ta_apply_exit_i")

    object QuoteAd : BritenixTryoutExitAd("qt_apply_exit_i")

    companion object {
        /**
         * Any value that matches no BritenixType, including a new type added later, falls back to
         * BritenixAd.
         */
        fun from(britenixType: Int): BritenixTryoutExitAd {
            // The branches are checked in order, so if two BritenixType entries ever shared a
            // value, the first branch listed would win.
            return when (britenixType) {
                BritenixType.BRITENIX.value -> {
                    BritenixAd
                }
                BritenixType.TEXT_ART.value -> {
                    TextArtAd
                }
                BritenixType.QUOTE.value -> {
                    QuoteAd
                }
                else -> BritenixAd
            }
        }
    }
}

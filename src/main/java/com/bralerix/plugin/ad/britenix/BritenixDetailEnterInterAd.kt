/*
 * Maps an integer BritenixType value to one of three singleton interstitial ads. Each object
 * passes its own oid string to InterstitialAd, so callers reach the right object through from()
 * instead of naming one directly.
 */
package com.bralerix.plugin.ad.britenix

import com.bralerix.plugin.ad.InterstitialAd
import com.bralerix.ui.britenix.BritenixType

sealed class BritenixDetailEnterInterAd(oid: String) : InterstitialAd(oid) {
    object BritenixAd : BritenixDetailEnterInterAd("km_detail_enter_i")

    object TextArtAd : BritenixDetailEnterInterAd("ta_detail_enter_i")

    object QuoteAd : BritenixDetailEnterInterAd("qt_detail_enter_i")

    companion object {
        /**
         * Any value that matches no BritenixType, including a new type added later, falls back to
         * BritenixAd.
         */
        fun from(britenixType: Int): BritenixDetailEnterInterAd {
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

/*
 * Turns an integer BritenixType value into one of three embedded feed ad objects. All three pass
 * the same oid string to EmbeddedAd, so only the object's identity changes with the type.
 */
package com.bralerix.plugin.ad.britenix

import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.ui.britenix.BritenixType

sealed class BritenixFeedNativeAd(oid: String) : EmbeddedAd(oid) {
    object BritenixAd : BritenixFeedNativeAd("ta_feed_na")

    object TextArtAd : BritenixFeedNativeAd("ta_feed_na")

    object QuoteAd : BritenixFeedNativeAd("ta_feed_na")

    companion object {
        /**
         * Any value that matches no BritenixType falls back to BritenixAd.
         */
        fun from(britenixType: Int): BritenixFeedNativeAd {
            // The branches are checked in order, so the first entry whose value matches wins.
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

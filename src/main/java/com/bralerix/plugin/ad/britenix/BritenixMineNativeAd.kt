/*
 * Gives an embedded ad object for an integer BritenixType value through two lookups that differ
 * only for TEXT_ART. All four objects pass the same oid string to EmbeddedAd, so they differ only
 * in identity and type. Code that tells them apart must compare objects, not oids.
 */
package com.bralerix.plugin.ad.britenix

import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.ui.britenix.BritenixType

sealed class BritenixMineNativeAd(oid: String) : EmbeddedAd(oid) {
    object BritenixAd : BritenixMineNativeAd("mine_ta_na")

    object TextArtAd : BritenixMineNativeAd("mine_ta_na")

    /**
     * Only singleItemDetailFrom() returns this object; from() never does.
     */
    object TextArtSingleItemAd : BritenixMineNativeAd("mine_ta_na")

    object QuoteAd : BritenixMineNativeAd("mine_ta_na")

    companion object {
        /**
         * Same as from() except that TEXT_ART gives TextArtSingleItemAd; unknown types give
         * BritenixAd.
         */
        fun singleItemDetailFrom(britenixType: Int): BritenixMineNativeAd {
            // Example: an Int equal to none of the three entry values returns BritenixAd, the same
            // as BRITENIX does.
            return when (britenixType) {
                BritenixType.BRITENIX.value -> {
                    BritenixAd
                }
                BritenixType.TEXT_ART.value -> {
                    TextArtSingleItemAd
                }
                BritenixType.QUOTE.value -> {
                    QuoteAd
                }
                else -> BritenixAd
            }
        }

        /**
         * Any value that matches no BritenixType falls back to BritenixAd.
         */
        fun from(britenixType: Int): BritenixMineNativeAd {
            // The branches are checked in order, so the first entry whose value matches decides
            // the result.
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

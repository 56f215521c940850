/*
 * Gives an embedded ad object for an integer BritenixType value through two lookups that differ
 * only for TEXT_ART. All four objects pass the same oid string to EmbeddedAd, so the objects
 * differ only in identity and type, not in oid. Code that branches on which object it got must
 * compare objects, not oids.
 */
package com.bralerix.plugin.ad.britenix

import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.ui.britenix.BritenixType

sealed class BritenixDetailNativeAd(oid: String) : EmbeddedAd(oid) {
    object BritenixAd : BritenixDetailNativeAd("ta_detail_nab")

    object TextArtAd : BritenixDetailNativeAd("ta_detail_nab")

    /**
     * Only singleItemDetailFrom() returns this object; from() never does.
     */
    object TextArtSingleItemAd : BritenixDetailNativeAd("ta_detail_nab")

    object QuoteAd : BritenixDetailNativeAd("ta_detail_nab")

    companion object {
        /**
         * Same as from() except that TEXT_ART gives TextArtSingleItemAd; unknown types give
         * BritenixAd.
         */
        fun singleItemDetailFrom(britenixType: Int): BritenixDetailNativeAd {
            // Example: an Int equal to none of the three entry values, such as one outside the
            // enum, returns BritenixAd, the same as BRITENIX does.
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
        fun from(britenixType: Int): BritenixDetailNativeAd {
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

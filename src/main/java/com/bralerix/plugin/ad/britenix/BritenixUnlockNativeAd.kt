package com.bralerix.plugin.ad.britenix

import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.ui.britenix.BritenixType

/**
 * One singleton per britenix type, each bound to a fixed native placement id passed to EmbeddedAd.
 */
sealed class BritenixUnlockNativeAd(oid: String) : EmbeddedAd(oid) {

    object QuoteAd : BritenixUnlockNativeAd("ta_unlock_na")

    /**
     * All three objects pass the same id, so picking a different type keeps the same native slot.
     */
    object BritenixAd : BritenixUnlockNativeAd("ta_unlock_na")

    object TextArtAd : BritenixUnlockNativeAd("ta_unlock_na")

    companion object {
        /**
         * Maps a BritenixType value to its ad object. An unknown value falls back to BritenixAd and
         * never throws.
         */
        fun from(britenixType: Int): BritenixUnlockNativeAd {
            return when (britenixType) {
                BritenixType.BRITENIX.value -> BritenixAd
                BritenixType.TEXT_ART.value -> TextArtAd
                BritenixType.QUOTE.value -> QuoteAd
                else -> BritenixAd
            }
        }
    }
}

package com.bralerix.plugin.ad.britenix

import com.bralerix.plugin.ad.FullscreenAd
import com.bralerix.ui.britenix.BritenixType

/**
 * One singleton per britenix type, each with its own rewarded placement id passed to FullscreenAd.
 */
sealed class BritenixUnlockRewardAd(oid: String) : FullscreenAd(oid) {

    object QuoteAd : BritenixUnlockRewardAd("qt_unlock_rw")

    object BritenixAd : BritenixUnlockRewardAd("km_unlock_rw")

    object TextArtAd : BritenixUnlockRewardAd("ta_unlock_rw")

    companion object {
        /**
         * Maps a BritenixType value to its rewarded ad object. An unknown value falls back to
         * BritenixAd.
         */
        fun from(britenixType: Int): BritenixUnlockRewardAd {
            return when (britenixType) {
                BritenixType.BRITENIX.value -> BritenixAd
                BritenixType.TEXT_ART.value -> TextArtAd
                BritenixType.QUOTE.value -> QuoteAd
                else -> BritenixAd
            }
        }
    }
}

package com.bralerix.plugin.ad.sticker

import com.bralerix.plugin.ad.FullscreenAd

/**
 * Rewarded ad placement "st_rw".
 */
object StickerRewardAd : FullscreenAd("st_rw")

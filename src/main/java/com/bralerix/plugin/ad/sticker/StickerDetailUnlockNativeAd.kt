package com.bralerix.plugin.ad.sticker

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "st_detail_unlock_na".
 */
object StickerDetailUnlockNativeAd : EmbeddedAd("st_detail_unlock_na")

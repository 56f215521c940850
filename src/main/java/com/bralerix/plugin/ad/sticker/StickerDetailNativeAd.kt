package com.bralerix.plugin.ad.sticker

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "st_detail_na".
 */
object StickerDetailNativeAd : EmbeddedAd("st_detail_na")

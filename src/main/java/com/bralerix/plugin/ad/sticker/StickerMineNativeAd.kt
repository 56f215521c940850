package com.bralerix.plugin.ad.sticker

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "st_mine_na".
 */
object StickerMineNativeAd : EmbeddedAd("st_mine_na")

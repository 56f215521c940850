package com.bralerix.plugin.ad.sticker

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "st_feed_nab".
 */
object StickerFeedNativeBannerAd : EmbeddedAd("st_feed_nab")

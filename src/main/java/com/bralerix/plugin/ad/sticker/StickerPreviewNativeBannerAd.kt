package com.bralerix.plugin.ad.sticker

import com.bralerix.plugin.ad.EmbeddedAd

/**
 * Native or banner ad placement "st_preview_nab".
 */
object StickerPreviewNativeBannerAd : EmbeddedAd("st_preview_nab")

package com.bralerix.plugin.ad.sticker

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "st_detail_inter_i".
 */
object StickerDetailInterAd : InterstitialAd("st_detail_inter_i")

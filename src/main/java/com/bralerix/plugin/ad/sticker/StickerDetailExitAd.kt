package com.bralerix.plugin.ad.sticker

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "st_detail_exit_i".
 */
object StickerDetailExitAd : InterstitialAd("st_detail_exit_i")

package com.bralerix.plugin.ad.sticker

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "st_tryout_exit_i".
 */
object StickerTryoutExitAd : InterstitialAd("st_tryout_exit_i")

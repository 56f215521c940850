package com.bralerix.plugin.ad.sticker

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "st_tryout_enter_i".
 */
object StickerTryoutEnterAd : InterstitialAd("st_tryout_enter_i")

package com.bralerix.plugin.ad.sound

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "sd_detail_enter_i".
 */
object SoundDetailEnterAd : InterstitialAd("sd_detail_enter_i")

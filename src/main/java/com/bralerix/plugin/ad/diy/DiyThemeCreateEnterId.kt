package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "dt_create_enter_i".
 */
object DiyThemeCreateEnterId : InterstitialAd("dt_create_enter_i")

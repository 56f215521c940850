package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "dt_detail_exit_i".
 */
object DiyThemeDetailExitAd : InterstitialAd("dt_detail_exit_i")

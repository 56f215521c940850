package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "dt_create_exit_i".
 */
object DiyThemeCreateExitId : InterstitialAd("dt_create_exit_i")

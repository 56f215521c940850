package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "dt_tryout_exit_i".
 */
object DiyThemeTryoutExitAd : InterstitialAd("dt_tryout_exit_i")

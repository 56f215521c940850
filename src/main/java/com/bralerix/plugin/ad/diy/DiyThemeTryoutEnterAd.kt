package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "dt_tryout_enter_i".
 */
object DiyThemeTryoutEnterAd : InterstitialAd("dt_tryout_enter_i")

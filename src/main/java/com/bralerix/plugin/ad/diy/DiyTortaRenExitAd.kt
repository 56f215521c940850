package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "tr_exit_i".
 */
object DiyTortaRenExitAd : InterstitialAd("tr_exit_i")

package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "tr_enter_i".
 */
object DiyTortaRenEnterAd : InterstitialAd("tr_enter_i")

package com.bralerix.plugin.ad.diy

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "dt_detail_enter_i".
 */
object DiyThemeDetailEnterAd : InterstitialAd("dt_detail_enter_i")

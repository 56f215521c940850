package com.bralerix.plugin.ad.themepack

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "sp_tryout_exit_i".
 */
object SuperThemeTryoutExitAd : InterstitialAd("sp_tryout_exit_i")

package com.bralerix.plugin.ad.themepack

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "sp_exit_i".
 */
object SuperThemeExitAd : InterstitialAd("sp_exit_i")

package com.bralerix.plugin.ad.themepack

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "sp_enter_i".
 */
object SuperThemeEnterAd : InterstitialAd("sp_enter_i")

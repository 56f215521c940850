package com.bralerix.plugin.ad.themepack

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "sp_tryout_enter_i".
 */
object SuperThemeTryoutEnterAd : InterstitialAd("sp_tryout_enter_i")

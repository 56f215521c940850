package com.bralerix.plugin.ad.textface

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "tf_tryout_exit_i".
 */
object TextFaceTryoutExitAd : InterstitialAd("tf_tryout_exit_i")

package com.bralerix.plugin.ad.textface

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "tf_tryout_enter_i".
 */
object TextFaceTryoutEnterAd : InterstitialAd("tf_tryout_enter_i")

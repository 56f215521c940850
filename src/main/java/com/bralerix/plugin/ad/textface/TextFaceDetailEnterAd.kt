package com.bralerix.plugin.ad.textface

import com.bralerix.plugin.ad.InterstitialAd

/**
 * Interstitial placement "tf_detail_enter_i".
 */
object TextFaceDetailEnterAd : InterstitialAd("tf_detail_enter_i")

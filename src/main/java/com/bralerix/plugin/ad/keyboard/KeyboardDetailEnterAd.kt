/*
 * Declares one shared interstitial singleton, passing the fixed id "kb_detail_enter_i" to
 * InterstitialAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.InterstitialAd

object KeyboardDetailEnterAd : InterstitialAd("kb_detail_enter_i")

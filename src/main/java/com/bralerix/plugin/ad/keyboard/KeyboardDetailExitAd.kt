/*
 * Declares one shared interstitial singleton, passing the fixed id "kb_detail_exit_i" to
 * InterstitialAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.InterstitialAd

object KeyboardDetailExitAd : InterstitialAd("kb_detail_exit_i")

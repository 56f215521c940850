/*
 * Declares one shared interstitial singleton, passing the fixed id "tm_unlock_exit_i" to
 * InterstitialAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.InterstitialAd

object KeyboardThemeDetailExitAd : InterstitialAd("tm_unlock_exit_i")

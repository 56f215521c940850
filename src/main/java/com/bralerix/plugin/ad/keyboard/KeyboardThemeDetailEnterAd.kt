/*
 * Declares one shared interstitial singleton, passing the fixed id "tm_unlock_enter_i" to
 * InterstitialAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.InterstitialAd

object KeyboardThemeDetailEnterAd : InterstitialAd("tm_unlock_enter_i")

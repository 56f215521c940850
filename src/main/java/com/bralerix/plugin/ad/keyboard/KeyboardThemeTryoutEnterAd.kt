/*
 * Declares one shared interstitial singleton, passing the fixed id "tm_apply_enter_i" to
 * InterstitialAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.InterstitialAd

object KeyboardThemeTryoutEnterAd : InterstitialAd("tm_apply_enter_i")

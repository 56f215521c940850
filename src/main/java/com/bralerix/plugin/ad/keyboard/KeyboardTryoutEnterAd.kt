/*
 * Declares one shared interstitial singleton, passing the fixed id "kb_apply_enter_i" to
 * InterstitialAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.InterstitialAd

object KeyboardTryoutEnterAd : InterstitialAd("kb_apply_enter_i")

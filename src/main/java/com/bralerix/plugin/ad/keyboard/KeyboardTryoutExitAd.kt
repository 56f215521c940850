/*
 * Declares one shared interstitial singleton, passing the fixed id "kb_apply_exit_i" to
 * InterstitialAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.InterstitialAd

object KeyboardTryoutExitAd : InterstitialAd("kb_apply_exit_i")

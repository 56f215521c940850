/*
 * A single interstitial ad object, built with its own fixed oid string.
 */
package com.bralerix.plugin.ad.font

import com.bralerix.plugin.ad.InterstitialAd

object ZalleRioTryoutEnterAd : InterstitialAd("cf_apply_enter_i")

/*
 * Declares one shared embedded-ad singleton, passing the fixed id "retain_na" to EmbeddedAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.EmbeddedAd

object KeyboardRedeemNativeAd : EmbeddedAd("retain_na")

/*
 * Declares one shared embedded-ad singleton, passing the fixed id "kb_detail_na" to EmbeddedAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.EmbeddedAd

object KeyboardDetailNativeAd : EmbeddedAd("kb_detail_na")

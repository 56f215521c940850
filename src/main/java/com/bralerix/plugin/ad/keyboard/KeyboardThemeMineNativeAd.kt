/*
 * Declares one shared embedded-ad singleton, passing the fixed id "mine_tm_na" to EmbeddedAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.EmbeddedAd

object KeyboardThemeMineNativeAd : EmbeddedAd("mine_tm_na")

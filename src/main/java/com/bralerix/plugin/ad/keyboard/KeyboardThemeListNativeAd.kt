/*
 * Declares one shared embedded-ad singleton, passing the fixed id "tm_list_na" to EmbeddedAd.
 */
package com.bralerix.plugin.ad.keyboard

import com.bralerix.plugin.ad.EmbeddedAd

object KeyboardThemeListNativeAd : EmbeddedAd("tm_list_na")

/*
 * A single embedded ad object, built with its own fixed oid string.
 */
package com.bralerix.plugin.ad.font

import com.bralerix.plugin.ad.EmbeddedAd

object ZalleRioMineNativeAd : EmbeddedAd("mine_cf_na")

/*
 * A single embedded ad object, built with its own fixed oid string.
 */
package com.bralerix.plugin.ad.font

import com.bralerix.plugin.ad.EmbeddedAd

object ZalleRioTryoutBannerAd : EmbeddedAd("cf_apply_ba")

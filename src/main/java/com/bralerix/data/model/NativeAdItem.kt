/*
 * List entry for a nullable ad; hasShow is excluded from equality.
 */
package com.bralerix.data.model

import com.kk.adpack.cache.EmbeddedAd

data class NativeAdItem(
    var ad: EmbeddedAd?
) : Item {
    var hasShow: Boolean = true
}

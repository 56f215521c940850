/*
 * Multiple entry with fixed view type 1 holding an optional embedded ad.
 */
package com.bralerix.data.model.keyboard

import com.kk.adpack.cache.EmbeddedAd
import com.bralerix.data.model.Multiple

data class TryoutKeyboardAd(
    val ad: EmbeddedAd?
) : Multiple {
    override val viewType: Int
        get() = 1
}

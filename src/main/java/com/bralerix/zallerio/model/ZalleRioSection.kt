/*
 * Raw API section with a nullable key, a title and its list of raw items.
 */
package com.bralerix.zallerio.model

import androidx.annotation.Keep

@Keep
data class ZalleRioSection(
    val key: String?,
    val title: String?,
    val items: List<ZalleRioApiItem>?,
)

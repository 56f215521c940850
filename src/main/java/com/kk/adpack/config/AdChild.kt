/*
 * Config entry that pairs an id with nested, nullable lists of ad ids.
 */
package com.kk.adpack.config

import androidx.annotation.Keep

@Keep
data class AdChild(
    val id: String,
    val ads: List<List<AdId>?>?
)

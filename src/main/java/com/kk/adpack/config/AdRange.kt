/*
 * Holds a type, retry count, first and last bounds and optional params, plus default type and
 * retry constants.
 */
package com.kk.adpack.config

import androidx.annotation.Keep

@Keep
data class AdRange(
    val type: Int,
    val retry: Int,
    val first: Double,
    val last: Double,
    val params: Map<String, String>?
) {

    companion object {
        const val TYPE_DEFAULT = 1
        const val RETRY_COUNT = 3
    }
}

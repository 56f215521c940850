/*
 * Links a position oid to optional format, plan, ad and style ids.
 */
package com.kk.adpack.config

import androidx.annotation.Keep

@Keep
data class AdPosition(
    val oid: String?,
    val format: Int? = null,    //注意类型
    val planId: String? = null,
    val adId: String? = null,
    val styleId: String? = null
)

package com.kk.adpack.data

/**
 * Parameters an embedded ad was shown with, kept to redo the show on resume or refresh.
 */
data class LocalParams(
    val oid: String,
    val forceUpdate: Boolean = false
)

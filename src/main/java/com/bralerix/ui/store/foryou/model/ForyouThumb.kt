package com.bralerix.ui.store.foryou.model

/** A theme card of the "for you" page. */
data class ForyouThumb(
    val cover: String?,
    val action: String?,
    val packageName: String?,
    val downloadUrl: String?,
    val key: String?,
    val name: String?
)

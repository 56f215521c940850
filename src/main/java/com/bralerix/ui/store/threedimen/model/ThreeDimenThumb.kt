package com.bralerix.ui.store.threedimen.model

/** A 3D theme card; isLeft places it in the two-column grid. */
data class ThreeDimenThumb(
    val cover: String?,
    val action: String?,
    val packageName: String?,
    val downloadUrl: String?,
    val key: String?,
    val name: String?,
    val isLeft: Boolean
)

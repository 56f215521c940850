package com.bralerix.ui.store.singlecategory.model

/** A theme card of one category's list; isLeft places it in the two-column grid. */
data class SingleCategoryThemeThumb(
    val cover: String?,
    val action: String?,
    val packageName: String?,
    val downloadUrl: String?,
    val key: String?,
    val name: String?,
    val isLeft: Boolean
)

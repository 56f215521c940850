/*
 * Holds one category card's data. Only isLeft and positionType can change after construction, and
 * positionType, declared in the body, is left out of equals, hashCode, toString and copy.
 */
package com.bralerix.ui.store.category.model

/**
 * A category card: key and name of the category, its cover and the url it opens. An empty
 * CategoryThumb() fills the last grid cell of an odd row. isLeft and positionType place it in the
 * two-column grid (com.bralerix.ui.store.checkThumbPositionType).
 */
data class CategoryThumb @JvmOverloads constructor(
    val key: String? = null,
    val name: String? = null,
    val cover: String? = null,
    val url: String? = null,
    var isLeft: Boolean = false
) {
    var positionType: Int = 0
}

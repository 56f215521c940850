/*
 * A data class for one store card. positionType is declared in the body, so equals, hashCode, copy
 * and toString ignore it, and it starts at 0 on every copy.
 */
package com.kika.kikaguide.moduleBussiness.theme.model

/**
 * One theme card of a store page: the cover to show, the action label, where it was listed
 * (reportSource, category) and the theme it opens. isLeft and positionType place it in the
 * two-column grid (see com.bralerix.ui.store.ThemePositionType).
 */
data class ThemeThumb(
    val cover: String?,
    val action: String?,
    val reportSource: String?,
    val category: String?,
    val downloadUrl: String?,
    val key: String?,
    val name: String?,
    val packageName: String?,
    var isLeft: Boolean,
    val isLocalData: Boolean
) {
    var positionType: Int = 0
}

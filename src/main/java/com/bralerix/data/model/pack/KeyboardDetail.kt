/*
 * Builds the detail-page view of a pack's keyboard theme from a ThemePackItem, using empty strings
 * for an absent package and preview.
 */
package com.bralerix.data.model.pack

import com.kika.kikaguide.moduleBussiness.Lock

/** The keyboard theme of a theme pack as its detail page shows it. */
data class KeyboardDetail(
    val name: String?,
    val pkgName: String,
    val previewImg: String,
    val zipUrl: String?,
    val lock: Lock?
) {
    companion object {
        /** The pack's keyboard theme, or null when the pack has none. */
        fun from(item: ThemePackItem): KeyboardDetail? {
            val content = item.themeContent ?: return null
            // A content block with a null or empty key counts as no theme, so an empty key also
            // gives null.
            if (content.key.isNullOrEmpty()) return null
            return KeyboardDetail(
                item.title,
                content.pkgName ?: "",
                content.detailPreviewUrl() ?: "",
                content.androidRawZipUrl,
                item.lock
            )
        }
    }
}

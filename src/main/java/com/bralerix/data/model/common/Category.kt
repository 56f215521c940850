/*
 * Holds one content-page category.
 */
package com.bralerix.data.model.common

import com.bralerix.data.model.dataset.PageSectionItem

/** A category of a content page: the section key to load and its name. */
data class Category(val key: String, val name: String) {
    companion object {
        /**
         * A null key or title becomes an empty string.
         */
        fun from(section: PageSectionItem) = Category(section.key ?: "", section.title ?: "")
    }
}

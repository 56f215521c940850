package com.bralerix.ui.store.category.model

/** A colour group of the category list: its key, name, cover and the url it opens. */
data class ColorGroup(val key: String?, val name: String?, val cover: String?, val url: String?)

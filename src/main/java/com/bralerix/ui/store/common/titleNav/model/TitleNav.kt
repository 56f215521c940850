package com.bralerix.ui.store.common.titleNav.model

/** A section heading with an action label ("More", "All"): opens the section's key or url. */
data class TitleNav(
    val title: String?,
    val action: String?,
    val key: String?,
    val url: String?,
    val type: Int
)

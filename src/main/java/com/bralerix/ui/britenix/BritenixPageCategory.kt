package com.bralerix.ui.britenix

/**
 * Pairs a britenix type with an optional title and key for one page.
 */
data class BritenixPageCategory(
    val britenixType: BritenixType,
    val title: String?,
    val key: String?
)

/*
 * Flattens the sections into one item list; a null list or a section with null items adds nothing.
 * Example: [a,b], null, [c] gives [a,b,c].
 */
package com.quaberia.diy.theme.res.model

/** The items of all sections in order; sections without items add nothing. */
fun List<DiyResourceSection>?.getAllItems(): List<DiyResourceItem> =
    this?.flatMap { it.items.orEmpty() } ?: emptyList()

@JvmName("allItemsOf")
fun getAllItems(sections: List<DiyResourceSection>?): List<DiyResourceItem> = sections.getAllItems()

/*
 * Turns a fetched section's items into the three list shapes the screens use; a null item list
 * gives an empty list.
 */
@file:JvmName("ZalleRioSectionKt")

package com.bralerix.zallerio.model

/**
 * The section's items that convert, in order; items that fail conversion are dropped.
 */
fun ZalleRioSection.toZalleRioResourceItemList(): List<ZalleRioResourceItem> =
    items.orEmpty().mapNotNull { it.toZalleRioResourceItem() }

/**
 * Same filtering, giving plain ZalleRioResouce values.
 */
fun ZalleRioSection.toZalleRioResourceList(): List<ZalleRioResouce> =
    items.orEmpty().mapNotNull { it.toZalleRioResource() }

fun ZalleRioSection.toDiyIconZalleRioItemList(): List<DiyIconZalleRioItem> =
    items.orEmpty().mapNotNull { it.toDiyIconZalleRioItem() }

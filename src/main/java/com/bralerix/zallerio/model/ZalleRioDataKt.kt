/*
 * Flattens every section of an API payload into one list of items, resources or DIY icon items,
 * appending each section's results in section order.
 */
@file:JvmName("ZalleRioDataKt")

package com.bralerix.zallerio.model

fun ZalleRioData?.toZalleRioResourceItemList(): List<ZalleRioResourceItem> {
    this ?: return emptyList()
    // A null payload, null sections or an empty section list all return an empty list, never null.
    return sections?.takeIf { it.isNotEmpty() }?.run {
        ArrayList<ZalleRioResourceItem>().also {
            for (element in this) {
                it.addAll(element.toZalleRioResourceItemList())
            }
        }
    } ?: emptyList()
}

fun ZalleRioData?.toZalleRioResourceList(): List<ZalleRioResouce> {
    this ?: return emptyList()
    return sections?.takeIf { it.isNotEmpty() }?.run {
        ArrayList<ZalleRioResouce>().also {
            for (element in this) {
                it.addAll(element.toZalleRioResourceList())
            }
        }
    } ?: emptyList()
}

fun ZalleRioData?.toDiyIconZalleRioItemList(): List<DiyIconZalleRioItem> {
    this ?: return emptyList()
    return sections?.takeIf { it.isNotEmpty() }?.run {
        ArrayList<DiyIconZalleRioItem>().also {
            for (element in this) {
                it.addAll(element.toDiyIconZalleRioItemList())
            }
        }
    } ?: emptyList()
}

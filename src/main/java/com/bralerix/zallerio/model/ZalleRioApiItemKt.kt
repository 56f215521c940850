/*
 * Turns raw API items into resource objects and rejects any item whose title or key is missing or
 * blank, or whose content has no usable case array. The item and DIY-icon wrappers both call
 * toZalleRioResource first, so they reject the same inputs.
 */
@file:JvmName("ZalleRioApiItemKt")

package com.bralerix.zallerio.model

fun ZalleRioApiItem?.toZalleRioResource(): ZalleRioResouce? {
    val apiItem = this ?: return null
    val apiItemName = apiItem.title ?: return null
    if (apiItemName.isBlank()) return null
    val apiItemId = apiItem.key ?: return null
    if (apiItemId.isBlank()) return null
    val content = apiItem.zallerioContent ?: return null
    // toKbOrder returns null unless the array has exactly 26 entries, so a short or missing case
    // counts as absent.
    val lowerArray = content.lowerCase.toKbOrder()
    val upperArray = content.upperCase.toKbOrder()
    val hasLower = lowerArray != null
    val hasUpper = upperArray != null
    if (!hasLower && !hasUpper) return null
    val zalleRioResource = ZalleRioResouce(apiItemId, apiItemName, hasLower, hasUpper)
    // a missing case falls back to the other one
    zalleRioResource.lowCaseArray = if (hasLower) lowerArray else upperArray
    zalleRioResource.upperCaseArray = if (hasUpper) upperArray else lowerArray
    // A null lock gives null != 0, which is true, so only a lock of type 0 yields a non-VIP
    // resource.
    zalleRioResource.isVip = apiItem.lock?.type != 0
    return zalleRioResource
}

fun ZalleRioApiItem?.toZalleRioResourceItem(): ZalleRioResourceItem? {
    val resource = toZalleRioResource() ?: return null
    return ZalleRioResourceItem(resource, this?.lock, this?.iconTag)
}


fun ZalleRioApiItem?.toDiyIconZalleRioItem(): DiyIconZalleRioItem? {
    val resource = toZalleRioResource() ?: return null
    return DiyIconZalleRioItem(resource)
}


private val kbOrder = arrayOf(
    // a-z
    16, 22, 4, 17, 19, 24, 20, 8, 14, 15, 0, 18, 3, 5, 6, 7, 9, 10, 11, 25, 23, 2, 21, 1, 13, 12
)

/**
 * api 给的a-z的顺序key不标准，转化一下
 */
fun Array<String>?.toKbOrder(): Array<String>? {
    val raw = this ?: return null
    if (raw.size != 26) return null
    val ret = Array(26) {
        ""
    }
    // kbOrder holds each of 0..25 once, so every raw entry fills exactly one slot; for example,
    // ret[0] = raw[16].
    kbOrder.forEachIndexed { index, i ->
        ret[index] = raw[i]
    }
    return ret
}

/*
 * Small string helpers: null to empty text, splitting into a set, and dropping one trailing
 * character from a builder.
 */
package com.tallatro.util

/** toString(), or "" for null. */
fun Any?.toStringOrEmpty(): String = this?.toString() ?: ""

/** The non-blank trimmed parts between [delimiter]s. */
fun String.splitToSet(delimiter: String): Set<String> =
    split(delimiter).map { it.trim() }.filter { it.isNotEmpty() }.toSet()

/** Drops the last character when it is [suffix]. */
fun StringBuilder.removeLastSuffix(suffix: Char): StringBuilder {
    // Removes at most one character, so "a,," becomes "a,"; an empty builder is returned
    // unchanged.
    if (isNotEmpty() && this[length - 1] == suffix) setLength(length - 1)
    return this
}

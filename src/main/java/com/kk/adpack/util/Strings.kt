/*
 * Parses a nullable string as an Int, returning default for null or text like "12a".
 */
package com.kk.adpack.util

fun String?.toIntOrDefault(default: Int): Int = this?.toIntOrNull() ?: default

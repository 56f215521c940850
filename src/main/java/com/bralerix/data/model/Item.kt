package com.bralerix.data.model

/** A row of a list screen; adapters tell the kinds apart by their classes. */
interface Item

/** Maps the list, or gives an empty list for null. */
inline fun <T, R> List<T>?.emptyOrMap(transform: (T) -> R): List<R> = this?.map(transform) ?: emptyList()

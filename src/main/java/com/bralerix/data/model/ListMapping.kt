package com.bralerix.data.model

/** Maps the list, or gives an empty list for null. */
inline fun <T, R> List<T>?.emptyOrMap(transform: (T) -> R): List<R> = this?.map(transform) ?: emptyList()

/*
 * Keeps values in one process-wide concurrent map keyed by string. put with null clears a key. A
 * read either takes the value out or leaves it in place for later readers.
 */
package com.bralerix.plugin.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * Hands objects from one page to the next inside the process, so they need not go through a
 * Parcel: the sender puts a value under a key, the receiver reads it (and by default takes it out).
 */
object KVParams {
    private val values = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun put(key: String, value: Any?) {
        // ConcurrentHashMap rejects null values, so a null value is turned into a removal.
        if (value == null) values.remove(key) else values[key] = value
    }

    /** Takes out the value under [key]. */
    @JvmStatic
    fun getOrDefault(key: String): Any? = values.remove(key)

    /** The value under [key] (taken out when [remove]), or [default]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getOrDefault(key: String, default: T?, remove: Boolean): T? {
        // The cast is unchecked, so a wrong T only shows up where the caller uses the value. A
        // stored value always wins over default.
        val value = (if (remove) values.remove(key) else values[key]) as T?
        return value ?: default
    }
}

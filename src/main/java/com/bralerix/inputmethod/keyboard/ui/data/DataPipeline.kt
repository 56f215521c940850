/*
 * Stores key-value pairs in a map guarded by the pipeline's own monitor, so modules on different
 * threads can share one pipeline. StateService creates and tracks pipelines, and close both
 * empties the map and asks the owner to forget this one.
 */
package com.bralerix.inputmethod.keyboard.ui.data

import com.bralerix.inputmethod.keyboard.service.StateService

/**
 * A named channel of values between keyboard modules (the layout board tells the others that the
 * keyboard size changed …), kept by [StateService] until it is closed. A null value removes the key.
 */
class DataPipeline internal constructor(val pipeName: String?, private val owner: StateService) {
    private val values = HashMap<String, Any>()

    @Synchronized
    operator fun get(key: String): Any? = values[key]

    @Synchronized
    fun put(key: String, value: Any?) {
        // Because null is never stored, get returning null always means the key is absent.
        if (value == null) values.remove(key) else values[key] = value
    }

    /** Drops the values and the pipeline; the next request for its name gets a new one. */
    fun close() {
        synchronized(this) { values.clear() }
        // Called after the lock is released, so the owner is entered without this pipeline's
        // monitor held.
        owner.removeDataPipeline(this)
    }
}

/*
 * Wraps android.util.Log behind one switch. While it is off, the message lambdas are never called.
 * The overloads without a tag use "Plugin".
 */
package com.bralerix.plugin.utils

/**
 * Developer log of the app: messages are built only when the log is on ([setDevEnable]).
 */
object Log {
    private const val TAG = "Plugin"

    /**
     * Volatile, so a switch set on one thread is seen by loggers on other threads.
     */
    @Volatile
    private var devEnable = false

    @JvmStatic
    fun setDevEnable(enable: Boolean) {
        devEnable = enable
    }

    @JvmStatic
    fun isDevEnable(): Boolean = devEnable

    @JvmStatic
    fun d(message: () -> Any?) = d(TAG, message)

    @JvmStatic
    fun d(tag: String, message: () -> Any?) {
        // message() may return null, and toString on null gives "null".
        if (devEnable) android.util.Log.d(tag, message().toString())
    }

    @JvmStatic
    fun e(message: () -> Any?) = e(TAG, message)

    @JvmStatic
    fun e(tag: String, message: () -> Any?) {
        if (devEnable) android.util.Log.e(tag, message().toString())
    }
}

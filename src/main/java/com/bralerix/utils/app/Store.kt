/*
 * Gives static access to one MMKVStoreImpl, created when the object is first used. Every method
 * passes its arguments through unchanged, so defaults and failure results come from the
 * implementation. @JvmStatic lets Java callers write Store.getInt(...) without going through
 * INSTANCE.
 */
package com.bralerix.utils.app

import kotlin.jvm.JvmStatic

object Store {
    /**
     * All calls go through this IStore-typed field, so changing the backend only needs this line.
     */
    private val storeInstance: IStore = MMKVStoreImpl()

    @JvmStatic
    fun getInt(key: String?, defValue: Int): Int {
        return storeInstance.getInt(key, defValue)
    }

    @JvmStatic
    fun putInt(key: String?, value: Int): Boolean {
        return storeInstance.putInt(key, value)
    }

    @JvmStatic
    fun getLong(key: String?, defValue: Long): Long {
        return storeInstance.getLong(key, defValue)
    }

    @JvmStatic
    fun putLong(key: String?, value: Long): Boolean {
        return storeInstance.putLong(key, value)
    }

    @JvmStatic
    fun getFloat(key: String?, defValue: Float): Float {
        return storeInstance.getFloat(key, defValue)
    }

    @JvmStatic
    fun putFloat(key: String?, value: Float): Boolean {
        return storeInstance.putFloat(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return storeInstance.getBoolean(key, defValue)
    }

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean): Boolean {
        return storeInstance.putBoolean(key, value)
    }

    @JvmStatic
    fun getString(key: String?, defValue: String): String {
        return storeInstance.getString(key, defValue)
    }

    @JvmStatic
    fun putString(key: String?, value: String?): Boolean {
        return storeInstance.putString(key, value)
    }

    @JvmStatic
    fun getStringSet(key: String?, defValues: Set<String>): Set<String> {
        return storeInstance.getStringSet(key, defValues)
    }

    @JvmStatic
    fun putStringSet(key: String, set: Set<String>?): Boolean {
        return storeInstance.putStringSet(key, set)
    }

    /**
     * As an operator, this supports "key in Store" in Kotlin, and it requires a non-null key even
     * though IStore accepts null.
     */
    @JvmStatic
    operator fun contains(key: String): Boolean {
        return storeInstance.contains(key)
    }

    @JvmStatic
    fun clear(): Boolean {
        // clearAll acts on MMKV's shared default instance, so keys written by any other code
        // through that instance are removed too.
        return storeInstance.clear()
    }

    @JvmStatic
    fun remove(key: String?): Boolean {
        return storeInstance.remove(key)
    }
}

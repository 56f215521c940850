/*
 * Declares a typed key-value store in which each getter takes a default value and each write,
 * clear and remove reports a Boolean.
 */
package com.bralerix.utils.app

interface IStore {
    fun getInt(key: String?, defValue: Int): Int

    fun putInt(key: String?, value: Int): Boolean

    /**
     * Long, float, string and set getters have default values, while int and boolean callers must
     * pass one.
     */
    fun getLong(key: String?, defValue: Long = 0): Long

    fun putLong(key: String?, value: Long): Boolean

    fun getFloat(key: String?, defValue: Float = 0f): Float

    fun putFloat(key: String?, value: Float): Boolean

    fun getBoolean(key: String?, defValue: Boolean): Boolean

    fun putBoolean(key: String?, value: Boolean): Boolean

    fun getString(key: String?, defValue: String = ""): String

    fun putString(key: String?, value: String?): Boolean

    fun getStringSet(key: String?, defValues: Set<String> = HashSet()): Set<String>

    /**
     * Only putStringSet demands a non-null key.
     */
    fun putStringSet(key: String, set: Set<String>?): Boolean

    fun contains(key: String?): Boolean

    fun clear(): Boolean

    fun remove(key: String?): Boolean
}

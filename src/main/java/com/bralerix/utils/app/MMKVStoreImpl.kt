/*
 * Implements IStore on top of MMKV and looks up the instance on every call. Each method catches
 * any Throwable. Getters then fall back to the caller's default, and puts return false, so no
 * exception from MMKV reaches the caller. A missing instance gives the same results as a failure.
 */
package com.bralerix.utils.app

import com.tencent.mmkv.MMKV

class MMKVStoreImpl : IStore {

    private var mmkv: MMKV? = null

    /**
     * While the field is null, each call asks MMKVInstance, so an instance that could not be
     * opened earlier is tried again later.
     */
    private fun getMmkv(): MMKV? {
        return mmkv ?: MMKVInstance.kv()
    }

    override fun getInt(key: String?, defValue: Int): Int {
        var result = defValue
        try {
            // With no instance, this early return gives the same value as the catch path.
            result = getMmkv()?.decodeInt(key, defValue) ?: return defValue
        } catch (_: Throwable) {
        }
        return result
    }


    override fun putInt(key: String?, value: Int): Boolean {
        return try {
            // MMKV's encode returns whether the write succeeded, and a missing instance maps to
            // false.
            getMmkv()?.encode(key, value) ?: false
        } catch (_: Throwable) {
            false
        }
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return try {
            getMmkv()?.decodeLong(key, defValue) ?: defValue
        } catch (_: Throwable) {
            defValue
        }
    }

    override fun putLong(key: String?, value: Long): Boolean {
        return try {
            getMmkv()?.encode(key, value) ?: false
        } catch (_: Throwable) {
            false
        }
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return try {
            getMmkv()?.decodeFloat(key, defValue) ?: defValue
        } catch (_: Throwable) {
            defValue
        }
    }

    override fun putFloat(key: String?, value: Float): Boolean {
        return try {
            getMmkv()?.encode(key, value) ?: false
        } catch (_: Throwable) {
            false
        }
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return try {
            getMmkv()?.decodeBool(key, defValue) ?: defValue
        } catch (_: Throwable) {
            defValue
        }
    }

    override fun putBoolean(key: String?, value: Boolean): Boolean {
        return try {
            getMmkv()?.encode(key, value) ?: false
        } catch (_: Throwable) {
            false
        }
    }

    override fun getString(key: String?, defValue: String): String {
        var result = defValue
        try {
            // The elvis also covers a null result from decodeString, so callers always get a
            // non-null String.
            result = getMmkv()?.decodeString(key, defValue) ?: defValue
        } catch (_: Throwable) {
        }
        return result
    }

    override fun putString(key: String?, value: String?): Boolean {
        return try {
            getMmkv()?.encode(key, value) ?: false
        } catch (_: Throwable) {
            false
        }
    }

    override fun getStringSet(key: String?, defValues: Set<String>): Set<String> {
        try {
            return getMmkv()?.decodeStringSet(key, defValues) ?: defValues
        } catch (_: Throwable) {
        }
        return defValues
    }

    override fun putStringSet(key: String, set: Set<String>?): Boolean {
        return try {
            getMmkv()?.encode(key, set) ?: false
        } catch (_: Throwable) {
            false
        }
    }

    override fun contains(key: String?): Boolean {
        try {
            // Comparing with true treats a missing instance the same as an absent key.
            if (getMmkv()?.containsKey(key) == true) {
                return true
            }
        } catch (_: Throwable) {
        }
        return false
    }

    override fun clear(): Boolean {
        return try {
            // clearAll gives no result, so true means only that nothing was thrown, and true is
            // also returned when no instance is available.
            getMmkv()?.clearAll()
            true
        } catch (_: Throwable) {
            false
        }
    }

    override fun remove(key: String?): Boolean {
        return try {
            // As in clear, true is returned whether or not an instance was found.
            getMmkv()?.removeValueForKey(key)
            true
        } catch (_: Throwable) {
            false
        }
    }

}

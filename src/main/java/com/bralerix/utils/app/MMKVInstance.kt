/*
 * Caches MMKV's default instance behind a synchronized getter. Any failure yields null and leaves
 * the cache empty, so the next call tries again.
 */
package com.bralerix.utils.app

import com.tencent.mmkv.MMKV

object MMKVInstance {

    private var mmkvInstance: MMKV? = null

    @JvmStatic
    @Synchronized
    fun kv(): MMKV? {
        try {
            if (null == mmkvInstance) {
                mmkvInstance = MMKV.defaultMMKV()
            }
            return mmkvInstance
        } catch (_: Throwable) {
            return null
        }
    }

}

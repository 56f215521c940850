@file:JvmName("ZalleRioResourceExtKt")

package com.bralerix.zallerio.model

import com.kika.kikaguide.moduleBussiness.Lock

/**
 * Maps a resource to a Lock: type 1 when VIP, otherwise the default, including for null.
 */
fun ZalleRioResouce?.lock(): Lock {
    this ?: return Lock.DEFAULT
    return if (isVip) Lock(type = 1) else Lock.DEFAULT
}

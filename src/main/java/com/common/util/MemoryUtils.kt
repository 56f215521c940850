/*
 * Reads the free-memory figure from ActivityManager.
 */
package com.common.util

import android.app.ActivityManager
import android.content.Context

/** Memory the system reports as available, in bytes. */
fun availableMemory(context: Context): Long {
    // Without an ActivityManager the answer is 0 bytes instead of an exception.
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 0L
    val info = ActivityManager.MemoryInfo()
    am.getMemoryInfo(info)
    return info.availMem
}

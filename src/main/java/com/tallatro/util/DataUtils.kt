/*
 * Compares two timestamps by their local calendar date.
 */
package com.tallatro.util

import java.util.Calendar

/** Date helpers. */
object DataUtils {
    /** Whether the two times (ms) fall on different calendar days in the local time zone. */
    @JvmStatic
    fun isDifferentDay(time1: Long, time2: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = time1 }
        val b = Calendar.getInstance().apply { timeInMillis = time2 }
        // Year and day of year decide together: 23:59 and 00:01 the next day differ, while 00:01
        // and 23:59 of one day do not.
        return a.get(Calendar.YEAR) != b.get(Calendar.YEAR) ||
            a.get(Calendar.DAY_OF_YEAR) != b.get(Calendar.DAY_OF_YEAR)
    }
}

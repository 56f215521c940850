/*
 * Raw API item holding a title, key, case arrays, lock and icon tags, all nullable.
 */
package com.bralerix.zallerio.model

import androidx.annotation.Keep
import com.kika.kikaguide.moduleBussiness.Lock

@Keep
data class ZalleRioApiItem(
    val title: String?,
    val key: String?,
    val zallerioContent: ZalleRioContent?,
    val lock: Lock?,
    val iconTag: ArrayList<String>?,
)

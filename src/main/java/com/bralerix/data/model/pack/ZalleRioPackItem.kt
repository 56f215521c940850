/*
 * Holds a theme pack's cool font and converts it to the keyboard's font resource through the API
 * item type's own converter.
 */
package com.bralerix.data.model.pack

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.zallerio.model.ZalleRioApiItem
import com.bralerix.zallerio.model.ZalleRioContent
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.model.toZalleRioResource as apiToZalleRioResource
import com.kika.kikaguide.moduleBussiness.Lock
import kotlinx.parcelize.Parcelize

/** The cool font of a theme pack. */
@Keep
@Parcelize
data class ZalleRioPackItem(
    val title: String?,
    val key: String?,
    val zallerioContent: ZalleRioContent?,
    val lock: Lock? = null
) : Parcelable

/** The pack's font as a cool font the keyboard can use, or null when it is incomplete. */
fun ZalleRioPackItem?.toZalleRioResource(): ZalleRioResouce? {
    val item = this ?: return null
    // A null receiver has already returned null. Otherwise the pack fields are wrapped in a
    // ZalleRioApiItem, with null as its last argument, and that type's conversion is reused, so
    // both sources follow one rule.
    return ZalleRioApiItem(item.title, item.key, item.zallerioContent, item.lock, null).apiToZalleRioResource()
}

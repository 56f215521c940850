/*
 * Holds one parcelable page entry and turns it into an Item through toItem, which copies title,
 * key, lock and type across.
 */
package com.bralerix.data.model.dataset

import android.os.Parcelable
import androidx.annotation.Keep
import com.kika.kikaguide.moduleBussiness.Lock
import com.bralerix.model.app.Item
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PageItem(
    val title: String?,
    val type: Int,
    val thumbUrl: String?,
    val thumbUrlGif: String?,
    val key: String?,
    val lock: Lock?
) : Parcelable {
    fun toItem(): Item = Item().apply {
        name = this@PageItem.title
        key = this@PageItem.key
        // Prefers the GIF thumbnail: when thumbUrlGif is null or "", image falls back to thumbUrl,
        // so both null gives a null image.
        image = this@PageItem.thumbUrlGif.let {
            if (it.isNullOrEmpty()) {
                this@PageItem.thumbUrl
            } else it
        }
        // Reuses the URL chosen just above, so it must stay after the image assignment.
        imageCompress = image
        lock = this@PageItem.lock
        type = this@PageItem.type
    }
}

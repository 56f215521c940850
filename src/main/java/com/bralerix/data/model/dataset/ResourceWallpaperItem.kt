/*
 * Parcelable record for one wallpaper resource entry; every field is nullable except the integer
 * type.
 */
package com.bralerix.data.model.dataset

import androidx.annotation.Keep
import com.kika.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.wallpaper.WallpaperResContent
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class ResourceWallpaperItem(
    val title: String?,
    val type: Int,
    val thumbUrl: String?,
    val key: String?,
    val content: WallpaperResContent?,
    val author: ResourceAuthor?,
    val lock: Lock?
) : Parcelable {

}

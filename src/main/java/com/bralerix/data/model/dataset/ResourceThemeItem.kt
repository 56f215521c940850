/*
 * Parcelable record tying text fields, links and an integer type to nested ResourceThemeContent,
 * ResourceAuthor and Lock; every reference may be null.
 */
package com.bralerix.data.model.dataset

import android.os.Parcelable
import androidx.annotation.Keep
import com.kika.kikaguide.moduleBussiness.Lock
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResourceThemeItem(
    val title: String?,
    val type:Int,
    val thumbUrl: String?,
    val pkgName: String?,
    val thumbUrlGif: String?,
    val key: String?,
    val themeContent: ResourceThemeContent?,
    val author: ResourceAuthor?,
    val lock: Lock?
) : Parcelable

/*
 * Parcelable holder for an author's name, key, photo URL and home URL, each of which may be null.
 */
package com.bralerix.data.model.dataset

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResourceAuthor(
    val name: String?,
    val key: String?,
    val photoUrl: String?,
    val homeUrl: String?
) : Parcelable

/*
 * Parcelable style option with an id, a name and an image string, all of them nullable.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiStyleDataItem(
    val id: String?,
    val name: String?,
    val image: String?,
) : Parcelable

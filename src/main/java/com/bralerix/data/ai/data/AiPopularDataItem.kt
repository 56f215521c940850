/*
 * Parcelable holder for one listed picture entry: name, uuid, preview, image list, style, prompt
 * and sort text, each of them nullable.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AiPopularDataItem(
    val name: String?,
    val uuid: String?,
    val preview: String?,
    val image: List<String>?,
    val style: String?,
    val prompt: String?,
    val sort: String?,
) : Parcelable

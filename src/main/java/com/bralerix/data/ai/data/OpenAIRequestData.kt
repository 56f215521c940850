/*
 * A parcelable request for a text operation, made of a mode code, the input text and an optional
 * language, with emoji mode as the default.
 */
package com.bralerix.data.ai.data

import android.os.Parcelable
import com.google.errorprone.annotations.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class OpenAIRequestData(
    val mode: Int = REQUEST_MODE_EMOJIFY,
    val input: String,
    val language: String? = null
) : Parcelable {
    /**
     * The mode codes are not contiguous, and values 1 to 3 are not defined here.
     */
    companion object{
        const val REQUEST_MODE_TRANSLATE = 0
        const val REQUEST_MODE_EMOJIFY = 4
        const val REQUEST_MODE_SPELL_CHECK = 5
        const val REQUEST_MODE_SUMMARIZE = 6
    }
}

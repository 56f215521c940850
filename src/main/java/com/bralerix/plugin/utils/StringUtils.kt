package com.bralerix.plugin.utils

/** Text helpers of the app. */
object StringUtils {
    /** The number of Unicode code points in [text] (a surrogate pair counts once). */
    @JvmStatic
    fun codePointCount(text: CharSequence?): Int =
        if (text.isNullOrEmpty()) 0 else Character.codePointCount(text, 0, text.length)
}

/*
 * Gson model for a theme_list array, where EMPTY holds a null list rather than an empty one.
 */
package com.bralerix.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.kika.kikaguide.moduleBussiness.theme.model.Theme

@Keep
data class ThemeList(
    @SerializedName("theme_list")
    val themes: List<Theme>?
) {
    companion object {
        val EMPTY = ThemeList(null)
    }
}

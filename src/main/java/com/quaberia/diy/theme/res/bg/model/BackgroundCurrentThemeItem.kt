/*
 * Wraps a background's title and key as a parcelable list item; only these two fields are
 * parcelled and used in equality or copy.
 */
package com.quaberia.diy.theme.res.bg.model

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralerix.data.model.Item

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 背景包数据
 */
@Keep
@Parcelize
data class BackgroundCurrentThemeItem(
    val title: String,
    val key: String
) : Item, Parcelable {
    /**
     * Body fields below reset to defaults after unparcelling or copy().
     */
    @IgnoredOnParcel
    var hasSelect: Boolean = false

    @IgnoredOnParcel
    var hasLoading: Boolean = false

    @IgnoredOnParcel
    var uri: Uri? = null

    @IgnoredOnParcel
    var drawable: Drawable? = null

    @IgnoredOnParcel
    var groupTitle: String = ""
}

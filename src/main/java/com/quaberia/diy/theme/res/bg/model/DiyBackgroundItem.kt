/*
 * Describes a downloadable background as a parcelable list item carrying content, author and lock
 * data. Only constructor fields are parcelled and compared; selection, loading and local-path
 * state live in the body and reset to defaults after unparcelling.
 */
package com.quaberia.diy.theme.res.bg.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.kika.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.res.model.DiyItemContent
import com.bralerix.data.model.Item

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 背景包数据
 */
@Keep
@Parcelize
data class DiyBackgroundItem(
    val title: String,
    val type: Int,
    val thumbUrl: String,
    val key: String,
    val diyContent: DiyItemContent,
    val authorId: Int,
    val lock: Lock
) : Item, Parcelable {

    @IgnoredOnParcel
    var hasSelect: Boolean = false

    @IgnoredOnParcel
    var hasLoading: Boolean = false

    @IgnoredOnParcel
    var imageLocalUri: String = ""

    @IgnoredOnParcel
    private var _groupTitle: String = ""
    /**
     * Read-only view; it changes only through setGroupTitle.
     */
    val groupTitle: String get() = _groupTitle

    fun setGroupTitle(title: String) {
        _groupTitle = title
    }
}

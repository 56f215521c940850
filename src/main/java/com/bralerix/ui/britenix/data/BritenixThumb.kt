package com.bralerix.ui.britenix.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * How a britenix item is shown: its preview text in the feed, and the keyboard group (key, tab and
 * title) its contents go to once unlocked.
 */
@Keep
@Parcelize
data class BritenixThumb(
    val key: String?,
    val feedDisplayContent: String?,
    val keyboardTab: String?,
    val keyboardTitle: String?
) : Parcelable

package com.bralerix.data.model.pack

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The section a theme pack was listed in. */
@Keep
@Parcelize
data class SectionItem(val key: String?, val title: String?) : Parcelable

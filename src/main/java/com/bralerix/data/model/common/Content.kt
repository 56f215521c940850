package com.bralerix.data.model.common

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The text of a resource as the server describes it. */
@Keep
@Parcelize
data class Content(val title: String? = null, val description: String? = null) : Parcelable

package com.bralerix.data.model.pack

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A preview picture of a theme pack; type 4 is the pack's own preview (THEME_PACK_PRIEW_TYPE). */
@Keep
@Parcelize
data class ThemePackPreviews(val type: Int = 0, val imageUrl: String? = null) : Parcelable

/*
 * Parcelable wrapper for background groups; @Keep preserves the field name Gson maps from JSON.
 */
package com.bralerix.tortaren.bg

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.tortaren.model.BackgroundGroup
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class BackgroundList(val backgroundList: List<BackgroundGroup>) : Parcelable

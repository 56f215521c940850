package com.bralerix.ui.entry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the launcher should land after the splash: [mainTab] and [childTab] of the main screen
 * (-1 = its default) and the [source] reported for the visit. [launchType] tells who launches
 * ("0" for the keyboard).
 */
@Parcelize
data class SplashArgs @JvmOverloads constructor(
    val launchType: String,
    var mainTab: Int = -1,
    var childTab: Int = -1,
    var source: String? = null,
) : Parcelable

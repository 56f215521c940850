@file:JvmName("WallpaperIds")

package com.bralerix.plugin.manager

import android.content.res.Resources
import com.bralerix.plugin.R

/** The drawable of the wallpaper bundled with the app. */
fun wallpaperId(resources: Resources): Int = R.drawable.wallpaper

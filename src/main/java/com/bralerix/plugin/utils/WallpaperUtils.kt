@file:JvmName("WallpaperUtils")

package com.bralerix.plugin.utils

import android.content.Context
import android.graphics.Bitmap

/** Sets [bitmap] as the wallpaper of [which] screen (both when null); false when it fails. */
fun setAsWallpaper(context: Context, bitmap: Bitmap, which: Int? = null): Boolean =
    com.kk.wallpaper.pack.setAsWallpaper(context, bitmap, which)

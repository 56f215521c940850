package com.bralerix.data.model

import com.bralerix.data.model.wallpaper.Wallpaper

/** A wallpaper row. */
data class WallpaperItem(val wallpaper: Wallpaper) : Item

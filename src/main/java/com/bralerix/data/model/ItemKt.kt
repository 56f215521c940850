/*
 * Converts wallpaper and theme lists into list entries, wrapping each element; the wallpaper
 * variant also accepts a null list.
 */
@file:JvmName("ItemKt")

package com.bralerix.data.model

import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.data.model.wallpaper.Wallpaper

fun List<Wallpaper>?.toItems(): List<Item> {
    return this.emptyOrMap {
        WallpaperItem(it)
    }
}

fun List<Theme>.toThemeItems(): List<ThemeItem> {
    return this.map {
        ThemeItem(it)
    }
}

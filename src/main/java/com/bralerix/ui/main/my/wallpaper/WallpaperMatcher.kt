/*
 * A function object, usable wherever a (Wallpaper) -> Boolean is taken.
 */
package com.bralerix.ui.main.my.wallpaper

import com.bralerix.data.model.wallpaper.Wallpaper

/**
 * Predicate matching stored wallpapers against [wallpaper]: by key, and for [kind] 4 (history)
 * also an entry with the same image, so one picture is kept once.
 */
class WallpaperMatcher(private val wallpaper: Wallpaper, private val kind: Int) : (Wallpaper) -> Boolean {
    /**
     * Empty URLs never match by image. E.g. kind 4 with different keys and both URLs a.jpg gives
     * true; the same pair with kind 2 gives false.
     */
    override fun invoke(other: Wallpaper): Boolean =
        other.key == wallpaper.key || (kind == 4 && other.imageUrl.isNotEmpty() && other.imageUrl == wallpaper.imageUrl)
}

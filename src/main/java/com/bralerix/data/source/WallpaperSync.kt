/*
 * Copies stored unlock states onto a loaded list and reports which positions changed. The JVM
 * class name is fixed so Java callers use WallpaperSyncKt.sync.
 */
@file:JvmName("WallpaperSyncKt")

package com.bralerix.data.source

import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.set

/**
 * Copies the unlock state of the stored wallpapers in [saved] onto [items] and returns the
 * positions in [items] whose state changed.
 */
fun sync(items: List<Wallpaper>, saved: List<Wallpaper>): List<Int> {
    // On a repeated key, the last stored wallpaper wins.
    val byKey = saved.associateBy { it.key }
    val changed = mutableListOf<Int>()
    items.forEachIndexed { index, wallpaper ->
        val stored = byKey[wallpaper.key] ?: return@forEachIndexed
        // Equal states are skipped, so an item that is already in sync is not reported. For
        // example, position 3 at 0 with a stored 1 adds 3.
        if (stored.state.unlockedType != wallpaper.state.unlockedType) {
            wallpaper.state.set(stored.state)
            changed.add(index)
        }
    }
    return changed
}

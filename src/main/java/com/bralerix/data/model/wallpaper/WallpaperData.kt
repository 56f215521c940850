/*
 * Holds a page of wallpaper sections and the tab descriptions. sync copies locally stored unlock
 * states onto freshly loaded wallpapers.
 */
package com.bralerix.data.model.wallpaper

import androidx.annotation.Keep

/** One titled section of a wallpaper page. */
@Keep
data class WallpaperSection(
    val key: String,
    val title: String,
    val items: List<Wallpaper>
)

/** One page of wallpapers; offset is the next page's offset, -1 when there is no next page. */
@Keep
data class WallpaperData(
    val offset: Int,
    val sections: List<WallpaperSection>
) {
    /** Copies the local unlock state of each stored wallpaper onto the same wallpaper here. */
    fun sync(unlocked: List<Wallpaper>) {
        // Keyed by wallpaper key, so on a repeated key the last stored wallpaper wins. Wallpapers
        // that are not stored keep their state.
        val byKey = unlocked.associateBy { it.key }
        // Changes each matching wallpaper's State in place and returns nothing.
        sections.forEach { section ->
            section.items.forEach { wallpaper ->
                byKey[wallpaper.key]?.let { wallpaper.state.set(it.state) }
            }
        }
    }
}

/** A tab of the Wallpaper home: a section key, its title and its type name ("" for plain lists). */
@Keep
data class WallpaperCategory(
    val key: String,
    val title: String,
    val type: String = "",
    val autoWonList: MutableList<Wallpaper>? = null,
    val layoutType: Int = 0
)

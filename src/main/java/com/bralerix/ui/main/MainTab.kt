/*
 * Defines the integer main tab constants, limited at compile time through IntDef, and their text
 * labels.
 */
package com.bralerix.ui.main

import androidx.annotation.IntDef

@IntDef(value = [MainTab.TAB_KEYBOARD, MainTab.TAB_WALLPAPER, MainTab.TAB_THEME, MainTab.TAB_MY, MainTab.TAB_EXTENSION])
@Retention(AnnotationRetention.SOURCE)
annotation class MainTab {

    companion object {
        const val TAB_KEYBOARD = 0
        const val TAB_WALLPAPER = 1
        const val TAB_THEME = 2 // STICKER
        const val TAB_MY = 3
        const val TAB_EXTENSION = 4

        /**
         * Unknown values fall back to the keyboard label, so any int yields a non-empty name.
         */
        fun toTabText(@MainTab newTab: Int): String {
            return when (newTab) {
                TAB_KEYBOARD -> "keyboard"
                TAB_WALLPAPER -> "wallpaper"
                TAB_THEME -> "customize+"
                TAB_MY -> "my download"
                TAB_EXTENSION -> "shareit"
                else -> "keyboard"
            }
        }
    }
}

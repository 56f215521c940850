/*
 * Groups the banner type strings under one annotation; with SOURCE retention it serves only
 * compile-time checks and leaves nothing in the compiled classes, while the constants stay usable.
 */
package com.bralerix.ui.main.home2.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class HomeBannerType {
    companion object {
        const val KEYBOARD = "keyboard"
        const val WALLPAPER = "wallpaper"
        const val COOL_FONT = "cool_font"
        const val SOUND = "sound"
        const val TEXTFACE = "textface"
        const val TEXTART = "textart"
        const val STICKER = "sticker"
    }
}

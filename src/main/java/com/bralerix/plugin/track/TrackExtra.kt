/*
 * Holds analytics strings for resource types, unlock methods and item actions, plus three helpers
 * that build per-tab page names by appending a tab name to a fixed prefix.
 */
package com.bralerix.plugin.track

object TrackExtra {
    const val EXTRA_PAGE_NAME = "page_name"
    const val EXTRA_RS_TYPE = "rs_type"
    const val EXTRA_TARGET = "target"
    const val RES_STICKER = "sticker"
    const val PAGE_NAME_PUSH_KEYBOARD = "push_keyboard"


    const val ITEM_APPLY = "apply"
    const val ITEM_APPLY_CLICK = "apply_click"
    const val ITEM_UNLOCK_CLICK = "unlock_click"
    const val ITEM_SHOW = "show"
    const val ITEM_UNLOCK = "unlock"


    const val RES_DIY = "diy"
    const val RES_KEYBOARD = "keyboard"
    const val RES_TEXTART = "textart"
    const val RES_COOL_FONT = "cool_font"
    const val RES_SOUND = "sound"
    const val RES_TEXT_FACE = "textface"
    const val RES_BRITENIX = "britenix"
    const val RES_QUOTE = "quote"
    const val RES_SUPERTHEME = "supertheme"
    const val RES_WALLPAPER = "wallpaper"
    /**
     * The default resource type is the text "0", not a number.
     */
    const val RES_DEFAULT = "0"


    const val RES_UNLOCK_VIP = "vip"
    const val RES_UNLOCK_GEM = "gem"
    const val RES_UNLOCK_AD = "ad"
    const val RES_UNLOCK_FREE = "free"

    const val LAYOUT_RES_DETAIL_PAGE = "rs_detail_page"
    /**
     * Builds the name through a string template, so "fonts" gives "customize_page_fonts" and a
     * null tab gives "customize_page_null".
     */
    fun customizeThemePageTab(tabName: String?):String{
        return "customize_page_$tabName"
    }
    /**
     * With the tab "hot", this returns "keyboard_page_hot"; an empty tab leaves the trailing
     * underscore.
     */
    fun keyboardThemePageTab(tabName: String):String{
        return "keyboard_page_$tabName"
    }


    fun wallpaperPageTab(tabName: String):String{
        return "wallpaper_page_$tabName"
    }

}

/*
 * Keeps one process-wide label for how the app was last entered, which the tracking code attaches
 * to events as "open_type". Entry points set it in one of two ways: by passing their launch Intent
 * to onNewEntry, or by calling one of the JVM-static openFrom/openForm setters from keyboard or
 * push code. Each call overwrites the previous value, so the last caller before a report wins.
 * TrackReporter reads the label through getOpenType at the moment an event is sent, not when the
 * entry happened.
 */
package com.bralerix.plugin.track

import android.content.Intent
import kotlin.jvm.JvmStatic

object TrackOpenType {
    private const val TYPE_PUSH = "push"
    private const val TYPE_ICON = "icon"
    private const val TYPE_ACTIVATE_PUSH = "activate_push"
    private const val TYPE_KB_EMOJI_ADD = "keyboard_emoji_add"
    private const val TYPE_KB_COOL_FONT_LIST = "keyboard_zallerio_list"
    private const val TYPE_KB_COOL_FONT_ADD = "keyboard_zallerio_add"
    private const val TYPE_KB_TEXT_ART_ADD = "keyboard_textart_add"
    private const val TYPE_KB_NEW_THEME_RECOMMEND = "keybaord_newtheme_recommend"
    private const val TYPE_KB_NEWTEXTART_ADD = "keyboard_newtextart_add"
    private const val TYPE_KB_THEME_TOOLBAR = "keyboard_theme_toolbar"
    const val TYPE_KB_LOCK_RECOMMEND_STICKER = "keyboard_lock_recommend_sticker"
    const val TYPE_KB_TOP_RECOMMEND_STICKER = "keyboard_top_recommend_sticker"
    private const val TYPE_KB_HISTORY_ADD_STICKER = "keyboard_history_add_sticker"
    private const val TYPE_KB_MENU_COOL_FONT = "keyboard_menu_zallerio"
    private const val TYPE_KB_MENU_THEME = "keyboard_menu_theme"
    private const val TYPE_KB_MENU_SOUND = "keyboard_menu_sound"
    private const val TYPE_KB_MENU_PREFERENCE = "keyboard_menu_preference"

    /**
     * Starts as the icon label, so events reported before any entry call are tagged as icon opens;
     * being internal, it can also be written directly by other code in this module.
     */
    internal var openType: String = TYPE_ICON

    /**
     * 重置上报入口
     * @param entryIntent Intent?
     */
    fun onNewEntry(entryIntent: Intent?) {
        // A missing Intent is treated as a launcher icon start and resets the label to icon.
        if (entryIntent == null) {
            // 空，直接可能是桌面图标操作
            openFromIcon()
            return
        }
        val pubId = entryIntent.hasExtra("pub_id")
        val openPage = entryIntent.hasExtra("open_page")
        // Both extras must be present to count as a push open; an Intent with only one of them, or
        // neither, returns without touching openType, so the label from an earlier entry is kept.
        if (pubId && openPage) {
            openFromPush()
            return
        }
    }

    private fun openFromPush() {
        openType = TYPE_PUSH
    }

    private fun openFromIcon() {
        openType = TYPE_ICON
    }

    /**
     * CG推送
     */
    private fun openFromActivatePush() {
        openType = TYPE_ACTIVATE_PUSH
    }

    /**
     * FB推送
     */
    @JvmStatic
    fun openFromPushFirebase() {
        // Uses an inline literal rather than one of the constants above, so this label differs
        // from the plain push label that onNewEntry sets.
        openType = "push_firebase"
    }

    /**
     * 键盘贴图添加入口
     */
    @JvmStatic
    fun openFromKbStickerAdd() {
        openType = TYPE_KB_EMOJI_ADD
    }

    /**
     * 键盘酷字库入口
     */
    @JvmStatic
    fun openFormKbZalleRioList() {
        openType = TYPE_KB_COOL_FONT_LIST
    }

    /**
     * 键盘酷字体添加入口
     */
    @JvmStatic
    fun openFormKbZalleRio() {
        openType = TYPE_KB_COOL_FONT_ADD
    }

    /**
     * 键盘文字风格添加入口(老版本)
     */
    @JvmStatic
    fun openFromKbTextArtAdd() {
        openType = TYPE_KB_TEXT_ART_ADD
    }

    /**
     * 键盘文字风格添加入口
     */
    @JvmStatic
    fun openFromKbNewTextartAdd() {
        openType = TYPE_KB_NEWTEXTART_ADD
    }

    /**
     * 键盘常用贴图解锁推荐入口
     */
    @JvmStatic
    fun openFromKbLockRecommendSticker() {
        openType = TYPE_KB_LOCK_RECOMMEND_STICKER
    }

    /**
     * KB首页推荐贴图添加入口（默认首个Tab）
     */
    @JvmStatic
    fun openFromKbTopRecommendSticker() {
        openType = TYPE_KB_TOP_RECOMMEND_STICKER
    }

    /**
     * 键盘主题工具栏入口
     */
    @JvmStatic
    fun openFromKbToolbarTheme() {
        openType = TYPE_KB_THEME_TOOLBAR
    }

    /**
     * 键盘历史贴图列表添加入口（常用tab的加号）
     */
    @JvmStatic
    fun openFromKbHistoryAddSticker() {
        openType = TYPE_KB_HISTORY_ADD_STICKER
    }

    @JvmStatic
    fun openFormKbNewThemeRecommend() {
        openType = TYPE_KB_NEW_THEME_RECOMMEND
    }

    /**
     * 键盘菜单主题入口
     */
    @JvmStatic
    fun openFromKbMenuTheme() {
        openType = TYPE_KB_MENU_THEME
    }

    @JvmStatic
    fun openFromKbMenuPreference() {
        openType = TYPE_KB_MENU_PREFERENCE
    }

    @JvmStatic
    fun openFromKbMenuZalleRio() {
        openType = TYPE_KB_MENU_COOL_FONT
    }

    @JvmStatic
    fun openFromKbMenuSound() {
        openType = TYPE_KB_MENU_SOUND
    }

    /**
     * 获取上报类型
     * @return String
     */
    fun getOpenType(): String {
        // Reading does not reset the value, so successive reports share the same label until
        // another entry call changes it.
        return openType
    }
}

/*
 * Holds the fixed strings for analytics logging: event names, parameter keys, parameter values,
 * page names and source tags. All of them are `const val` entries in one companion object, and
 * callers reach them as `TrackConsts.NAME`. Several names map to the same string, so a receiver
 * can only tell events apart by the value, never by which constant produced it. Kotlin inlines
 * `const val` values into calling code at compile time, so callers must be recompiled after a
 * value changes. Changing a value also changes the logged key.
 */
package com.bralerix.plugin.track

/**
 * The class itself has no members and is never needed as an instance; only its companion object
 * matters, and every constant in it is a compile-time String.
 */
class TrackConsts {
companion object {
    /**
     * `EXTRA_APP_NAME` and `NAME` further down both hold "name", so a parameter set through either
     * one arrives under the same key.
     */
    const val EXTRA_APP_NAME = "name"
    const val EXTRA_APP_VERSION = "app_version"
    /**
     * `EXTRA_KEYBOARD`, `KEYBOARD` and `SOURCE_KEYBOARD` all hold "keyboard"; editing one of them
     * splits values that currently match.
     */
    const val EXTRA_KEYBOARD= "keyboard"
    const val EXTRA_KEYBOARD_VERSION = "kbd_version"
    const val EXTRA_TEXT_FACE = "text_face"
    const val EXTRA_POPUP = "popup"
    const val EXTRA_COOL_FONT = "cool_font"
    const val EXTRA_SOUND = "sound"
    const val EXTRA_DIALOG = "dialog"
    const val EXTRA_DIY = "diy"
    const val EXTRA_WALLPAPER = "wallpaper"
    const val EXTRA_OPERATE = "operate"
    const val EXTRA_N = "n"
    const val EXTRA_KEY = "key"
    const val PAGE_NAME = "page_name"


    //日志名称
    const val APP_START = "app_start"// app 启动
    const val THEME_APPLY_PAGE = "theme_apply_page"// 应用皮肤页
    /**
     * `ITEM_CLOSE` and `CLOSE` are both "close", and `ITEM_BUTTON_CLICK` on the next line equals
     * `BUTTON_CLICK` near the end, so either name logs the same string.
     */
    const val ITEM_CLOSE = "close"// 关闭按钮
    const val ITEM_BUTTON_CLICK = "button_click"// 按钮点击
    const val THEME_INSTALL = "theme_install"
    const val NOT = "not"
    const val ITEM_SHARE_CLICK = "share_click" //点击分享
    const val DIY_CLICK = "diy_click" //点击自定义
    const val EXIT_POP = "exit_pop" //退出弹窗
    /**
     * The logged value is "launcher_set", not the constant's name in lowercase; anything that
     * reads these logs must match this exact value.
     */
    const val LAUNCH_SET = "launcher_set" //设置默认输入法
    const val INSTALL_POP = "install_pop" // 安装键盘弹窗
    const val REDEEM_POP  = "redeem_pop" //兑换码弹窗
    const val MY_KEYBOARD = "my_keyboard" //我的键盘
    const val TEST_GROUP = "test_group"
    const val UNLOCK_TYPE = "unlock_type"
    const val IS_TP = "is_tp"
    const val ADD_CLICK = "add_click"
    const val FREE = "free"
    const val GENERATING = "generating"
    const val CNT = "cnt"
    /**
     * `TAB_CLICK` equals `ITEM_TAB_CLICK`, and `CONTINUE_CLICK` equals `ITEM_CONTINUE_CLICK`; each
     * pair sends one identical string.
     */
    const val TAB_CLICK = "tab_click"
    const val ITEM_CLICK = "item_click"
    const val SET_CLICK = "set_click"
    const val DOWNLOAD_PAGE = "download_page"
    const val DETAIL_PAGE = "detail_page"
    const val RS_PREVIEW_PAGE = "rs_preview_page"
    const val MAIN_PAGE = "main_page"
    const val MORE_CLICK = "more_click"
    const val ICON = "icon"
    const val READY = "ready"
    const val FAILED = "failed"
    const val CUSTOMIZE_PAGE = "customize_page"
    const val CONTINUE_CLICK = "continue_click"
    const val CARD_CLICK = "card_click"
    const val MY_WALLPAPER = "my_wallpaper"
    const val MY_WIDGET = "my_widget"
    const val ITEM_DOWNLOAD_CLICK = "download_click"
    /**
     * `WALLPAPER` repeats the value of `EXTRA_WALLPAPER` and `SOURCE_WALLPAPER`, so "wallpaper"
     * can serve as a key, a value or a source depending on where it is passed.
     */
    const val WALLPAPER = "wallpaper"
    const val DIY_FINISH_PAGE = "diy_finish_page"
    const val ITEM_UNDO_CLICK = "undo_click"
    const val ITEM_REDO_CLICK = "redo_click"
    const val CLOSE = "close"
    const val MANUAL = "manual"
    const val STATUS = "status"
    const val MORE_KEYBOARD = "more_keyboard"
    const val MORE_KEYBOARD_ALL = "more_keyboard_all"
    const val MORE_KEYBOARD_PAGE = "more_keyboard_page"
    const val MORE_KEYBOARD_TG = "more_keyboard_tg"
    const val MORE_KEYBOARD_WA = "more_keyboard_wa"
    const val MORE_KEYBOARD_TT = "more_keyboard_tt"
    const val MORE_KEYBOARD_INS = "more_keyboard_ins"
    const val MORE_KEYBOARD_FB = "more_keyboard_fb"
    const val ORDER = "order"
    const val TIME = "time"
    const val OTHER = "other"
    const val SUBSCRIBE_APP_FULL = "app_full"
    const val SUBSCRIBE_SKU = "sku"
    const val LAYOUT_BUY_SUBS = "buy_subs"
    const val ITEM_SKU_REQUEST = "sku_request"
     /**
      * `ITEM_SHOW` and `ITEM_APPLY` hold the same strings as the same-named constants in
      * `TrackExtra`, and `UNLOCK` and `UNLOCK_CLICK` below match `TrackExtra.ITEM_UNLOCK` and
      * `ITEM_UNLOCK_CLICK`. Events logged from either holder therefore carry equal values.
      */
     const val ITEM_SHOW = "show"
     const val ITEM_APPLY = "apply"
     const val ITEM_POP_SHOW = "pop_show"
     const val PRO = "pro"
     const val NEXT_CLICK = "next_click"
     const val NO_CLICK = "no_click"
     const val VIP_UNLOCK_CLICK = "vip_unlock_click"
     const val RS_DOWNLOAD_PAGE = "rs_download_page"
     const val WALLPAPER_PAGE = "wallpaper_page"
     const val WALLPAPER_DETAIL_PAGE = "wallpaper_detail_page"
     const val KEYBOARD_PAGE = "keyboard_page"
     const val KEYBOARD_PAGE_RECOMMEND = "keyboard_page_recommend"
    const val KEYBOARD_PAGE_TAB = "keyboard_page_tab"
    const val TYPE = "type"
    const val FONT = "font"
    const val AD = "ad"
    const val WIDGET = "widget"
    const val SETTINGS = "settings"
    const val MY_RECOMMEND = "my_recommend"
    const val EMPTY = "empty"
     const val YES_CLICK = "yes_click"
     const val MY_FONT = "my_font"
     const val UNLOCK_CNT = "unlock_cnt"
     const val REGENERATE_CLICK = "regenerate_click"
     const val GET_CLICK = "get_click"
     const val INQUIRE = "inquire"
    const val KIKA  ="kika"
    const val KIKA_KB_ADDED = "kika_kb_added"
    /**
     * The `RATE_` prefix exists only in these names. The logged values are plain, such as
     * "canceled" or "star_click", and the layout value is "theme_rate_dialog".
     */
    const val RATE_ITEM_CANCELD = "canceled"
    const val RATE_ITEM_CLOSE_CLICK = "close_back_click"
    const val RATE_ITEM_DIALOG_SHOW = "rate_dialog_show"
    const val RATE_ITEM_FEEDBACK_BTN_CLICK = "feedback_btn_click"
    const val RATE_ITEM_STAR_BTN_CLICK = "star_btn_click"
    const val RATE_ITEM_STAR_CLICK = "star_click"
    const val RATE_LAYOUT = "theme_rate_dialog"
    const val ITEM_NO_BUTTON_CLICK = "no_button_click"
    const val REWARD_CLICK = "reward_click"
    const val BANNER = "banner"
    const val ITEM_RS_CLICK = "rs_click"
    const val KIKA_KB_UPDATED = "kika_kb_updated"
    const val KIKA_KB_REMOVED = "kika_kb_removed"
    const val STICKER = "sticker"
    const val NAME = "name"
    /**
     * This value contains a space rather than an underscore, so an exact match needs "more apps"
     * with the space included.
     */
    const val MORE_APPS = "more apps"
    const val LAYOUT_PRIVACY_POP = "privacy_pop"
    const val LAYOUT_EU_PRIVACY_POP = "eu_privacy_pop"
    const val LAYOUT_INDEX_BANNER = "index_banner"
    const val ITEM_PRIVACY_CLALUSE_CLICK = "privacy_clause_click"
    const val ENTER_PAGE = "enter_page"
    const val UNLOCK= "unlock"
    const val UNLOCK_CLICK= "unlock_click"
    const val ITEM_TTF_UNLOCK_CLICK = "ttfunlock_click"
    const val OK = "ok"
    const val ACTIVE = "active"
    const val CLICK = "click"
    const val CANCEL_CLICK = "cancel_click"
    const val LAYOUT_SUBS_ENTER = "subs_enter"
    const val LAYOUT_SUBS_PAGE = "subs_page"
    const val ADD = "add"
    const val ITEM_SETTING_CLICK = "setting_click"
    const val ITEM_TAB_CLICK = "tab_click"
    const val ITEM_BACK = "back"
    const val ITEM_RECOMMEND_CLICK = "recommend_click"
    const val ITEM_DOWNLOAD = "download"
    const val ITEM_EMPTY_CLICK = "empty_click"
    const val ITEM_LEAVE_CLICK = "leave_click"
    const val ITEM_QUIT_CLICK = "quit_click"
    const val ITEM_CHANGE_CLICK = "change_click"
    const val ITEM_SAVE_CLICK = "save_click"
    const val LAYOUT_DIY_PAGE = "diy_page"
    const val ITEM_CREATE_CLICK = "create_click"
    const val ITEM_DONE_CLICK = "done_click"
    const val ITEM_AUTO_FILL_CLICK = "auto_fill_click"
    const val ITEM_DELETE_CLICK = "delete_click"
    const val ITEM_OK_CLICK = "ok_click"
    const val ITEM_CONFIRM_CLICK ="confirm_click"
    const val ITEM_DELETE = "delete"
    const val ITEM_CONTINUE_CLICK = "continue_click"
    const val CATEGORY = "category"

    const val CHECK_OUT_ACTIVITY_LAYOUT = "check_out_activity_layout"
    const val CHECK_OUT_ACTIVITY_LAYOUT_KB_OPEN = "check_out_activity_layout_kb_open"
    const val SIMILAR = "similar"
    const val RECOMMEND = "recommend"
    /**
     * The `TITLE_` values keep capitals and spaces, such as "Text Face". String comparison is
     * case-sensitive, so `TITLE_SOUND` ("Sound") never equals `SOUND` ("sound").
     */
    const val TITLE_SOUND = "Sound"
    const val TITLE_EMOTION = "Text Face"
    const val TITLE_ZALLERIO = "Cool Font"
    const val TITLE_STICKER_STORE = "Sticker"
    /**
     * `SOUND`, `TEXT_FACE` and `COOL_FONT` repeat the values of `EXTRA_SOUND`, `EXTRA_TEXT_FACE`
     * and `EXTRA_COOL_FONT`.
     */
    const val SOUND = "sound"
    const val TEXT_FACE = "text_face"
    const val COOL_FONT = "cool_font"
    const val GENERATED = "generated"
    const val OPEN_TYPE = "open_type"
    const val TEXT_ART = "textart"
    const val CURRENT_WORD_CODE = "current_word_code"
    const val TITLE = "title"
    const val TITLE_TEXTART = "Textart"
    const val DIY_FONT = "diy_font"
    const val DIY_FONT_ADD = "diy_font_add"
    const val DIY_FONT_EDIT = "diy_font_edit"
    const val TRY_FONT = "try_font"
    /**
     * Mixed case is part of the value; a lowercase "my_zallerio" would be a different key.
     */
    const val MY_COOL_FONT = "my_Zallerio"

    const val WALLPAPER_RESULT_PAGE = "wallpaper_result_page"

    const val DIY_CFRESULT_PAGE = "diy_cfresult_page"

    const val GO_CLICK = "go_click"

    const val IKEY = "ikey"
    const val ACTIVATE_KEYBOARD = "activate_keyboard"
    const val ACTIVATE_POPUP = "activate_popup"
    const val ACTIVATE_CLICK = "activate_click"

    /**
     * "rs_detail_page" is also the value of `TrackExtra.LAYOUT_RES_DETAIL_PAGE`, so both holders
     * name the same page.
     */
    const val RS_DETAIL_PAGE = "rs_detail_page"
    const val SIMILAR_PAGE = "similar_page"
    const val ALL = "all"

    const val MAIN_THEME = "main_theme"
    const val COST_CNT = "cost_cnt"

    const val SPECIAL_CHARACTERS = "special_characters"
    const val NUMBER = "number"
    const val HASHTAG = "hashtag"
    const val UPPERCASE_LETTER = "uppercase_letter"
    const val LOWERCASE_LETTER = "lowercase_letter"
    const val STEP2 = "step2"
    const val STEP1 = "step1"
    const val KEYBOARD = "keyboard"
    const val BOTH = "both"
    const val TARGET = "target"

    const val EDIT = "edit"


    //主题安装来源
    const val SOURCE_MY = "my"

    //皮肤页 apply 按钮的点击来源
    const val MAIN_APPLY = "main_apply"


    const val DIY_TYPE = "diy_type"


    const val THEME_DETAIL_PAGE = "theme_detail_page"
    //主题商城主页
    const val THEMEAPK_HOMEPAGE = "themeapk_homepage"

    // 广告解锁的位置
    const val UNLOCK_LIST = "unlock_list"
    const val SIZE = "size"
    const val BUTTON = "button"
    const val VIP = "vip"

    //应用来源
    const val SET = "set"



    const val THEME = "theme"
    const val SOURCE_GP = "gp"
    const val SOURCE_EMAIL = "email"
    const val SOURCE_APPLY_SUCCESS = "apply_success"

    const val SOURCE_CREATE = "create"

    //主题商城
    const val SOURCE_STORE = "store"

    /**
     * `SOURCE_SETTINGS` equals `SETTINGS`, `SOURCE_KEYBOARD_PAGE` equals `KEYBOARD_PAGE`, and
     * `SOURCE_REDEEM_POP` equals `REDEEM_POP`. Source tags and page or popup names cannot be told
     * apart by value.
     */
    const val SOURCE_SETTINGS = "settings"

    const val SOURCE_KEYBOARD = "keyboard"

    const val SOURCE_WALLPAPER = "wallpaper"

    const val SOURCE = "source"

    const val SPLASH_NORMAL = "splash_normal"

    const val SOURCE_PUSH_FIREBASE = "push_firebase"

    const val SOURCE_DETAIL = "detail"

    const val LARGE = "large"
    const val MEDIUM = "medium"
    const val SMALL = "small"

    const val KEY = "key"

    const val SOURCE_DIY = "diy"

    const val PAGE_TYPE = "page_type"


    const val SOURCE_KEYBOARD_PAGE = "keyboard_page"

    const val SOURCE_REDEEM_POP = "redeem_pop"


    const val PAGE = "page"

    //tab
    const val TAB = "tab"


    /**
     * This last block is ordered by constant name, and `APPLY_CLICK` holds the same value as
     * `TrackExtra.ITEM_APPLY_CLICK`.
     */
    const val APPLY_CLICK = "apply_click"
    const val APPLY_PAGE_SHOW = "apply_page_show"
    const val APP_LAUNCH = "app_launch"
    const val BACK_CLICK = "back_click"
    const val BUTTON_CLICK = "button_click"
    const val DIY_CF_ADD = "diy_cf_add"
    const val DIY_CF_EDIT = "diy_cf_edit"
    const val DIY_KEYBOARD = "diy_keyboard"
    const val EXIT_CLICK = "exit_click"
    const val INSTALLED = "installed"
    const val ITEM_BUY_BUTTON_CLICK = "buy_button_click"
    const val ITEM_EDIT_CLICK = "edit_click"
    const val ITEM_REWRITE_CLICK = "rewrite_click"
    const val LOCK = "lock"
    const val PREVIEW_CLICK = "preview_click"
    const val STYLE_CLICK = "style_click"
    const val TG = "tg"
    const val WA = "wa"

}
}

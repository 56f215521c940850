/*
 * Declares only compile-time constants: one boolean flag followed by a long run of String
 * literals, with no methods and no mutable state, so callers have no call order or shared runtime
 * data to respect. Every initializer is a literal, so the Java compiler copies each value into any
 * class that reads it, and an edited value reaches that class only when that class is recompiled
 * too. Values are not unique across names, so a string taken on its own cannot always be traced
 * back to one field. The @Deprecated mark makes each use from other code draw a compiler
 * deprecation warning.
 */
package com.bralerix.inputmethod.event;

/**
 * A collection of UE event action and ID String resources.
 */
@Deprecated
public class KAE {
    /**
     * A constant true. A test such as if (KAE.enable) in another class is fixed when that class is
     * compiled, so switching this to false changes that test only after the class holding it is
     * rebuilt.
     */
    public static final boolean enable = true;

    /**
     * The banner's own events further down, COOL_FONT_BANNER_SHOW and COOL_FONT_BANNER_CLICK, hold
     * only the generic "show" and "click", so this value is the one string here that names the
     * banner itself.
     */
    public static final String COOL_FONT_BANNER = "cool_font_banner";
    /**
     * Holds the same "update" as ITEM_UPDATE, so a string compare cannot tell the two apart.
     */
    public static final String ABOUT_UPDATE = "update";
    public static final String DIY_THEME = "diy_theme";

    /**
     * The nine OPERATE_TYPE_ values differ from one another, but three repeat other constants:
     * OPERATE_TYPE_CLICK equals CLICK, OPERATE_TYPE_ITEM equals ITEM and OPERATE_TYPE_SHOW equals
     * SHOW.
     */
    public static final String OPERATE_TYPE_PV = "pv";
    public static final String OPERATE_TYPE_CLICK = "click";
    public static final String OPERATE_TYPE_INPUT = "input";
    public static final String OPERATE_TYPE_ITEM = "item";
    public static final String OPERATE_TYPE_TECH = "tech";
    public static final String OPERATE_TYPE_EVENT = "event";
    public static final String OPERATE_TYPE_SHOW = "show";
    public static final String OPERATE_TYPE_TIME = "time";
    public static final String OPERATE_TYPE_PAGE = "page";

    /**
     * Eight fields here hold exactly "click": this one, OPERATE_TYPE_CLICK,
     * EMOJI_MAKE_POPUP_CLICK, STICKER_MAKE_POPUP_CLICK, STICKER_ITEM_CLICK, APP_ITEM_CLICK,
     * ITEM_SUGGESTION_CLOSE_CLICK and COOL_FONT_BANNER_CLICK. Compound names such as BYPASS_CLICK
     * carry their own longer values.
     */
    public static final String CLICK = "click";
    public static final String OFF = "off";
    public static final String ON = "on";
    /**
     * "push" is also the value of EXTRA_PUSH, EXTRA_VALUE_PUSH and LAYOUT_PUSH, while
     * LAYOUT_PUSH_NOTIFICATION differs as "push_notification".
     */
    public static final String PUSH = "push";
    public static final String POP = "pop";
    public static final String TARGET = "target";
    public static final String CLOSE = "close";
    public static final String NO = "no";
    public static final String YES = "yes";
    /**
     * Reads the same as POP + "_" + YES, that is "pop" + "_" + "yes", but it is written out as its
     * own literal, so editing POP or YES leaves this value unchanged.
     */
    public static final String POP_YES = "pop_yes";
    public static final String COPY = "copy";
    public static final String TO_SHARE = "to_share";
    public static final String TO_BROWSER = "to_browser";
    public static final String TO_GP = "to_gp";
    public static final String BACK_FROM_H5 = "back_from_h5";
    /**
     * FAIL holds "fail", while LOC_FAILED and ITEM_FAILED both hold "failed"; equals() never
     * matches "fail" against either of them.
     */
    public static final String FAIL = "fail";
    public static final String ADD = "add";
    public static final String CUSTOM_NEW = "custom_new";
    public static final String TYPE = "type";
    public static final String THEME = "theme";
    /**
     * Holds the bare word "customized"; KEYBOARD_MENU_SETTING_CUSTOMIZED holds "customized_theme"
     * and APP_ITEM_CUSTOMIZED_APPLY holds "customized_apply", so none of the three compare equal.
     */
    public static final String THEME_CUSTOMIZED = "customized";
    public static final String SOUND = "sound";
    public static final String SOUND_DOWNLOAD = "sound_download";
    public static final String DOWNLOAD = "download";
    public static final String DOWNLOAD_EDIT = "download_edit";
    public static final String ZALLERIO = "zallerio";

    /**
     * The numbered variants append the digit straight after the base with no separator, giving
     * "set_up1" through "set_up3". All four keep the underscore in "set_up", so none equals
     * SETUP's "setup" or any value in the "setup_step" family further down.
     */
    public static final String LAYOUT_SET_UP = "set_up";
    public static final String LAYOUT_SET_UP1 = "set_up1";
    public static final String LAYOUT_SET_UP2 = "set_up2";
    public static final String LAYOUT_SET_UP3 = "set_up3";
    public static final String LAYOUT_WARNING_BAR = "warning_bar";
    public static final String LAYOUT_KB_COOL_FONT = "kb_cool_font";
    public static final String KEYBOARD_MENU = "keyboard_menu";
    public static final String KEYBOARD_TOOLBAR = "keyboard_toolbar";
    public static final String KEYBOARD_MENU_SOUND = "keyboard_menu_sound";
    // 主题
    public static final String KEYBOARD_MENU_THEME_APPLY = "theme_apply";
    /**
     * Same "performance" string as LAYOUT_PERFORMANCE further down.
     */
    public static final String KEYBOARD_PERFORMANCE = "performance";

    public static final String LAYOUT_CAMERA_REQUEST_POP = "camera_request_pop";
    public static final String LAYOUT_DATA_CLEAR = "data_clear";
    public static final String KEYBOARD_EMOJI_MAKER_JUMP = "emoji_maker_jump";
    public static final String KEYBOARD_EMOJI_MAKER_DOWNLOAD = "emoji_maker_download";
    public static final String KEYBOARD_VOICE = "voice";
    public static final String LAYOUT_CAMERA_ERROR_POP = "camera_error_pop";
    public static final String APPLY = "apply";
    /**
     * Same "permission" string as ITEM_PERMISSION further down.
     */
    public static final String LAYOUT_PERMISSION = "permission";
    /**
     * "show" is the value of many other fields as well, among them OPERATE_TYPE_SHOW and the SHOW
     * members of the popup, setup, settings, about, item, emoji and cool-font groups, so a
     * received "show" matches every one of them.
     */
    public static final String SHOW = "show";

    public static final String LAYOUT_APK_THEME = "apk_theme";

    public static final String LAYOUT_RECOMMEND_PAGE = "recommend_page";
    /**
     * This holds "theme" and LAYOUT_RECOMMEND_ZALLERIO_MORE holds "zallerio". Both values match
     * other constants (THEME, ZALLERIO), so their names cannot be told apart from the general ones
     * once recorded.
     */
    public static final String LAYOUT_RECOMMEND_THEME_MORE = "theme";
    /**
     * Holds "sticker", the same value as STICKER and APP_MENU_STICKER. LAYOUT_RECOMMEND_GREETING
     * on the next line is the only field here holding "greeting".
     */
    public static final String LAYOUT_RECOMMEND_STICKER_MORE = "sticker";
    public static final String LAYOUT_RECOMMEND_GREETING = "greeting";
    public static final String LAYOUT_RECOMMEND_ZALLERIO_MORE = "zallerio";
    public static final String LAYOUT_FESTIVAL_PAGE = "festival_page";
    public static final String FROM_RESULT = "from_result";
    public static final String ONLY_SAVE_CLICK = "only_save_click";

    public static final String KEYBOARD = "keyboard";
    /**
     * Same "key" as STICKER_ITEM_KEY.
     */
    public static final String KEY = "key";
    public static final String PREVIEW_SHOW = "preview_show";
    public static final String KEYBOARD_TEXT_FACE = "keyboard_text_face";
    /**
     * "settings" is shared with KEYBOARD_COMMA_LP_SETTINGS, SETTINGS and APP_MENU_SETTINGS;
     * KEYBOARD_MENU_SETTING on the next line holds the distinct "keyboard_menu_setting".
     */
    public static final String KEYBOARD_MENU_SETTING_SETTINGS = "settings";
    public static final String KEYBOARD_MENU_SETTING = "keyboard_menu_setting";
    public static final String KEYBOARD_MENU_PLUGIN = "plugin_tab";
    public static final String KEYBOARD_MENU_LAYOUT = "keyboard_menu_layout";
    /**
     * The layout modes hold plain "split" and "float"; KEYBOARD_MENU_LAYOUT_NORMAL and
     * KEYBOARD_MENU_LAYOUT_ONEHAND further down add "normal" and "one_hand".
     */
    public static final String KEYBOARD_MENU_LAYOUT_SPLIT = "split";
    public static final String KEYBOARD_MENU_LAYOUT_FLOAT = "float";
    public static final String KEYBOARD_MENU_SIZE = "keyboard_menu_size";
    /**
     * "finish" is shared with SETUP_STEP_FINISH and APP_ITEM_FINISH.
     */
    public static final String KEYBOARD_MENU_SIZE_FINISH = "finish";
    public static final String KEYBOARD_THEME_MANAGE = "keyboard_theme_manage";
    public static final String KEYBOARD_TEXTFACE_MANAGE = "keyboard_textface_manage";

    /**
     * The name without a digit holds the short "emoji", the same as EMOJI, while KEYBOARD_EMOJI1
     * holds "keyboard_emoji", equal to KEYBOARD_EMOJI_LAYOUT; the digit in the name has no
     * counterpart in the value.
     */
    public static final String KEYBOARD_EMOJI = "emoji";
    public static final String KEYBOARD_EMOJI1 = "keyboard_emoji";
    public static final String KEYBOARD_EMOJI_AD = "keyboard_emoji_ad";
    public static final String KEYBOARD_EMOJI_AD_POPUP = "ad_popup";
    public static final String KEYBOARD_LAYOUT_STICKER = "kb_sticker";

    public static final String ITEM = "item";
    public static final String ITEM_UPDATE = "update";
    public static final String EXTRA_ADD_CASE = "add_case";
    public static final String TEXT_FACE_TO_TOP = "to_top";


    public static final String OPEN = "open";

    /**
     * A format pattern with one %s slot, not a finished value: String.format(SHARE_LAYOUT,
     * "theme") gives "theme_share", and a null argument gives "null_share" because %s prints null
     * as the word null.
     */
    public static final String SHARE_LAYOUT = "%s_share";
    /**
     * The three "function_sticker_view" values share that prefix; the operation and item variants
     * extend it with "_operation" and "_item", so a startsWith test on the base matches all three.
     */
    public static final String STICKER_LAYOUT = "function_sticker_view";
    public static final String STICKER_ITEM_OPERATION = "function_sticker_view_operation";
    public static final String STICKER_ITEM = "function_sticker_view_item";
    public static final String STICKER_TAB = "sticker_tab";

    /**
     * EXTRA_SOURCE's "source" is also the value of EMOJI_MAKE_POPUP_SOURCE and
     * APP_MENU_EXTRA_SOURCE, but STICKER_MAKE_POPUP_SOURCE uses "n" for the parallel role.
     */
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_PUSH = "push";
    /**
     * The value is written as the single word "inapp", with no separator.
     */
    public static final String EXTRA_POSITION_VALUE_INAPP = "inapp";
    public static final String MY_DOWNLOAD = "mydownload";
    public static final String LIST = "list";
    public static final String BYPASS_CLICK = "bypass_click";
    public static final String CATEGORY_CLICK_X = "category_click_x";

    /**
     * Same "type" as TYPE.
     */
    public static final String EXTRA_KEY_TYPE = "type";
    /**
     * "n" is shared with STICKER_MAKE_POPUP_SOURCE, CATEGORY_GROUP_NAME and
     * ITEM_SEARCH_WORD_EXTRA, so a map keyed by these strings keeps one entry for all four.
     */
    public static final String EXTRA_KEY_N = "n";
    public static final String EXTRA_KEY_P = "p";
    public static final String EXTRA_KEY_STEP = "step";

    /**
     * EXTRA_VALUE_PUSH and EXTRA_PUSH both hold "push", so the same string serves as a key and as
     * a value; EXTRA_VALUE_NORMAL's "normal" likewise equals KEYBOARD_MENU_LAYOUT_NORMAL.
     */
    public static final String EXTRA_VALUE_PUSH = "push";
    public static final String EXTRA_VALUE_NORMAL = "normal";
    public static final String KEYBOARD_INPUT = "keyboard_input";
    /**
     * The STATUS_ strings name each reading but carry no unit, so nothing in this class fixes the
     * unit of a frequency or memory figure paired with one of them.
     */
    public static final String STATUS_CPU_NAME = "cpu_name";
    public static final String STATUS_CPU_CUR_FREQ = "cpu_cur_freq";
    public static final String STATUS_CPU_MIN_FREQ = "cpu_min_freq";
    public static final String STATUS_CPU_MAX_FREQ = "cpu_max_freq";
    public static final String STATUS_TOTAL_CPU_RATE = "total_cpu_rate";
    /**
     * Written as final static rather than static final; Java accepts modifiers in either order, so
     * the field behaves like its neighbours. Its value equals APP_ON_CREATE_TIME's, and the _LONG
     * twin on the next line likewise equals APP_ON_CREATE_TIME_LONG.
     */
    public final static String KBD_ON_CREATE_TIME = "on_create_time";
    public static final String KBD_ON_CREATE_TIME_LONG = "on_create_time_long";
    public static final String STATUS_APP_CPU_RATE = "app_cpu_rate";
    public static final String STATUS_SYSTEM_TOTAL_MEM = "system_total_mem";
    public static final String STATUS_SYSTEM_AVAIL_MEM = "system_avail_mem";
    public static final String STATUS_APP_TOTAL_MEM = "app_total_mem";
    public static final String STATUS_APP_USED_MEM = "app_used_mem";
    public static final String STATUS_APP_FREE_MEM = "app_free_mem";
    public static final String RNN_CPU_INCOMPATIBLE = "rnn_cpu_incompatible";


    /**
     * This emoji maker group and the sticker maker group at STICKER_MAKE_POPUP both use "show",
     * "cancel" and "click", but differ elsewhere: download is "download" here and "install" there,
     * source is "source" here and "n" there, and only the sticker group has a count key.
     */
    public static final String EMOJI_MAKE_POPUP = "emoji_maker_popup";
    public static final String EMOJI_MAKE_POPUP_SHOW = "show";
    public static final String EMOJI_MAKE_POPUP_DOWNLOAD = "download";
    public static final String EMOJI_MAKE_POPUP_CANCEL = "cancel";
    public static final String EMOJI_MAKE_POPUP_SOURCE = "source";
    public static final String EMOJI_MAKE_POPUP_CLICK = "click";

    /**
     * "emoji_popup" is a prefix of EMOJI_POPUP_COMPATIBLE_APOLOGY's value, so
     * startsWith("emoji_popup") matches both; the compatible popup's show and close entries use
     * the generic "show" and "close".
     */
    public static final String EMOJI_COLORFUL_SKIN_POPUP = "emoji_popup";

    public static final String EMOJI_POPUP_COMPATIBLE_SHOW = "show";
    public static final String EMOJI_POPUP_COMPATIBLE_CLOSE = "close";
    public static final String EMOJI_POPUP_COMPATIBLE_APOLOGY = "emoji_popup_compatible_apology";

    public static final String STICKER_MAKE_POPUP = "sticker_maker_popup";
    public static final String STICKER_MAKE_POPUP_SHOW = "show";
    public static final String STICKER_MAKE_POPUP_DOWNLOAD = "install";
    public static final String STICKER_MAKE_POPUP_CANCEL = "cancel";
    public static final String STICKER_MAKE_POPUP_SOURCE = "n";
    public static final String STICKER_MAKE_POPUP_CLICK = "click";
    /**
     * The count key is the short "cnt", not the "count" held by EXTRA_COUNT.
     */
    public static final String STICKER_MAKE_POPUP_COUNT = "cnt";

    /**
     * Same "keyboard_sticker" as KEYBOARD_LAYOUT_EMOJI_STICKER further down;
     * LAYOUT_KEYBOARD_STICKER_STORE on the next line extends it with "_store".
     */
    public static final String KEYBOARD_STICKER_LAYOUT = "keyboard_sticker";
    public static final String LAYOUT_KEYBOARD_STICKER_STORE = "keyboard_sticker_store";
    public static final String LAYOUT_GIFT_POPUP = "gift_popup";
    public static final String LAYOUT_APP_STICKER_STORE = "app_sticker_store";
    public static final String LAYOUT_LANG_DICT_SETTING = "lang_dict_setting";
    public static final String LAYOUT_MANAGE_COOL_FONT = "manage_cool_font";
    public static final String LAYOUT_APP_POP_UP = "app_pop_up";

    /**
     * The font apply value "font_apply" follows the same shape as KEYBOARD_MENU_THEME_APPLY's
     * "theme_apply", with no "keyboard_menu" prefix.
     */
    public static final String KEYBOARD_MENU_FONT = "keyboard_menu_font";
    public static final String KEYBOARD_MENU_FONT_APPLY = "font_apply";
    public static final String LAYOUT_TRANSPARENT_KEYBOARD = "transparent_keyboard";
    public static final String APP_LAYOUT_CUSTOM_THEME = "custom_theme";

    public static final String KEYBOARD_MENU_LAYOUT_NORMAL = "normal";
    /**
     * "one_hand" differs from KEYBOARD_MENU_LAYOUT_ONE_HANDED's "keyboard_menu_layout_one_handed"
     * two lines below, whose own sub-values "resize" and "close" follow further down.
     */
    public static final String KEYBOARD_MENU_LAYOUT_ONEHAND = "one_hand";
    public static final String LAYOUT_SUGGESTION_CLOSE = "suggestion_close";
    public static final String KEYBOARD_MENU_LAYOUT_ONE_HANDED = "keyboard_menu_layout_one_handed";
    /**
     * SETTINGS_DELETE's "delete" equals ITEM_DELETE and APP_LAYOUT_NEW_LANGUAGE_DELETE.
     */
    public static final String SETTINGS_CHECKBOX = "checkbox";
    public static final String SETTINGS_CORRECTION = "correction";
    public static final String SETTINGS_DELETE = "delete";

    /**
     * These sub-values are bare words, several of which recur: "layout" matches
     * SETTINGS_LANG_DICT_ITEM_LAYOUT, "theme" matches THEME and "language" matches
     * LAYOUT_LANGUAGE. The clipboard entry is "clip_board", which never equals ITEM_CLIPBOARD's
     * "clipboard".
     */
    public static final String KEYBOARD_MENU_SETTING_LAYOUT = "layout";
    public static final String KEYBOARD_MENU_SETTING_SIZE = "size";
    public static final String KEYBOARD_MENU_SETTING_VIBRATE = "vibrate";
    public static final String KEYBOARD_MENU_SETTING_SELECTOR = "selector";
    public static final String KEYBOARD_MENU_SETTING_CLIPBOARD = "clip_board";
    public static final String KEYBOARD_MENU_SETTING_LANGUAGE = "language";
    public static final String KEYBOARD_MENU_SETTING_PREFERENCE = "preference";
    public static final String KEYBOARD_MENU_SETTING_THEME = "theme";
    /**
     * Holds "cool_font", not the "zallerio" of ZALLERIO and APP_MENU_ZALLERIO, so it never
     * compares equal to those.
     */
    public static final String KEYBOARD_MENU_SETTING_ZALLERIO = "cool_font";
    public static final String KEYBOARD_MENU_SETTING_CUSTOMIZED = "customized_theme";
    public static final String KEYBOARD_MENU_SETTING_AUTO_CORRECT_SWITCH = "auto_correct_keyboard";

    public static final String STAY = "stay";

    public static final String KEYBOARD_MENU_LAYOUT_ONE_HANDED_RESIZE = "resize";
    /**
     * "close" is shared with CLOSE, EMOJI_POPUP_COMPATIBLE_CLOSE and ITEM_CLOSE.
     */
    public static final String KEYBOARD_MENU_LAYOUT_ONE_HANDED_CLOSE = "close";
    public static final String KEYBOARD_MENU_SIZE_DEFAULT = "default";

    /**
     * The value is "slide_lang"; the LP_SPACE part of the name does not appear in it.
     */
    public static final String KEYBOARD_SWITCH_LP_SPACE = "slide_lang";
    public static final String KEYBOARD_COMMA_LP_1 = "keyboard_comma_lp";
    public static final String KEYBOARD_COMMA_LP_SETTINGS = "settings";
    public static final String KEYBOARD_COMMA_LP_INPUT_LANG = "input_lang";
    /**
     * Same "delete_click_count" as UE_EXTRA_DELETE_CLICK_COUNT; LONG_PRESS_DELETE on the next line
     * is a separate string.
     */
    public static final String DELETE_CLICK_COUNT = "delete_click_count";
    public static final String LONG_PRESS_DELETE = "long_press_delete";
    public static final String CHARACTER_CLICK_COUNT = "character_click_count";
    public static final String CHARACTER_CLICK_STATUS = "character_click_status";
    public static final String SHOW_CLICK_INTERVAL = "show_click_interval";
    public static final String KEYBOARD_EXTEND_BTN = "extend_btn";
    public static final String KEYBOARD_EXTEND_OPEN = "extend_open";
    /**
     * Every sub-key in this group starts with "efficient_", while the group name itself starts
     * with "keyboard_input", so a prefix test on "efficient_" picks out the sub-keys alone.
     */
    public static final String KEYBOARD_INPUT_EFFICIENT = "keyboard_input_efficient";
    public static final String KEYBOARD_INPUT_EFFICIENT_CHAR_COUNT = "efficient_char_count";
    /**
     * The value spells "types", not the "typed" of the field name; a lookup by string has to use
     * the value exactly as written.
     */
    public static final String KEYBOARD_INPUT_EFFICIENT_TYPED_COUNT = "efficient_types_count";
    public static final String KEYBOARD_INPUT_EFFICIENT_ACTION_COUNT = "efficient_action_count";
    public static final String KEYBOARD_INPUT_EFFICIENT_TYPE = "efficient_type";
    public static final String KEYBOARD_INPUT_EFFICIENT_EMOJI_COUNT = "efficient_emoji_count";
    public static final String KEYBOARD_INPUT_EFFICIENT_LANGUAGE_COUNT = "efficient_language_count";
    public static final String KEYBOARD_INPUT_EFFICIENT_IS_MIXTURE = "efficient_is_mixture";
    public static final String KEYBOARD_INPUT_EFFICIENT_ARROW_COUNT = "efficient_arrow_count";
    public static final String KEYBOARD_INPUT_EFFICIENT_ENTER_COUNT = "efficient_enter_count";
    public static final String KEYBOARD_INPUT_EFFICIENT_SHIFT_COUNT = "efficient_shift_count";
    public static final String KEYBOARD_INPUT_EFFICIENT_DELETE_COUNT = "efficient_delete_count";
    public static final String KEYBOARD_INPUT_EFFICIENT_SETTING_COUNT = "efficient_setting_count";
    public static final String KEYBOARD_INPUT_EFFICIENT_SYMBOL_COUNT = "efficient_symbol_count";
    public static final String KEYBOARD_INPUT_EFFICIENT_START = "efficient_start";
    public static final String KEYBOARD_INPUT_EFFICIENT_END = "efficient_end";
    /**
     * Starts with "keyboard_input", as do KEYBOARD_INPUT and KEYBOARD_INPUT_EFFICIENT, so
     * startsWith("keyboard_input") matches all three.
     */
    public static final String KEYBOARD_INPUT_DISCARD = "keyboard_input_discard";
    public static final String KEYBOARD_CHANGE_IN = "change_in";

    /**
     * "category" is shared with TAB_CATEGORY and APP_LAYOUT_CATEGORY; TAB_CATEGORY_LAYOUT holds
     * the longer "tab_category".
     */
    public static final String CATEGORY = "category";
    public static final String LOC_FAILED = "failed";
    public static final String LOC_PERMISSION = "loc_permission";
    /**
     * Same "share" as ABOUT_SHARE and ITEM_COPY_PASTE_TIP_SHARE.
     */
    public static final String LOC_SHARE = "share";
    public static final String OPEN_TYPE = "open_type";

    public static final String PRIVACY_POLICY_BACK = "privacy_policy_back";

    /**
     * The value carries its own "ue_op_type_" prefix, so it never equals EXTRA_VALUE_NORMAL's bare
     * "normal".
     */
    public static final String UE_OP_TYPE_NORMAL = "ue_op_type_normal";
    public static final String UE_EXTRA_KB_LANGUAGE = "kb_language";

    public static final String CATEGORY_GROUP_NAME = "n";
    public static final String WORDBAR_EMOJI = "wordbar_emoji";
    public static final String SCREEN = "screen";

    public static final String UE_EXTRA_ENTRY_BUTTON = "entry_button";
    public static final String SETTINGS_LANG_DICT_SHOW = "show";
    public static final String UE_EXTRA_SYSTEM_LANGUAGE = "system_language";
    public static final String UE_EXTRA_SYSTEM_AREA = "system_area";
    public static final String UE_EXTRA_DURATION = "duration";
    public static final String UE_EXTRA_TIMING = "timing";
    public static final String UE_EXTRA_WORD_LENGTH = "word_length";
    public static final String UE_EXTRA_DELETE_CLICK_COUNT = "delete_click_count";
    /**
     * Java names are case-sensitive, so references must spell this field with its lowercase i
     * exactly as declared; the value itself is all lowercase.
     */
    public static final String UE_EXTRA_LATIN_DICT_VERSiON = "latin_dict_version";
    public static final String UE_EXTRA_RNN_MODEL_VERSION = "rnn_model_version";
    public static final String UE_EXTRA_SAME_WITH_USER_INPUT = "same_with_user_input";
    public static final String UE_EXTRA_SUGGEST_WORD_ITEM = "suggest_word_item";
    /**
     * Same "kb_language" as UE_EXTRA_KB_LANGUAGE, so a map keyed by these strings keeps only one
     * entry for the two.
     */
    public static final String UE_EXTRA_DEFAULT_SUGGEST_KB_LANGUAGE = "kb_language";
    public static final String UE_EXTRA_DEFAULT_SUGGEST_TYPE = "default_suggest_type";
    public static final String UE_EXTRA_DEFAULT_SUGGEST_WORD_ITEM = "default_suggest_word_item";
    public static final String UE_BASE_USER_EXPERIENCE = "ue_base_user_experience";
    public static final String UE_ITEM_KB_INPUT = "kb_input";
    public static final String UE_ITEM_KB_TOP_ENTRY_CLICK = "kb_top_entry_click";
    public static final String UE_ITEM_SUGGEST_EMOJI_APPEAR = "suggest_emoji_appear";
    public static final String UE_ITEM_SUGGEST_EMOJI_ITEM_CLICK = "suggest_emoji_item_click";
    public static final String UE_ITEM_SUGGEST_WORD_ITEM_CLICK = "suggest_word_item_click";
    /**
     * The value includes "word", which the field name leaves out, and it begins with
     * UE_EXTRA_DEFAULT_SUGGEST_WORD_ITEM's value, so a prefix test on that value matches both.
     */
    public static final String UE_ITEM_DEFAULT_SUGGEST_ITEM_CLICK = "default_suggest_word_item_click";
    /**
     * Unlike the lowercase values around them, these two mix upper and lower case; String.equals
     * is case-sensitive, so "adopenself_showingduration" would not match.
     */
    public static final String AD_OPEN_SELF_SHOW_DURATION = "ADopenself_showingduration";
    public static final String AD_OPEN_SELF_FILL_DURATION = "ADopenself_fillingduration";
    public static final String PRIVACY_POLICY_SHOW = "privacy_policy_show";
    public static final String ENTER = "enter";
    public static final String EXIT = "exit";
    public static final String KEYBOARD_LAYOUT_EMOJI_STICKER = "keyboard_sticker";
    public static final String KEYBOARD_EMOJI_LAYOUT = "keyboard_emoji";
    /**
     * Begins with KEYBOARD_EMOJI_LAYOUT's "keyboard_emoji" and adds a second "_emoji".
     */
    public static final String LAYOUT_KEYBOARD_EMOJI_EMOJI = "keyboard_emoji_emoji";
    public static final String LAYOUT_KEYBOARD_SPACE = "keyboard_space";
    public static final String LAYOUT_KEYBOARD_LANGUAGE_ADD = "keyboard_language_add";
    public static final String DIY_SELECTED = "diy_selected";
    public static final String CURRENT_THEME = "current_theme";
    public static final String DOWNLOAD_FLOAT = "download_float";
    public static final String DOWNLOAD_PAGE = "download_page";
    public static final String STICKER = "sticker";
    public static final String TAB_CATEGORY = "category";
    public static final String TAB_CATEGORY_LAYOUT = "tab_category";
    /**
     * These two use camelCase, "coinCount" and "lockType", unlike the snake_case elsewhere, and
     * match only with that exact casing.
     */
    public static final String COINCOUNT = "coinCount";
    public static final String LOCKTYPE = "lockType";
    /**
     * "resource_unlock" is a prefix of RESOURCE_UNLOCK_CLICK's "resource_unlock_click".
     */
    public static final String RESOURCE_UNLOCK = "resource_unlock";
    public static final String RESOURCE_UNLOCK_CLICK = "resource_unlock_click";
    public static final String RESOURCE_PAGE_SHOW = "resource_page_show";
    public static final String RESOURCE_CLICK = "resource_click";
    public static final String UNLOCK_PAGE_SHOW = "unlock_page_show";
    public static final String VIP_CLICK = "vip_click";

    public static final String PERMISSION_REFUSE = "permission_refuse";
    public static final String PERMISSION_AGREE = "permission_agree";
    public static final String APP_LAYOUT_CUSTOM_THEME_SAVE = "theme_customized_save";

    public static final String APP_NOTIFY = "notify";
    public static final String SETTINGS = "settings";
    public static final String LAYOUT_PUSH = "push";
    public static final String LAYOUT_PUSH_NOTIFICATION = "push_notification";
    public static final String IME = "ime";
    /**
     * The sticker item actions reuse the generic "click", "show" and "key", the last equal to KEY.
     */
    public static final String STICKER_ITEM_CLICK = "click";
    public static final String STICKER_ITEM_SHOW = "show";
    public static final String STICKER_ITEM_KEY = "key";

    /**
     * "sticker_store" prefixes the detail, upload and create values below it, but none of the
     * STICKER_STORE_FEATURE_ values starts with it.
     */
    public static final String STICKER_STORE = "sticker_store";
    public static final String STICKER_STORE_STICKER_DETAIL = "sticker_store_sticker_detail";
    public static final String STICKER_STORE_UPLOAD_STCKER = "sticker_store_upload_sticker";
    public static final String STICKER_STORE_CREATE_STCKER = "sticker_store_create_sticker";
    public static final String STICKER_STORE_FEATURE_UPLOAD_STICKER_PAGE = "enter_upload_sticker_page_btn";
    public static final String STICKER_STORE_FEATURE_SUBMIT_STICKER = "submit_sticker";
    /**
     * Both outcome values start with "submit_sticker", so that prefix matches the submit, success
     * and failure values, but not "cancel_submit_sticker".
     */
    public static final String STICKER_STORE_FEATURE_SUBMIT_STICKER_SUCCESSFUL = "submit_sticker_successful";
    public static final String STICKER_STORE_FEATURE_SUBMIT_STICKER_FAILED = "submit_sticker_failed";
    public static final String STICKER_STORE_FEATURE_CANCEL_SUBMIT_STICKER = "cancel_submit_sticker";
    public static final String STICKER_STORE_FEATURE_REPORT = "click_report";
    public static final String STICKER_STORE_FEATURE_SELECT_STICKER_PAGE = "enter_select_sticker_page_btn";
    public static final String STICKER_STORE_FEATURE_CREATE_STICKER_PAGE = "enter_create_sticker_page_btn";


    /**
     * Step one and step two each have show, click, time and policy values. Both show values are
     * "show" and cannot tell the steps apart, while click, time and policy carry the step number,
     * as in "step1_click" and "times1".
     */
    public static final String SETUP_STEP1 = "setup_step1";
    public static final String SETUP_STEP2 = "setup_step2";
    public static final String SETUP_STEP1_CLICK = "step1_click";
    public static final String SETUP_STEP1_SHOW = "show";
    public static final String SETUP_STEP1_TIME = "times1";
    public static final String SETUP_STEP1_POLICY = "step1_policy";
    public static final String SETUP_STEP2_CLICK = "step2_click";
    public static final String SETUP_STEP2_SHOW = "show";
    public static final String SETUP_STEP2_TIME = "times2";
    public static final String SETUP_STEP2_POLICY = "step2_policy";
    public static final String PRIVACY_POLICY = "privacy_policy";
    public static final String PRIVACY_POLICY_CLICK = "privacy_policy_click";
    public static final String PRIVACY_POLICY_NO = "privacy_policy_no";
    public static final String PRIVACY_POLICY_YES = "privacy_policy_yes";
    /**
     * "finish" and "slide" are bare words; SETUP_STEP and SETUP_WIZARD below hold the longer
     * "setup_step" and "setup_wizard".
     */
    public static final String SETUP_STEP_FINISH = "finish";
    public static final String SETUP_STEP_SLIDE = "slide";
    public static final String SETUP_STEP = "setup_step";
    public static final String SETUP_WIZARD = "setup_wizard";
    /**
     * Same strings as SETUP_STEP1 and SETUP_STEP2.
     */
    public static final String EXTRA_VALUE_SETUP_STEP1 = "setup_step1";
    public static final String EXTRA_VALUE_SETUP_STEP2 = "setup_step2";

    //私人字典
    public static final String PERSON_DICTIONARY_APP = "persondictionary_app";
    /**
     * The "persondictionary_" prefix has no underscore between its words, so these never equal
     * APP_MENU_PERSONAL_DICTIONARY's "personal_dictionary".
     */
    public static final String PERSON_DICTIONARY_KEYBOARD = "persondictionary_keyboard";
    public static final String PERSON_DICTIONARY_KEYBOARD_SAVE = "save";
    /**
     * "language" is also the value of PERSON_DICTIONARY_APP_LANGUAGE, APP_MENU_LANGUAGE and
     * KEYBOARD_MENU_SETTING_LANGUAGE.
     */
    public static final String LAYOUT_LANGUAGE = "language";
    public static final String PHONE_STATUS = "phone_status";
    public static final String PERSON_DICTIONARY_APP_ADD = "add_dictionary";
    public static final String PERSON_DICTIONARY_APP_DELETE = "delete_dictinary";
    public static final String PERSON_DICTIONARY_APP_LANGUAGE = "language";
    public static final String WEB_PAGE_LAYOUT = "web_page";

    public static final String APP_MENU = "app_menu";
    public static final String APP_MENU_THEME = "theme";
    public static final String APP_MENU_STICKER = "sticker";
    /**
     * The emoticon entry holds "textface", a word the field name does not contain.
     */
    public static final String APP_MENU_EMOTICON = "textface";
    public static final String APP_MENU_SOUND = "sound";
    public static final String APP_MENU_SETTINGS = "settings";
    public static final String APP_MENU_PERSONAL_DICTIONARY = "personal_dictionary";
    public static final String APP_MENU_LANGUAGE = "language";
    public static final String APP_MENU_MARK_HELP = "help";
    public static final String APP_MENU_MARK_FEEDBACK = "feedback";
    public static final String APP_MENU_ZALLERIO = "zallerio";
    public static final String APP_MENU_TEXTART = "textart";
    public static final String APP_MENU_DIY = "diy";
    public static final String APP_MENU_DOWNLOADED = "downloaded";
    public static final String APP_MENU_EXTRA_SOURCE = "source";
    /**
     * ABOUT and APP_MENU_ABOUT both hold "about".
     */
    public static final String ABOUT = "about";
    public static final String APP_MENU_ABOUT = "about";

    public static final String LAYOUT_THEME_DETAIL_POP = "theme_detail_pop";

    /**
     * APP and APP_LAYOUT_APP both hold "app".
     */
    public static final String APP = "app";
    public static final String APP_LAYOUT_APP = "app";
    public static final String APP_LAYOUT_THEME = "function_theme_icon";
    /**
     * The five values from here through NEW_LANGUAGE_ITEM all start with "new_language_"; this one
     * ends in "opera", shorter than the name's OPERATION.
     */
    public static final String APP_LAYOUT_NEW_LANGUAGE_OPERATION = "new_language_opera";
    public static final String APP_LAYOUT_NEW_LANGUAGE_SHOW = "new_language_show";
    public static final String APP_LAYOUT_NEW_LANGUAGE_NEXT = "new_language_next";
    public static final String APP_LAYOUT_NEW_LANGUAGE_CHOOSE = "new_language_choose";
    public static final String APP_LAYOUT_NEW_LANGUAGE_ITEM = "new_language_item";
    public static final String KEYBOARD_EMOTICON_POP = "keyboard_emoticon_pop";

    /**
     * "designer" differs from APP_LAYOUT_DESIGNER's "designer_page".
     */
    public static final String APP_ITEM_DETAIL_DESIGNER = "designer";
    public static final String APP_ITEM_BUTTON = "button";
    public static final String MENU = "menu";
    /**
     * Holds "dimiss", a different string from APP_ITEM_DISMISS's "dismiss", so the two never
     * compare equal.
     */
    public static final String SETTINGS_DISMISS = "dimiss";
    public static final String SETUP = "setup";
    public static final String ABOUT_MARK_COMMENT = "mark_comment";

    public static final String SETTINGS_SHOW = "show";
    public static final String ABOUT_THANKS = "thanks";
    public static final String ABOUT_SHARE = "share";
    public static final String ABOUT_SHOW = "show";
    public static final String ABOUT_BUSINESS = "business";
    public static final String APP_LAYOUT_DESIGNER = "designer_page";

    public static final String SETTINGS_LANG_DICT = "settings_lang_dict";

    /**
     * The name ends in 1, but the value "settings_adv_settings" has no digit.
     */
    public static final String SETTINGS_ADV_SETTINGS1 = "settings_adv_settings";
    public static final String SETTINGS_LANG_DICT_ITEM_LAYOUT = "layout";
    /**
     * Unlike the "new_language_" values above, these four hold bare words, so "delete" and
     * "cancel" equal several other fields.
     */
    public static final String APP_LAYOUT_NEW_LANGUAGE_DELETE = "delete";
    public static final String APP_LAYOUT_NEW_LANGUAGE_CANCEL = "cancel";
    public static final String APP_LAYOUT_NEW_LANGUAGE_AVAILABLE_ADD = "available";
    public static final String APP_LAYOUT_NEW_LANGUAGE_SUGGESTED_ADD = "suggested";
    /**
     * All eight APP_LAYOUT_NOTICE_ values start with "new_notice_", and this value is also a
     * prefix of NOTICE_ITEM's "new_notice_language_item".
     */
    public static final String APP_LAYOUT_NOTICE_LAYOUT = "new_notice_language";
    public static final String APP_LAYOUT_NOTICE_ITEM = "new_notice_language_item";
    public static final String APP_LAYOUT_NOTICE_SHOW = "new_notice_show";
    public static final String APP_LAYOUT_NOTICE_ADD = "new_notice_add";
    public static final String APP_LAYOUT_NOTICE_CLOSE = "new_notice_close";
    public static final String APP_LAYOUT_NOTICE_SUGGEST = "new_notice_suggest";
    public static final String APP_LAYOUT_NOTICE_THANKS = "new_notice_thanks";
    public static final String APP_LAYOUT_NOTICE_TRY_NOW_ORERA = "new_notice_try_now";
    public static final String APP_LAYOUT_SOUND_ONLINE = "sound_online";
    public static final String APP_LAYOUT_SOUND_LOCAL = "sound_local";
    public static final String APP_ITEM_FINISH = "finish";
    public static final String APP_ITEM_SUCCESS = "success";
    /**
     * The value is one unbroken word, "cleankeyboardcache".
     */
    public static final String APP_MENU_CLEAN_CACHE = "cleankeyboardcache";
    public static final String APP_LAYOUT_CATEGORY = "category";
    public static final String APP_LAYOUT_STICKER_DETAILS = "sticker_details";
    public static final String APP_ITEM_SOUND = "sound";

    /**
     * Theme actions use "local_apply" and "local_delete", while sound actions use "sound_apply"
     * and "sound_delete".
     */
    public static final String APP_ITEM_THEME_APPLY = "local_apply";
    public static final String APP_ITEM_THEME_DELETE = "local_delete";
    public static final String APP_ITEM_SOUND_APPLY = "sound_apply";
    public static final String APP_ITEM_SOUND_DELETE = "sound_delete";
    public static final String APP_ITEM_CUSTOMIZED_APPLY = "customized_apply";
    public static final String APP_ITEM_CUSTOMIZED_EDIT = "customized_edit";
    public static final String APP_ITEM_CLICK = "click";
    public static final String APP_ITEM_DISMISS = "dismiss";
    public static final String APP_ITEM_DOWNLOAD = "download";
    public static final String APP_ITEM_LINK = "link";
    public static final String APP_ITEM_BANNER = "banner";
    public static final String APP_ITEM_NEW_SHOW = "new_show";
    public static final String APP_ITEM_NEW_CLICK = "new_click";
    public static final String APP_ITEM_ACTIVITY_TAB_CHANGE = "tab_change";
    public static final String MORE_CLICK = "more_click";

    public static final String SEND = "send";

    /**
     * These suffixes start with an underscore, so appending one to a base gives a separated name:
     * STICKER + STICKER_CONTENT is "sticker_content". STICKER_RECENT further down has the same
     * form.
     */
    public static final String STICKER_CONTENT = "_content";
    public static final String STICKER_SOTRE_KB = "_store";

    public static final String APP_LAYOUT_HOME = "home";
    public static final String APP_LAYOUT_HOME_ONLINE = "home_online";

    public static final String PAGE_FESTIVAL_ICON = "festival_icon";

    public static final String APP_LAYOUT_EMOJI_ONLINE = "emoji_online";
    public static final String APP_LAYOUT_THEME_ONLINE = "theme_online";
    public static final String APP_LAYOUT_FONT_ONLINE = "font_online";
    public static final String APP_LAYOUT_STORE_HOME = "store_home";
    /**
     * The value writes the word as "3d", so "store_three_dimen" would not match.
     */
    public static final String APP_LAYOUT_STORE_THREE_DIMEN = "store_3d";
    public static final String APP_LAYOUT_STORE_THEME = "store_theme";
    public static final String APP_LAYOUT_STORE_CATEGORY = "store_category";
    public static final String APP_LAYOUT_STORE_DAILY = "store_daily";
    public static final String APP_LAYOUT_STORE_FORYOU = "store_foryou";
    public static final String APP_LAYOUT_STORE_SINGLE_CATEGORY = "store_single_category";
    public static final String APP_LAYOUT_THEME_LOCAL = "theme_local";
    public static final String APP_ITEM_SHOW = "show";
    public static final String SETTINGS_LANG_DICT_ITEM_SWITCH = "switch_layout";
    public static final String SETTINGS_PERSONAL_DICT_ADD = "add";
    public static final String SETTINGS_LANG_DICT_DOWNLOAD_OK = "download_ok";
    public static final String SETTINGS_LANG_DICT_DOWNLOAD_ERROR = "download_error";
    public static final String PAGE_NAME = "page_name";
    public static final String PAGE_GEMS_FESTIVAL_ICON = "gems_festival_icon";
    public static final String DOWNLOAD_COUNT = "download_count";
    public static final String DOWNLOADED_THEME = "downloaded_theme";
    public static final String ITEM_KEY_METRICS = "key_metrics";
    public static final String LAYOUT_STICKER2_STORE = "sticker2_store";
    public static final String LAYOUT_STICKER2_STORE_IN_NAVIGATION_ACTIVITY = "sticker2_store_in_navigation_activity";
    public static final String LAYOUT_STICKER2_DETAIL_POPUP = "sticker2_detail_popup";
    public static final String LAYOUT_STICKER2_DETAIL = "sticker2_detail";

    public static final String LAYOUT_APP_COOL_FONT = "app_cool_font";
    public static final String TITLE = "title";
    public static final String STICKER_RECENT = "_recent";
    public static final String SETTINGS_ADD = "add";

    public static final String KEYBOARD_SHOW_FLOATING_EMOJI = "show_floating_emoji";
    public static final String EMOJI_SHOW = "show";
    public static final String LAYOUT_PERFORMANCE = "performance";

    /**
     * The PERF_ names are longer than their values, which abbreviate, as in "kb_create_1st".
     */
    public static final String PERF_APP_ON_CREATE_TIME = "app_create";

    public static final String PERF_KB_ON_CREATE_FIRST_TIME = "kb_create_1st";

    public static final String PERF_KB_ON_CREATE_VIEW_STARTUP = "kb_createview_startup";

    /**
     * The first-run and maximum variants append "_1st" and "_max" to "kb_createview_startup", so a
     * prefix test on it matches all three.
     */
    public static final String PERF_KB_ON_CREATE_VIEW_FIRST_STARTUP = "kb_createview_startup_1st";
    public static final String PERF_KB_ON_CREATE_VIEW_STARTUP_MAX = "kb_createview_startup_max";
    public static final String PERF_KB_WARM_STARTUP = "kb_warm_startup";
    public static final String PERF_KB_WARM_STARTUP_MAX = "kb_warm_startup_max";

    public static final String PERF_MAIN_DICT_FAILURE = "main_dict_failure";

    /**
     * "suggestions_time" differs by one letter from KEYBOARD_ITEM_ENGINE_SUGGESTION's
     * "suggestion_time", so equals keeps them apart.
     */
    public static final String PERF_SUGGESTIONS_TIME = "suggestions_time";
    public static final String PERF_EMOJI_ENTRY_TIME = "emoji_time";
    public static final String PERF_MENU_ENTRY_TIME = "menu_time";

    public static final String KEYBOARD_ITEM_ENGINE_SUGGESTION = "suggestion_time";
    public static final String KEYBOARD_LAYOUT_ENGINE = "keyboard_engine";
    public static final String PERF_SLIDE_SUGGESTIONS_TIME = "slide_suggestions_time";
    public static final String KEYBOARD_ITEM_ENGINE_OPEN_ERROR = "open_error";
    /**
     * Each timing key here has a twin with "_long" appended.
     */
    public static final String KBD_ON_START_INPUT_VIEW_TIME = "on_start_input_view_time";
    public static final String KBD_ON_START_INPUT_VIEW_TIME_LONG = "on_start_input_view_time_long";
    public static final String KBD_ON_CREATE_INPUT_VIEW_TIME = "on_create_input_view_time";
    public static final String KBD_ON_CREATE_INPUT_VIEW_TIME_LONG = "on_create_input_view_time_long";
    public static final String APP_ON_CREATE_TIME = "on_create_time";
    public static final String APP_ON_CREATE_TIME_LONG = "on_create_time_long";
    public static final String APP_LAZY_INIT_TIME = "lazy_init_time";
    public static final String APP_LAZY_INIT_TIME_LONG = "lazy_init_time_long";

    public static final String DOWNLOAD_ITEM_CLICK = "download_item_click";
    public static final String LAYOUT_COOL_FONT_KB_ZALLERIO = "kb_zallerio";
    public static final String EMOJI = "emoji";

    /**
     * The three ITEM_THEME_ values all start with "theme_".
     */
    public static final String ITEM_THEME_MANAGE = "theme_manage";
    public static final String ITEM_THEME_MORE = "theme_more";
    public static final String ITEM_THEME_RECOM = "theme_recom";
    public static final String ITEM_ADD_MY_THEME = "add_my";
    public static final String ITEM_ADD_DIY_THEME = "add_diy";
    public static final String ITEM_APPLY_DOWNLOADED_THEME = "apply_downloaded";
    public static final String ITEM_APPLY_DIY_THEME = "apply_diy";
    public static final String ITEM_APPLY_DEFAULT_THEME = "apply_default";

    public static final String ITEM_GET_MORE_SHOW = "get_more_show";
    public static final String ITEM_GET_MORE_CLICK = "get_more_click";
    public static final String ITEM_RS_CLICK = "rs_click";


    public static final String RS_APPLY_PAGE = "rs_apply_page";

    /**
     * Both flags are strings, not numbers, so "1".equals(x) matches only the string; an int 1 has
     * to be turned into text before it can be compared.
     */
    public static final String EXTRA_VALUE_OFF = "0";
    public static final String EXTRA_VALUE_ON = "1";
    public static final String ITEM_CLOSE = "close";
    public static final String ITEM_ENABLE = "enable";

    public static final String EXTRA_THEME_NAME = "theme_name";

    public static final String CUSTOMIZED_SOUND = "customized_sound";

    public static final String DIY_REPLACED = "replaced";
    public static final String DIY_RELACE_CANCEL = "relace_cancel";
    public static final String DIY_COMBO_SHOW = "combo_show";
    public static final String DIY_COMBO_CLICK = "combo_click";
    public static final String ITEM_NOTIFICATION = "notification";
    public static final String ITEM_PERMISSION = "permission";
    public static final String ITEM_SETTINGS_CLICK = "settings_click";
    public static final String APP_ITEM_AD_SHOW = "ad_show";
    public static final String APP_ITEM_AD_REAL_CLICK = "ad_real_click";

    /**
     * The search word key is "n", the same string as EXTRA_KEY_N.
     */
    public static final String ITEM_SEARCH_INPUT = "search_input";
    public static final String ITEM_SEARCH_CLICK = "search_click";
    public static final String ITEM_SEARCH_CLOSE = "search_close";
    public static final String ITEM_SEARCH_ADD = "search_add";
    public static final String ITEM_OK_CLICK = "ok_click";
    public static final String ITEM_SEARCH_WORD_EXTRA = "n";
    /**
     * ITEM_CANCEL's "cancel" and ITEM_CANCEL_CLICK's "cancel_click" are separate strings.
     */
    public static final String ITEM_CANCEL = "cancel";
    public static final String ITEM_CANCEL_CLICK = "cancel_click";
    public static final String ITEM_DISMISS_CLICK = "dismiss_click";
    public static final String ITEM_DELETE = "delete";
    public static final String ITEM_SHOW = "show";
    public static final String ITEM_FUN_CARD_SHOW = "fun_card_show";
    public static final String ITEM_FUN_CARD_CLICK = "fun_card_click";

    public static final String ITEM_BANNER_CLICK = "banner_click";

    public static final String DIY_FORYOU = "diy_foryou";
    public static final String APP_ITEM_OK = "ok";

    public static final String ITEM_LOAD_TIME = "load_time";

    public static final String DIY_FLOAT = "diy_float";
    /**
     * Holds the generic "click" despite its name; the closed suggestion layout is
     * LAYOUT_SUGGESTION_CLOSE's "suggestion_close".
     */
    public static final String ITEM_SUGGESTION_CLOSE_CLICK = "click";

    public static final String LANGUAGE_JUDGER_RESULT = "language_judger_result";
    public static final String ADJUST_KEY_POSITION = "adjust_key_position";

    public static final String APP_ITEM_CARD_SHOW = "card_show";
    public static final String APP_ITEM_CARD = "card";
    public static final String APP_AD_TYPE = "ad_type";
    /**
     * "ad_type_admob" starts with APP_AD_TYPE's "ad_type".
     */
    public static final String APP_AD_TYPE_ADMOB = "ad_type_admob";

    public static final String SEARCH_RESULT_SHARE = "search_result_share";
    /**
     * The value is "split_wordclick", with no underscore before "click".
     */
    public static final String PASTE_EXTRACT_CLICK_ITEM = "split_wordclick";


    public static final String APP_ITEM_SHOW_WITH_FEATURE = "special_show";
    public static final String APP_ITEM_BACK = "back";

    /**
     * "clipboard" as one word, unlike KEYBOARD_MENU_SETTING_CLIPBOARD's "clip_board".
     */
    public static final String ITEM_CLIPBOARD = "clipboard";
    public static final String LAYOUT_COPY_PASTE_TIP = "copy_paste_tip";
    public static final String ITEM_COPY_PASTE_TIP_PIN = "pin";
    public static final String ITEM_COPY_PASTE_TIP_SHARE = "share";
    public static final String ITEM_COPY_PASTE_TIP_REMOVE = "remove";
    public static final String ITEM_COPY_PASTE_TIP_DELETE_ALL = "delete_all";
    public static final String COOL_FONT_BANNER_SHOW = "show";
    public static final String COOL_FONT_BANNER_CLICK = "click";

    public static final String LAYOUT_TOOLBAR = "toolbar";
    public static final String LAYOUT_UNWRAP_BUTTON = "unwrap_button";
    public static final String ITEM_COOL_FONT_MY_ADD = "my_add";
    public static final String ITEM_COOL_FONT_MY_APPLY = "my_apply";
    public static final String ITEM_COOL_FONT_RECOM_MORE = "recom_more";
    public static final String ITEM_COOL_FONT_RECOM_CLICK = "recom_click";
    public static final String ITEM_LONG_PRESS = "long_press";


    public static final String ITEM_GO_TO_ADD = "go_to_add";
    public static final String ITEM_FAILED = "failed";
    public static final String ITEM_LATER = "later";


    public static final String DICT_DOWNLOADED = "dict_downloaded";
    public static final String DICT_DOWNLOADED_CHECK_FAIL = "check_fail";


    /**
     * Same "notification" as ITEM_NOTIFICATION; the active state is "active".
     */
    public static final String SETUP_NOTIFICATION = "notification";
    public static final String SETUP_NOTIFICATION_ACTIVE = "active";
}

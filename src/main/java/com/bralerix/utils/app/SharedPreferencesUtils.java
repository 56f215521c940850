/*
 * Wraps a key-value store, reached through the Store class, in static getters and setters, and
 * also keeps lists of objects as JSON files. Single-key calls forward straight to Store, with
 * overloads that supply fixed defaults, while setMultiKeysAndValues sends each map value to the
 * typed put that matches it. JSON lists are serialized with LoganSquare: saveJson hands the write
 * to a WorkMan task, writeJson and doWriteJson perform it, and getJson parses a file back into a
 * list. The public string constants are the key names that callers pass in.
 */
package com.bralerix.utils.app;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.LoganSquare;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.application.ApplicationHelper;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SharedPreferencesUtils {

    /**
     * The value of each constant, not its name, is the key stored in Store, so editing a value
     * leaves entries saved under the old string unreachable.
     */
    public static final String PREF_UTM_SOURCE = "pref_utm_source";
    public static final String UTM_MEDIUM = "utm_medium";
    public static final String UTM_CONTENT = "utm_content";
    public static final String PRE_OUT_DATE_KEY = "pre_out_date_key";
    public static final String PREF_DEVELOPER_OPTIONS = "pref_developer_options";

    /**
     * These stored keys are short strings that do not follow the constant names, so match saved
     * data by the values rather than by the names.
     */
    public static final String PREF_SETUP_STEP1_TIME = "times1";
    public static final String PREF_SETUP_STEP2_TIME = "times2";

    public static final String PREF_SUBTYPE_CURRENT = "PREF_SUBTYPE_CURRENT";
    public static final String PREF_SUBTYPE = "PREF_SUBTYPE";
    public static final String PREF_SUBTYPE_SHADOW = "PREF_SUBTYPE_SHADOW";
    public static final String PREF_DEFAULT_THEME_ID = "pref_default_theme_id";

    public static final String PREF_ADBLOCK = "is_adblock";
    public static final String PREF_IS_KIKA_PROMOTION_SHARKIE = "pref_is_kika_promotion_sharkie";
    public static final String PREF_RECOMMEND_WALLPAPER = "pref_recommend_wallpaper";
    public static final String PREF_RECOMMEND_MORE_KEY = "pref_recommend_more";

    public static final String PREF_GALVEDEX_REWARD = "pref_galvedex_reward";

    public static final String AVOIDED_PERMISSION_DIALOG_IN_NAVIGATION = "avoid_permission_dialog_in_navigation";

    public static final String PREF_DEVICE_ID = "pref_device_id";
    public static final String PREF_APP_VERSIONCODE = "PREF_APP_VERSIONCODE";

    public static final String PREF_PUSH_COUNT = "sp_push_count";
    public static final String PREF_PUSH_NO_CLICK_COUNT = "sp_push_no_click_count";
    public static final String PREF_PUSH_MSG_PUB_ID = "pub_id";
    public static final String PREF_PUSH_MSG = "msg";
    public static final String PREF_LAST_USED_TIME = "app_last_used_time";
    public static final String PREF_LAST_RES_INDEX = "sp_last_res_index";
    public static final String PREF_GA_ID = "pref_ga_id";

    public static final String PREF_IS_EMOJI_BLACK_AND_WHITE = "isEmojiBlackandWhite";
    public static final String PREF_EMOJI_STYLE = "list_emoji_style1";
    public static final String PREF_EMOJI_POPUP = "emoji_popup";

    public static final String PREF_RATE_LAST_SHOW_TIME = "rate_last_show_time";
    public static final String PREF_RATE_POPUP = "rate_popup";

    public static final String PRE_IS_SHOW_CLIPBOARD_TIP = "is_show_clipboard_tip";

    public static final String PREF_HAS_NATION_SUBTYPE_PAGE_SHOW = "pref_has_nation_subtype_page_show";
    public static final String PREF_NEW_THEME_RED_SHOW_TIME = "pref_new_theme_red_show_time";
    public static final String PREF_NEW_THEME_RED_COUNT = "pref_new_theme_red_count";
    public static final String PREF_NEW_THEME_RED_ENABLE = "pref_new_theme_red_enable";
    public static final String PREF_EMOJI_MASK_KEYS = "PREF_EMOJI_MASK_KEYS";
    public static final String PREF_EMOJI_MASK_KEYS_LONGPRESS_TIPS = "PREF_EMOJI_MASK_KEYS_LONGPRESS_TIPS";
    public static final String PREF_VOICE_MODE_OBSOLETE = "voice_mode";
    public static final String PREF_HAS_ENABLED_ONCE_SETUP_WIZARD = "sp_has_enabled_once_setup_wizard";
    public static final String PREF_SETUP_FIRST_SHOW = "pref_setup_first_show";
    public static final String PREF_HAS_ENTERED_SETUP_WIZARD = "sp_has_entered_setup_wizard";
    public static final String PREF_EMOTICON_RECENT_KEYS = "emoticon_recent_keys";
    public static final String PREF_DICTIONARY_LOCALVERSION = "dictionary_local_version";
    public static final String PREF_DICTIONARY_LOCALINFO = "dictionary_local_info";
    public static final String PREF_ONLINE_RECENT_STICKER_KEYS = "sticker_online_recent_keys";
    public static final String PREF_AUTO_WALL_SETTING = "pref_auto_wall_setting";
    public static final String PREF_AUTO_WALL_INDEX = "pref_auto_wall_index";
    public static final String PREF_AUTO_WALL_CURRENT_TIME = "pref_auto_wall_current_time";
    public static final String PREF_LOCAL_BOUGHT_SOUNDS = "pref_local_bought_sounds";
    public static final String PREF_SHOW_ACTIVATE_ACTIVE = "pref_show_activate_active";
    public static final String PREF_DICTIONARY_DECAY_TIME = "pref_dictionary_decay_time";
    public static final String PREF_ADDED_SUBTYPES = "pref_added_subtypes";

    public static final String PREF_IS_FROM_THEME = "pref_is_from_theme";
    public static final String PREF_KEYBORD_LAND_SEPARATE = "PREF_KEYBORD_LAND_SEPARATE";

    public static final String PREF_FLOAT_STYLE_KEYBOARD_HEIGHT = "pref_float_keyboard_height";
    public static final String PREF_FLOAT_STYLE_KEYBOARD_WIDTH = "pref_float_keyboard_width";
    public static final String PREF_FLOAT_KEYBOARD_MODE_PORT = "pref_float_keyboard_mode_port";
    public static final String PREF_MARGIN_BOTTOM_PORT = "pref_margin_bottom_port";
    public static final String PREF_MARGIN_LEFT_PORT = "pref_margin_left_port";
    public static final String PREF_FLOAT_KEYBOARD_MODE_LAND = "pref_float_keyboard_mode_land";
    public static final String PREF_MARGIN_BOTTOM_LAND = "pref_margin_bottom_land";
    public static final String PREF_MARGIN_LEFT_LAND = "pref_margin_left_land";
    public static final String PREF_PHRASE_GESTURE_ENABLED = "pref_gesture_space_aware";
    public static final String PREF_SETTING_ONE_HAND = "pref_setting_one_hand";
    public static final String PREF_SETTING_ONE_HAND_OPTION = "pref_setting_one_hand_option";
    public static final String PREF_SETTING_ONE_HAND_FREE_WIDTH = "pref_setting_one_hand_width";
    public static final String PREF_KEYBOARD_HEIGHT = "pref_keyboard_height";

    public static final String PREF_KEYBOARD_LAYOUT_NAME = "pref_keyboard_layout_name";
    public static final String PREF_KEYBOARD_KEEP_LAYOUT_NAME = "pref_keyboard_keep_layout_name";

    public static final String PREF_KEY_WORLD_CUP_TAG_UPDATE_TIME_PREFIX = "pref_key_wc_tag_update_time_";
    public static final String PREF_KEY_CHECK_DICT_UPDATE_TIME = "pref_key_check_dict_update_time";
    public static final String PREF_LANGUAGE_SWITCH_GUIDE_SHOWED = "language_switch_guide_showed";
    public static final String PREF_KEY_ENABLED_SUBTYPES = "keyActiveSubtype";

    public static final String MENU_LANGUAGE_REDDOT = "menu_language_reddot";

    /**
     * Every single-key accessor from here down forwards its arguments unchanged to Store, so
     * default handling and persistence behaviour are whatever Store provides.
     */
    public static boolean contains(String key) {
        return Store.contains(key);
    }

    public static boolean getBoolean(String key, boolean def) {
        return Store.getBoolean(key, def);
    }

    public static float getFloat(String key, float def) {
        return Store.getFloat(key, def);
    }

    /**
     * Reads a list from a file named by the key inside the app's private "saved_objects"
     * directory. When the file is missing or reading fails, the freshly created empty ArrayList is
     * returned. Parse errors are logged, but failures while resolving the context or directory are
     * swallowed by the outer catch without logging.
     */
    public static <T> List<T> getJson(Class<T> clz, String key) {

        List<T> list = new ArrayList<>();

        try {

            // Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory if it does not
            // exist yet.
            File file = new File(ApplicationHelper.getInstance().getContext().getDir("saved_objects", 0), key);
            try {
                if (FileUtils2.isFileExist(file)) {
                    list = LoganSquare.parseList(new FileInputStream(file), clz);
                }
            } catch (Exception e) {
                LogUtils.error(e);
            }

        } catch (Exception e) {
        }

        return list;
    }

    public static int getInt(String key, int def) {
        return Store.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return Store.getLong(key, def);
    }

    public static String getString(String key, String def) {
        return Store.getString(key, def);
    }

    /**
     * A null default is replaced by a new empty set when the store is consulted, so the result is
     * never null.
     */
    public static Set<String> getStringSet(@NonNull String key, @Nullable Set<String> def) {
        // Store needs a real set as the fallback, so a fresh HashSet is made for each call rather
        // than sharing one instance across callers.
        if (def == null) {
            return Store.getStringSet(key, new HashSet<>());
        }
        return Store.getStringSet(key, def);
    }

    public static void remove(String key) {
        Store.remove(key);
    }

    public static void setBoolean(String key, boolean data) {
        Store.putBoolean(key, data);
    }

    public static void setFloat(String key, float data) {
        Store.putFloat(key, data);
    }

    public static void setInt(String key, int data) {
        Store.putInt(key, data);
    }

    public static void setLong(String key, long data) {
        Store.putLong(key, data);
    }

    public static void setString(String key, String data) {
        Store.putString(key, data);
    }

    public static void setStringSet(String key, Set<String> data) {
        Store.putStringSet(key, data);
    }

    /**
     * These overloads fix the defaults at false, 0F, 0, 0L and the empty string, used when the key
     * is absent.
     */
    public static boolean getBoolean(String key) {
        return Store.getBoolean(key, false);
    }

    public static float getFloat(String key) {
        return Store.getFloat(key, 0F);
    }

    public static int getInt(String key) {
        return Store.getInt(key, 0);
    }

    public static long getLong(String key) {
        return Store.getLong(key, 0L);
    }

    public static String getString(String key) {
        return Store.getString(key, "");
    }

    /**
     * Rather than writing inline, this hands the serialization and file write to WorkMan as a task
     * submitted with WorkMode.IO. The task's result argument is passed through as the last
     * parameter of writeJson.
     */
    public static <T> void saveJson(List<T> list, Class<T> clz, String filename) {
        WorkMan.getInstance().obtain(Void.class).submit(WorkMode.IO(),
                result -> writeJson(list, clz, filename, result));
    }

    /**
     * Performs the write directly on the calling thread, by way of doWriteJson.
     */
    public static void writeJson(List list, Class clz, String filename, Class clz2) {
        doWriteJson(list, clz, filename, clz2);
    }

    @SuppressWarnings("all")
    private static void doWriteJson(List list, Class clz, String filename, Class clz2) {
        // A null list writes nothing and leaves any existing file untouched. Serialization or
        // write errors are logged and not rethrown, so callers get no signal that the save failed.
        if (list != null) {
            try {
                String str = LoganSquare.serialize(list, clz);
                // The bare file name and the application context are handed to FileUtils2, which
                // resolves where the text is written.
                FileUtils2.writeStringToFile(ApplicationHelper.getInstance().getContext(), filename, str);
            } catch (Exception e) {
                LogUtils.error(e);
            }
        }
    }

    /**
     * Writes each entry with the typed put that matches the runtime class of its value: Integer,
     * Boolean, Long, Float or String. Any other type, such as Double, Short, a Set or a null
     * value, is skipped without error. For example, {"a": 1, "b": 2.0} stores only "a", because
     * the literal 2.0 boxes to a Double.
     */
    public static void setMultiKeysAndValues(Map<String, Object> keysAndValues) {
        // A null or empty map returns before anything is written.
        if (keysAndValues == null || keysAndValues.size() == 0) return;
        Iterator<Map.Entry<String, Object>> iterator = keysAndValues.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            if (entry.getValue() instanceof Integer)
                Store.putInt(entry.getKey(), (Integer) entry.getValue());
            else if (entry.getValue() instanceof Boolean)
                Store.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            else if (entry.getValue() instanceof Long)
                Store.putLong(entry.getKey(), (Long) entry.getValue());
            else if (entry.getValue() instanceof Float) {
                Store.putFloat(entry.getKey(), (Float) entry.getValue());
            } else if (entry.getValue() instanceof String) {
                Store.putString(entry.getKey(), (String) entry.getValue());
            }
        }
    }
}

/*
 * Central store for keyboard and input-method settings, read from the default SharedPreferences,
 * from SharedPreferencesUtils, from resources and from a sound service looked up through
 * SystemContext. Most instance getters cache their value in a field where -1 means not yet read
 * and 0 or 1 holds a flag. refresh() and refreshCorrectEnabled() set those caches back to -1 so
 * the next getter reads storage again, and each setter updates both the cache and storage. init()
 * must run before any instance getter because it sets mContext, mPrefs and the default emoji
 * style; lazy() then fills many caches at once. Static helpers work out keyboard height, width and
 * margin for normal, one-handed and floating layouts from resource defaults, stored sizes and the
 * number-row and selector-bar extras, and other static helpers store theme, wallpaper, sound,
 * emoji and dictionary values under fixed keys.
 */
package com.bralerix.inputmethod.keyboard.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.android.inputmethod.core.dictionary.internal.BaseDictionary;
import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.android.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.android.inputmethod.latin.InputAttributes;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.android.inputmethod.latin.app.utils.CollectionUtils;
import com.android.inputmethod.latin.app.utils.InputTypeUtils;
import com.android.inputmethod.latin.app.utils.ResourceUtils;
import com.android.inputmethod.latin.app.utils.StringUtils;
import com.android.inputmethod.latin.utils.AdditionalSubtypeUtils;
import com.kika.kikaguide.moduleBussiness.sound.SoundService;
import com.kika.modulesystem.SystemContext;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.floatingkbd.FloatKeyboardManager;
import com.bralerix.inputmethod.keyboard.ime.ContextManager;
import com.bralerix.inputmethod.keyboard.ime.EditInfoManager;
import com.bralerix.inputmethod.keyboard.internal.KeySpecParser;
import com.bralerix.inputmethod.keyboard.ui.helper.UIHelper;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.modularization.ZalleRio;
import com.bralerix.plugin.BuildConfig;
import com.bralerix.plugin.R;
import com.bralerix.utils.app.BitmapUtils;
import com.bralerix.utils.app.DeviceUtils;
import com.bralerix.utils.app.LogUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;
import com.xinmei.cpufeatures.CpuFeatures;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 键盘和输入法设置的接口
 */
public final class SettingService implements BaseService {

    public static final String PREF_SHARE_FILE_NAME = "PREF_SHARE_FILE_NAME";
    // 浮动键盘
    public static final String POSTFIX_FLOAT_KB_P = "_float_p";
    /**
     * These suffixes are added to floating-keyboard preference keys so portrait and landscape keep
     * separate height, width and margin values; getSpPostfixByFloatStyle picks one from the
     * current orientation.
     */
    public static final String POSTFIX_FLOAT_KB_L = "_float_l";

    /** when change keyboard height, remember to check {@link #getDefaultKeyboardHeight} */
    public static final int SELECTOR_BAR_HEIGHT = 80;
    /**
     * Raw amount added to pixel heights when the number row is on (SELECTOR_BAR_HEIGHT likewise
     * for the selector bar); getters add it and writeKeyBoardHeight subtracts it, so the stored
     * height never includes either extra.
     */
    public static final int NUM_KEYBOARD_HEIGHT = 80;

    // Marker for Float.MAX_VALUE in the threshold values.
    private static final String FLOAT_MAX_VALUE_MARKER_STRING = "floatMaxValue";
    // Marker for float value.
    private static final String FLOAT_NEGATIVE_INFINITY_MARKER_STRING =
            "floatNegativeInfinity";

    // RNN 引擎所需的最小内存
    private static final int RNN_USE_RAM_REQUIREMENT = 700;

    /**
     * Application context set by init(); every instance getter that reads resources dereferences
     * it, so calling one before init() fails.
     */
    private Context mContext;

    public static boolean isShowedStartupAnimation = false;
    /**
     * Set only through setRestartIME and read by needRestartIME; refresh() does not touch it, so
     * it stays set until a caller clears it.
     */
    private boolean mRestartIME = false;
    /**
     * Default SharedPreferences set by init(); some settings go through it and the rest through
     * SharedPreferencesUtils, and each key this class writes is written through the same accessor
     * it is read from.
     */
    private SharedPreferences mPrefs;

    // 是否是GCM 消息推送
    private boolean mFromGCMPush = false;

    public static final String PREF_EMOJI_KEY = "pref_emoji_key";
    // 是否分离键盘
    private int mKeyboardLandSeparate = -1;
    /**
     * Tri-state cache for isEmojiBlackandWhite: -1 until resolved, then 0 or 1; refresh() sets it
     * back to -1 so the stored flag is read again.
     */
    private int mIsEmojiBlackandWhite = -1;

    public static final String PREF_NUMBER_KEY = "pref_number_input_key";
    /**
     * Static override set by writeNumberEnabled; once it is non-null, readNumberEnabled returns it
     * instead of the preference for the rest of the process.
     */
    private static Boolean mNumberEnabled;

    public static final String PREF_VOICE_INPUT_KEY = "pref_voice_input_key";
    public static final String PREF_GENERAL_SETTINGS = "general_settings";
    public static final String PREF_LANGUAGE_SETTINGS = "pref_language_settings";
    public static final String PREF_SHOW_SUGGESTIONS_SETTING = "show_suggestions_setting";
    public static final String PREF_BIGRAM_PREDICTIONS = "next_word_prediction";
    public static final String PREF_LAST_USER_DICTIONARY_WRITE_TIME = "last_user_dictionary_write_time";
    public static final String PREF_KEY_USE_CONTACTS_DICT = "pref_key_use_contacts_dict";
    public static final String PREF_KEY_USE_DOUBLE_SPACE_PERIOD = "pref_key_use_double_space_period";
    public static final String PREF_BLOCK_POTENTIALLY_OFFENSIVE = "pref_key_block_potentially_offensive";
    public static final String PREF_CUSTOM_INPUT_STYLES = "custom_input_styles";
    public static final String PREF_EMOJI_RECENT_KEYS = "emoji_recent_keys";
    public static final String PREF_AUTO_CORRECTION_THRESHOLD = "auto_correction_threshold";
    public static final String PREF_GESTURE_INPUT = "gesture_input";
    public static final String PREF_GESTURE_SETTINGS = "gesture_typing_settings";
    public static final String PREF_GESTURE_PREVIEW_TRAIL = "pref_gesture_preview_trail";
    public static final String PREF_ADVANCED_SETTINGS = "pref_advanced_settings";
    public static final String PREF_KEY_LONGPRESS_TIMEOUT = "pref_key_longpress_timeout";
    public static final String PREF_VIBRATION_DURATION_SETTINGS = "pref_vibration_duration_settings";
    public static final String PREF_KEYPRESS_SOUND_VOLUME = "pref_keypress_sound_volume";
    public static final String PREF_KEYBOARD_LAYOUT = "pref_keyboard_layout";
    public static final String PREF_KEYBOARD_SIZE = "keyboard_size_setting";
    public static final String PREF_KEYBOARD_FONT_PREFIX = "pref_keyboard_font";
    public static final String PREF_SHOW_NOTIFICATION = "pref_push_key";
    public static final String PREF_SEARCH_WORD_USER = "pref_search_word_user";
    public static final String PREF_SEARCH_WORD_LOCAL = "pref_search_word_local";
    public static final String PREF_AUTO_CORRECT_SETTINGS = "pref_auto_correct_settings";
    public static final String PREF_AUTO_CAP = "auto_cap";
    public static final String PREF_VIBRATE_ON = "vibrate_on";
    public static final String PREF_POPUP_ON = "popup_on";
    public static final String PREF_SELECTOR_BAR = "pref_selector_bar";
    public static final String PREF_ANONYMOUS_MODE = "pref_anonymous_mode";
    public static final String PREF_KEY_SHARE = "pref_key_share";
    /**
     * Number appended to KEY_WALLPAPER_PATH to form the wallpaper path key; WALLPAPER_TEXT_COLOR
     * forms the custom text-color key the same way, so the two never share a key.
     */
    private static int WALLPAPER = 2;
    private static int WALLPAPER_TEXT_COLOR = 3;
    public static final String PREF_PUSH_KEY = "pref_push_key"; // 是否开启push通知
    public static final String PREF_CLEAR_TYPING_DATA = "pref_clear_typing_data";
    private static final String KEY_WALLPAPER_PATH = "WallpaperPath";

    public static final String PREF_APKTHEME_PACKAGE_NAME = "pref_apktheme_package_name";
    public static final String PREF_PACK_THEME_NAME = "pref_pack_theme_name";
    public static final String PREF_PACK_THEME_PACKAGE_NAME = "pref_pack_theme_package_name";
    public static final String PREF_PACK_THEME_FILE_PATH = "pref_pack_theme_file_path";
    public static final String PREF_SLIDING_KEY_INPUT_PREVIEW = "pref_sliding_key_input_preview";

    /**
     * The minimum width of a floating keyboard is this fraction of the default maximum keyboard
     * width; see readMinKeyBoardWidth.
     */
    private static final double MIN_FLOAT_STYLE_KEYBOARD_WIDTH_HEIGHT_COEFFICIENT = 0.67;
    /**
     * Clamp range for a user-chosen keyboard height, as factors of the default height: with a
     * default of 600 px, stored heights are kept between 480 and 720.
     */
    private static final double MIN_KEYBOARD_HEIGHT_COEFFICIENT = 0.8;
    private static final double MAX_KEYBOARD_HEIGHT_COEFFICIENT = 1.2;

    public static final String KEY_AB_DICTIONARY = "ab_dictionary";

    /**
     * Suggestion-strip choices as string resource IDs; isSuggestionStripVisible stores the
     * matching ID itself, not its position, in mSuggestionVisibility.
     */
    private static final int[] SUGGESTION_VISIBILITY_VALUE_ARRAY = {
            R.string.prefs_suggestion_visibility_show_value,
            R.string.prefs_suggestion_visibility_show_only_portrait_value,
            R.string.prefs_suggestion_visibility_hide_value
    };

    /**
     * Values stored under pref_setting_one_hand_option; readOneHandOption returns the left value
     * (1) when nothing is stored.
     */
    public static final int ONE_HAND_KEYBOARD_ON_LEFT = 1;
    public static final int ONE_HAND_KEYBOARD_ON_RIGHT = 2;

    /**
     * Static cache of the one-hand preference; mOneHandUpdated marks that it was loaded, and
     * setOneHand writes mOneHand directly so the flag never needs clearing.
     */
    private static boolean mOneHand;
    private static boolean mOneHandUpdated;

    /**
     * Cache of the string stored under "msg", filled by getRedValue and set to null by refresh().
     */
    private String mRedValue;
    private String mEmojiKeyStyle;//emoji
    private String mDefaultEmojiKeyStyle;
    /**
     * Built from the current EditorInfo on first use; refresh() must set it to null when the
     * editor changes, or input-type checks such as isCorrectEnabled keep reading the previous
     * field.
     */
    private InputAttributes mInputAttributes;
    /**
     * Each numeric cache from here down holds -1 until its getter first reads storage or
     * resources, then 0 or 1 for flags or the value itself; refresh() resets every one of them to
     * -1 except mAnonymousMode.
     */
    private int mSentenceSeparator = -1;
    private int mAutoCap = -1;
    private int mCurrentLanguageHasSpaces = -1;
    private long mDoubleSpacePeriodTimeout = -1;
    private int mVibrateOn = -1;
    private int mSoundOn = -1;
    private int mShowsVoiceInputKey = -1;
    private int mAnonymousMode = -1;
    private int mKeyPreviewPopupOn = -1;
    /**
     * Tested with < 0 rather than == -1, so any negative volume passed to setKeypressSoundVolume
     * also makes the next getKeypressSoundVolume read storage again.
     */
    private float mKeypressSoundVolume = -1;
    private float mAutoCorrectionThreshold = -1;
    private int mBlockPotentiallyOffensive = -1;
    private int mBigramPredictionEnabled = -1;
    private int mSuggestionVisibility = -1;
    private int mCorrectionEnabled = -1;
    private int mUseDoubleSpacePeriod = -1;
    private int mGestureInputEnabled = -1;
    private int mGestureTrailEnabled = -1;
    private int mPhraseGestureEnabled = -1;
    private int mKeyLongpressTimeout = -1;
    private int mKeypressVibrationDuration = -1;
    private int mSlidingPreviewEnabled = -1;
    // 候补标点符号列表
    private SuggestedWords mSuggestPuncList;

    // 浮动键盘模式（竖屏 / 横屏）
    private int mFloatKeyboardModePort = -1;
    /**
     * Portrait and landscape float-mode caches; refresh() leaves both as they are, so after the
     * first read only setFloatKeyboardMode changes them.
     */
    private int mFloatKeyboardModeLand = -1;

    /**
     * Fills the stored recent-emoji list up to the resource maximum with code points taken in
     * order from a fixed default table, then writes it back as JSON. Example: a maximum of 30 with
     * 4 stored entries adds the first 26 defaults; the loop also stops at the end of the table.
     */
    private void initRecentKeys(Context context) {
        if (context != null) {
            final List<Object> recentEmojis = StringUtils.jsonStrToList(
                    readEmojiRecentKeys());
            final int maxCount = context.getResources().getInteger(R.integer.emoji_keyboard_max_key_count);
            // A null parse result or a list already at the maximum leaves storage unchanged.
            if (recentEmojis != null && recentEmojis.size() < maxCount) {
                final int[] defaultKeys = new int[]{128514, 10084, 128525, 128536, 128557, 128522, 128152
                        , 9786, 128149, 128156, 128150, 128513, 128151, 128530, 128076
                        , 128584, 127872, 128546, 128527, 128079, 128043, 128054, 128049
                        , 128045, 128057, 128048, 128059, 128060};
                final int count = maxCount - recentEmojis.size();
                // An empty parsed list is replaced by a new ArrayList, while a non-empty one is
                // extended in place before being written back.
                List<Object> recents =
                        recentEmojis.isEmpty() ? CollectionUtils.<Object>newArrayList() : recentEmojis;
                for (int i = 0; i < count && i < defaultKeys.length; i++) {
                    recents.add(defaultKeys[i]);
                }
                writeEmojiRecentKeys(StringUtils.listToJsonStr(recents));
            }
        }
    }

    /**
     * Returns the JSON string of recent emoji keys, or an empty string when none has been stored.
     */
    public static String readEmojiRecentKeys() {
        return SharedPreferencesUtils.getString(PREF_EMOJI_RECENT_KEYS, "");
    }

    public static void writeEmojiRecentKeys(String keys) {
        SharedPreferencesUtils.setString(PREF_EMOJI_RECENT_KEYS, keys);
    }

    /**
     * The style value "0" marks the built-in default emoji style.
     */
    public static boolean isDefaultEmoji(String emojiKeyStyle) {
        return TextUtils.equals(emojiKeyStyle, String.valueOf(0));
    }

    /**
     * Both "System" and "1" count as the system style; getEmojiKeyStyle and
     * getDefaultEmojiKeyStyle store the "System" form.
     */
    public static boolean isSystemEmoji(String emojiKeyStyle) {
        return TextUtils.equals(emojiKeyStyle, "System") ||
                TextUtils.equals(emojiKeyStyle, String.valueOf(1));
    }

    /**
     * 根据标点符号的按键描述生成候补标点符号列表
     */
    private static SuggestedWords createSuggestPuncList(String[] punctuations) {
        // Each key spec adds only its label, with the same fixed score, kind, dictionary tag and
        // indexes for every entry; a null array gives an empty list.
        ArrayList<SuggestedWords.SuggestedWordInfo> suggestedWordInfoList = CollectionUtils.newArrayList();
        if (punctuations != null) {
            for (String puncSpec : punctuations) {
                suggestedWordInfoList.add(new SuggestedWords.SuggestedWordInfo(KeySpecParser.getLabel
                        (puncSpec), "", Integer.MAX_VALUE, 5, BaseDictionary
                        .DICTIONARY_HARDCODED, -1, -1));
            }
        }
        return new SuggestedWords(suggestedWordInfoList, false, false, true, false, false);
    }

    /**
     * Synchronized so it cannot run at the same time as getInputAttributes or the other
     * synchronized getters. Only the per-setting caches are cleared: the separator and connector
     * arrays, the punctuation list, the float-mode and anonymous-mode caches and
     * mEmojiKeyStyleContext are kept.
     */
    public synchronized void refresh() {
        // 是否分离键盘
        mKeyboardLandSeparate = -1;
        // 是否是黑白色表情，
        mIsEmojiBlackandWhite = -1;
        // With the style cleared, the next getEmojiKeyStyle reads the preference again and,
        // through setEmojiKeyStyle, also rebuilds the style context.
        mEmojiKeyStyle = null;
        mRedValue = null;
        // Setting this to null makes the next getInputAttributes rebuild from whatever EditorInfo
        // is current then.
        mInputAttributes = null;
        mSentenceSeparator = -1;
        mAutoCap = -1;
        mCurrentLanguageHasSpaces = -1;
        mDoubleSpacePeriodTimeout = -1;
        mVibrateOn = -1;
        mSoundOn = -1;
        mShowsVoiceInputKey = -1;
        mKeyPreviewPopupOn = -1;
        mKeypressSoundVolume = -1;
        mAutoCorrectionThreshold = -1;
        mBlockPotentiallyOffensive = -1;
        mBigramPredictionEnabled = -1;
        mSuggestionVisibility = -1;
        mCorrectionEnabled = -1;
        mUseDoubleSpacePeriod = -1;
        mGestureInputEnabled = -1;
        mGestureTrailEnabled = -1;
        mPhraseGestureEnabled = -1;
        mKeyLongpressTimeout = -1;
        mKeypressVibrationDuration = -1;
        mSlidingPreviewEnabled = -1;
    }

    /**
     * Resets only the two caches that come from the auto-correction preference, so a changed
     * threshold is read again without clearing the others.
     */
    public void refreshCorrectEnabled() {
        mCorrectionEnabled = -1;
        mAutoCorrectionThreshold = -1;
    }

    /**
     * Falls back to the application context when setEmojiKeyStyle could not open a package context
     * for the chosen style name.
     */
    public Context getEmojiKeyStyleContext() {
        return mEmojiKeyStyleContext != null ? mEmojiKeyStyleContext : mContext;
    }

    private String mWordSeparators;

    /**
     * Loaded from resources on first call and then kept; refresh() does not clear it.
     */
    public String getWordSeparators() {
        if (mWordSeparators == null) {
            mWordSeparators = mContext.getResources().getString(R.string.symbols_word_separators);
        }
        return mWordSeparators;
    }

    /**
     * Casts the code point to a char, turns it into a one-character string and searches the
     * separator string for it, loading that string on first use.
     */
    public boolean isWordSeparator(int codePoint) {
        if (mWordSeparators == null) {
            mWordSeparators = mContext.getResources().getString(R.string.symbols_word_separators);
        }
        return mWordSeparators.contains(String.valueOf((char) codePoint));
    }

    /**
     * Reads key "msg" through SharedPreferencesUtils on first call; setRedValue changes only this
     * cache, not storage.
     */
    public String getRedValue() {
        if (mRedValue == null) {
            mRedValue = SharedPreferencesUtils.getString("msg");
        }
        return mRedValue;
    }

    /**
     * When the device can draw emoji itself and no style was ever saved, "System" is chosen;
     * otherwise the saved style is loaded, defaulting to mDefaultEmojiKeyStyle, which init() must
     * have set. Either way setEmojiKeyStyle saves it and rebuilds the style context, so the first
     * call writes storage.
     */
    public String getEmojiKeyStyle() {
        if (mEmojiKeyStyle == null) {
            if ((DeviceUtils.isUsingEmojiFont() || DeviceUtils.canShowUnicodeEightEmoji()) && !SharedPreferencesUtils.contains("list_emoji_style1")) {
                mEmojiKeyStyle = "System";
                setEmojiKeyStyle(mEmojiKeyStyle);
            } else {
                mEmojiKeyStyle = SharedPreferencesUtils.getString("list_emoji_style1", mDefaultEmojiKeyStyle);
                setEmojiKeyStyle(mEmojiKeyStyle);
            }
        }
        return mEmojiKeyStyle;
    }

    /**
     * Reads the cached field directly, so a style is seen only after getEmojiKeyStyle or
     * setEmojiKeyStyle has run; a null cache matches neither check and gives false.
     */
    public boolean isInnerEmojiSelected() {
        return isDefaultEmoji(mEmojiKeyStyle) || isSystemEmoji(mEmojiKeyStyle);
    }

    /**
     * Resource integer cached on first call; -1 marks it as not yet read.
     */
    public int getSentenceSeparator() {
        if (mSentenceSeparator == -1) {
            mSentenceSeparator = mContext.getResources().getInteger(R.integer.sentence_separator);
        }
        return mSentenceSeparator;
    }

    /**
     * Synchronized with refresh() so a reset cannot happen while the object is being built; it
     * combines EditInfoManager's current EditorInfo with LatinIME's fullscreen state.
     */
    public synchronized InputAttributes getInputAttributes() {
        if (mInputAttributes == null) {
            mInputAttributes = new InputAttributes(EditInfoManager.getInstance().getEditorInfo(),
                    LatinIME.getInstance().isFullscreenMode());
        }
        return mInputAttributes;
    }

    /**
     * Compares against the cached attributes, building them first if refresh() cleared them.
     */
    public synchronized boolean isSameInputType(EditorInfo editorInfo) {
        return getInputAttributes().isSameInputType(editorInfo);
    }

    private int[] mWordConnectors;

    /**
     * Builds a sorted code-point array from resources on first use so each lookup is a binary
     * search; the sort is required because binarySearch on unsorted data gives undefined results.
     */
    public boolean isWordConnector(int c) {
        if (mWordConnectors == null) {
            final String value = mContext.getResources().getString(R.string.symbols_word_connectors);
            mWordConnectors = StringUtils.toCodePointArray(value);
            Arrays.sort(mWordConnectors);
        }
        return Arrays.binarySearch(mWordConnectors, c) >= 0;
    }

    /**
     * Any letter counts as a word character whether or not it is listed among the connectors.
     */
    public boolean isWordCodePoint(int codePoint) {
        return Character.isLetter(codePoint) || isWordConnector(codePoint);
    }

    private int[] mSymbolsPrecededBySpace;

    /**
     * Same pattern as isWordConnector: a resource string becomes a sorted code-point array once,
     * and each query is a binary search.
     */
    public boolean isUsuallyPrecededBySpace(int codePoint) {
        if (mSymbolsPrecededBySpace == null) {
            final String value = mContext.getResources().getString(R.string.symbols_preceded_by_space);
            final int[] array = StringUtils.toCodePointArray(value);
            Arrays.sort(array);
            mSymbolsPrecededBySpace = array;
        }
        return Arrays.binarySearch(mSymbolsPrecededBySpace, codePoint) >= 0;
    }

    private int[] mSymbolsFollowedBySpace;

    /**
     * Same lazy sorted-array lookup, built from the followed-by-space resource string.
     */
    public boolean isUsuallyFollowedBySpace(int codePoint) {
        if (mSymbolsFollowedBySpace == null) {
            final String value = mContext.getResources().getString(R.string.symbols_followed_by_space);
            final int[] array = StringUtils.toCodePointArray(value);
            Arrays.sort(array);
            mSymbolsFollowedBySpace = array;
        }
        return Arrays.binarySearch(mSymbolsFollowedBySpace, codePoint) >= 0;
    }

    /**
     * Defaults to true when the preference was never set.
     */
    public boolean isDoubleSpacePeriod() {
        if (mUseDoubleSpacePeriod == -1) {
            mUseDoubleSpacePeriod = mPrefs.getBoolean(
                    PREF_KEY_USE_DOUBLE_SPACE_PERIOD, true) ? 1 : 0;
        }
        return mUseDoubleSpacePeriod > 0;
    }

    /**
     * Defaults to true when unset; setAutoCap updates both the cache and the preference.
     */
    public boolean isAutoCap() {
        if (mAutoCap == -1) {
            mAutoCap = mPrefs.getBoolean(PREF_AUTO_CAP, true) ? 1 : 0;
        }
        return mAutoCap > 0;
    }

    /**
     * The three listed locales always report no spaces, and this check runs before the cache, so a
     * locale switch takes effect even without refresh(); other languages use the resource flag
     * cached on first call.
     */
    public boolean isCurrentLanguageHasSpaces() {
        if (UIHelper.isLocale("th") || UIHelper.isLocale("lo_LA") || UIHelper.isLocale("km_KH")) {
            return false;
        }
        if (mCurrentLanguageHasSpaces == -1) {
            mCurrentLanguageHasSpaces = mContext.getResources().getBoolean(R.bool.current_language_has_spaces) ? 1 : 0;
        }
        return mCurrentLanguageHasSpaces > 0;
    }

    /**
     * Resource timeout cached on first call.
     */
    public long getDoubleSpacePeriodTimeout() {
        if (mDoubleSpacePeriodTimeout == -1) {
            mDoubleSpacePeriodTimeout = mContext.getResources().getInteger(
                    R.integer.config_double_space_period_timeout);
        }
        return mDoubleSpacePeriodTimeout;
    }

    public boolean needRestartIME() {
        return mRestartIME;
    }

    public void setRestartIME(boolean flag) {
        mRestartIME = flag;
    }

    /**
     * Splits the resource punctuation spec string into key specs and builds the list once;
     * refresh() does not clear it.
     */
    public SuggestedWords getSuggestPuncList() {
        if (mSuggestPuncList == null) {
            mSuggestPuncList = createSuggestPuncList(KeySpecParser.splitKeySpecs(mContext.getResources()
                    .getString(R.string.suggested_punctuations)));
        }
        return mSuggestPuncList;
    }

    public void setRedValue(String value) {
        mRedValue = value;
    }

    /**
     * 自动纠错
     */
    public float getAutoCorrectionThreshold() {
        // Reads the stored mode index, defaulting to the index string for the modest mode, and
        // turns it into a float through readAutoCorrectionThreshold.
        if (mAutoCorrectionThreshold == -1) {
            final String oldAutoCorrectionThresholdSetting = getAutoCorrection(mPrefs,
                    mContext.getString(R.string.auto_correction_threshold_mode_index_modest));
            mAutoCorrectionThreshold = readAutoCorrectionThreshold(mContext.getResources(),
                    oldAutoCorrectionThresholdSetting);
        }
        return mAutoCorrectionThreshold;
    }

    /**
     * True only for the full-width landscape layout: one-hand and floating styles report false
     * even when the display is in landscape.
     */
    public static boolean isKbLandscape() {
        return ContextManager.getInstance().getDisplayOrientation()
                == Configuration.ORIENTATION_LANDSCAPE
                && !isOneHand() && !FloatKeyboardManager.getInstance().isFloatStyle();
    }

    /**
     * Resolved through readKeyPreviewPopupEnabled, so the build-config switch can override the
     * user preference.
     */
    public boolean isKeyPreviewPopOn() {
        if (mKeyPreviewPopupOn == -1) {
            mKeyPreviewPopupOn = readKeyPreviewPopupEnabled(mPrefs, mContext.getResources()) ? 1 : 0;
        }
        return mKeyPreviewPopupOn > 0;
    }

    /**
     * The resource default applies when the preference was never set.
     */
    public boolean isBlockPotentiallyOffensive() {
        if (mBlockPotentiallyOffensive == -1) {
            mBlockPotentiallyOffensive = mPrefs.getBoolean(
                    PREF_BLOCK_POTENTIALLY_OFFENSIVE,
                    mContext.getResources().getBoolean(R.bool.config_block_potentially_offensive)) ? 1 : 0;
        }
        return mBlockPotentiallyOffensive > 0;
    }

    /**
     * Updates the cache and saves with apply(), so later getters see the new value at once even
     * before the write reaches disk.
     */
    public void setBlockPotentiallyOffensive(boolean on) {
        mBlockPotentiallyOffensive = on ? 1 : 0;
        mPrefs.edit().putBoolean(PREF_BLOCK_POTENTIALLY_OFFENSIVE, on).apply();
    }

    /**
     * Resource default applies when unset; cached until refresh().
     */
    public boolean isBigramPredictionEnabled() {
        if (mBigramPredictionEnabled == -1) {
            mBigramPredictionEnabled = mPrefs.getBoolean(
                    PREF_BIGRAM_PREDICTIONS,
                    mContext.getResources().getBoolean(R.bool.config_default_next_word_prediction)) ? 1 : 0;
        }
        return mBigramPredictionEnabled > 0;
    }

    public void setBigramPredictionEnabled(boolean on) {
        mBigramPredictionEnabled = on ? 1 : 0;
        mPrefs.edit().putBoolean(PREF_BIGRAM_PREDICTIONS, on).apply();
    }

    /**
     * Reports whether the editor asked for app-specified completions, taken from the cached
     * InputAttributes.
     */
    public synchronized boolean isApplicationSpecifiedCompletionsOn() {
        final InputAttributes inputAttributes = getInputAttributes();
        return inputAttributes.mApplicationSpecifiedCompletionOn;
    }

    /**
     * Maps the stored preference string to one of the three resource IDs, then decides: show is
     * always visible, show-only-portrait needs ORIENTATION_PORTRAIT, hide never is. If the stored
     * string matches none, the cache stays -1, the result is false and the next call scans again.
     */
    public boolean isSuggestionStripVisible(int displayOrientation) {
        if (mSuggestionVisibility == -1) {
            final Resources res = mContext.getResources();
            final String suggestionVisibilityStr = mPrefs.getString(
                    PREF_SHOW_SUGGESTIONS_SETTING, res.getString(R.string.prefs_suggestion_visibility_default_value));
            for (int visibility : SUGGESTION_VISIBILITY_VALUE_ARRAY) {
                final String visibilityStr = res.getString(visibility);
                if (suggestionVisibilityStr.equals(visibilityStr)) {
                    mSuggestionVisibility = visibility;
                    break;
                }
            }
        }
        return mSuggestionVisibility == R.string.prefs_suggestion_visibility_show_value
                || (mSuggestionVisibility == R.string.prefs_suggestion_visibility_show_only_portrait_value
                && displayOrientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * The editor's own flag comes first: if the field rules out the suggestion strip, the method
     * returns false. Otherwise suggestions are requested when correction is on or the strip would
     * show in the current orientation.
     */
    public synchronized boolean isSuggestionsRequested() {
        if (!getInputAttributes().mIsSettingsSuggestionStripOn) {
            return false; // 输入框本身不支持的，关掉
        }
        return isCorrectEnabled()
                || isSuggestionStripVisible(ContextManager.getInstance().getDisplayOrientation());
    }

    /**
     * Not cached: the preference is read on every call and defaults to true.
     */
    public boolean isUseContactsDict() {
        return mPrefs.getBoolean(PREF_KEY_USE_CONTACTS_DICT, true);
    }

    /**
     * Taken from the cached InputAttributes, so it follows the editor that was current when they
     * were built.
     */
    public boolean shouldInsertSpacesAutomatically() {
        return getInputAttributes().mShouldInsertSpacesAutomatically;
    }

    /**
     * Correction counts as on when the stored mode is not the off index and the editor's input
     * type allows auto-correct; the result is cached until refresh() or refreshCorrectEnabled().
     */
    public synchronized boolean isCorrectEnabled() {
        if (mCorrectionEnabled == -1) {
            final String autoCorrectionThresholdSetting = getAutoCorrection(mPrefs,
                    mContext.getResources().getString(
                            R.string.auto_correction_threshold_mode_index_modest));
            final boolean enabled = !autoCorrectionThresholdSetting.equals(
                    mContext.getResources().getString(R.string.auto_correction_threshold_mode_index_off));

            mCorrectionEnabled = enabled && !getInputAttributes().mInputTypeNoAutoCorrect ? 1 : 0;

            return mCorrectionEnabled > 0;
        }
        return mCorrectionEnabled > 0;
    }

    /**
     * 是否显示数字键
     */
    public static boolean readNumberEnabled(Context context) {
        // Returns the in-memory override once writeNumberEnabled has set one; otherwise the
        // preference is read on each call with the resource default, which is also returned if no
        // preferences object comes back.
        if (mNumberEnabled != null) {
            return mNumberEnabled;
        }
        final boolean number = context.getResources().getBoolean(R.bool.config_default_key_has_number_key);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp == null ? number : sp.getBoolean(SettingService.PREF_NUMBER_KEY, number);
    }

    /**
     * Sets only the static override; the preference is not written, so the value lasts for the
     * life of the process.
     */
    public void writeNumberEnabled(boolean isEnabled) {
        mNumberEnabled = isEnabled;
    }

    /**
     * Static override set by writeSelectorBarMode, consulted by readSelectorBarMode only in
     * portrait.
     */
    private static Boolean mSelectorBarMode;

    /**
     * Resource default, replaced by the stored preference when one exists; a null preferences
     * object returns the default.
     */
    private static boolean readSelectorBarModeIgnoreOrientation(Context context) {
        boolean selectorBarMode = context.getResources().getBoolean(R.bool
                .config_default_selector_bar);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences
                (context);
        return sp == null
                ? selectorBarMode
                : sp.getBoolean(SettingService.PREF_SELECTOR_BAR, selectorBarMode);
    }


    /**
     * Landscape always returns false before the override is checked; in portrait the override from
     * writeSelectorBarMode wins over the stored preference.
     */
    public static boolean readSelectorBarMode(Context context) {
        if (ContextManager.getInstance().getDisplayOrientation()
                == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        }

        if (mSelectorBarMode != null)
            return mSelectorBarMode;

        return readSelectorBarModeIgnoreOrientation(context);
    }

    public void writeSelectorBarMode(boolean isEnable) {
        mSelectorBarMode = isEnable;
    }

    /**
     * The floating style uses its own per-orientation stored height; otherwise the user-adjusted
     * height is clamped around the default.
     */
    public static int getKeyBoardHeight(Context context) {
        if (FloatKeyboardManager.getInstance().isFloatStyle()) {
            return getFloatStyleKeyboardHeight(context);
        }
        return getNormalKeyboardHeight(context);
    }

    /**
     * Parses the device-specific volume from resources; any exception, such as a missing or
     * non-numeric entry, is logged and gives 0.0f.
     */
    public static float readDefaultKeypressSoundVolume(Resources res) {
        try {
            String volume = ResourceUtils.getDeviceOverrideValue(res, R.array.keypress_volumes);
            return Float.parseFloat(volume);
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return 0.0f;
    }

    /**
     * Treats the setting as an index into the resource array of threshold strings; the two marker
     * strings map to Float.MAX_VALUE and NEGATIVE_INFINITY, others are parsed. Example: setting
     * "1" returns element 1 parsed as a float. An index out of range or a non-numeric setting
     * leaves Float.MAX_VALUE.
     */
    private float readAutoCorrectionThreshold(Resources res, String currentAutoCorrectionSetting) {
        final String[] autoCorrectionThresholdValues = res.getStringArray(
                R.array.auto_correction_threshold_values);
        // When autoCorrectionThreshold is greater than 1.0, it's like auto correction is off.
        float autoCorrectionThreshold = Float.MAX_VALUE;
        try {
            final int arrayIndex = Integer.parseInt(currentAutoCorrectionSetting);
            if (arrayIndex >= 0 && arrayIndex < autoCorrectionThresholdValues.length) {
                final String value = autoCorrectionThresholdValues[arrayIndex];
                if (FLOAT_MAX_VALUE_MARKER_STRING.equals(value)) {
                    autoCorrectionThreshold = Float.MAX_VALUE;
                } else if (FLOAT_NEGATIVE_INFINITY_MARKER_STRING.equals(value)) {
                    autoCorrectionThreshold = Float.NEGATIVE_INFINITY;
                } else {
                    autoCorrectionThreshold = Float.parseFloat(value);
                }
            }
        } catch (NumberFormatException e) {
            // Whenever the threshold settings are correct, never come here.
        }

        return autoCorrectionThreshold;
    }

    /**
     * Delegates to readKeypressVibrationDuration and caches the result until refresh().
     */
    public int getKeypressVibrationDuration() {
        if (mKeypressVibrationDuration == -1) {
            mKeypressVibrationDuration = readKeypressVibrationDuration(mPrefs, mContext.getResources());
        }
        return mKeypressVibrationDuration;
    }

    /**
     * A missing or negative stored value falls back to the resource default;
     * setKeyLongpressTimeout changes only this cache, so that value lasts until the next
     * refresh().
     */
    public int getKeyLongpressTimeout() {
        if (mKeyLongpressTimeout == -1) {
            int longpressTimeout = mPrefs.getInt(PREF_KEY_LONGPRESS_TIMEOUT, -1);
            if (longpressTimeout < 0) {
                longpressTimeout = mContext.getResources().getInteger(
                        R.integer.config_default_longpress_key_timeout);
            }
            mKeyLongpressTimeout = longpressTimeout;
        }
        return mKeyLongpressTimeout;
    }

    /**
     * Defaults to true when unset; the setter below keeps cache and storage together.
     */
    public boolean isSlidingKeyInputPreviewEnabled() {
        if (mSlidingPreviewEnabled == -1) {
            mSlidingPreviewEnabled = mPrefs.getBoolean(
                    PREF_SLIDING_KEY_INPUT_PREVIEW, true) ? 1 : 0;
        }
        return mSlidingPreviewEnabled > 0;
    }

    public void setSlidingKeyInputPreviewEnabled(boolean on) {
        mSlidingPreviewEnabled = on ? 1 : 0;
        mPrefs.edit().putBoolean(PREF_SLIDING_KEY_INPUT_PREVIEW, on).apply();
    }

    /**
     * Needs both the build-config resource flag and the user preference, which defaults to true.
     */
    public boolean isGestureInputEnabled() {
        if (mGestureInputEnabled == -1) {
            mGestureInputEnabled = readFromBuildConfigIfGestureInputEnabled(mContext.getResources())
                    && mPrefs.getBoolean(PREF_GESTURE_INPUT, true) ? 1 : 0;
            return mGestureInputEnabled != 0;
        }
        return mGestureInputEnabled > 0;
    }

    public void setGestureInputEnabled(boolean on) {
        mGestureInputEnabled = on ? 1 : 0;
        mPrefs.edit().putBoolean(PREF_GESTURE_INPUT, on).apply();
    }

    /**
     * Defaults to true when unset; cached until refresh().
     */
    public boolean isGestureTrailEnabled() {
        if (mGestureTrailEnabled == -1) {
            mGestureTrailEnabled = mPrefs.getBoolean(PREF_GESTURE_PREVIEW_TRAIL, true) ? 1 : 0;
        }
        return mGestureTrailEnabled > 0;
    }

    public void setGestureTrailEnabled(boolean on) {
        mGestureTrailEnabled = on ? 1 : 0;
        mPrefs.edit().putBoolean(PREF_GESTURE_PREVIEW_TRAIL, on).apply();
    }

    /**
     * Read through SharedPreferencesUtils under its own key, with the resource default when unset.
     */
    public boolean isPhraseGestureEnabled() {
        if (mPhraseGestureEnabled == -1) {
            mPhraseGestureEnabled = SharedPreferencesUtils.getBoolean("pref_gesture_space_aware",
                    mContext.getResources().getBoolean(R.bool.config_default_phrase_gesture_enabled)) ? 1 : 0;
        }
        return mPhraseGestureEnabled > 0;
    }

    /**
     * Returns 1.2 times the default height, cut to an int: a default of 600 gives 720.
     */
    public static int readMaxKeyBoardHeight(Context context) {
        final int normalKeyBoardHeight = FloatKeyboardManager.getInstance().isFloatStyle()
                ? getDefaultKeyboardHeight(context.getResources())
                : getDefaultKeyboardHeight(context.getResources());

        return (int) (normalKeyBoardHeight * MAX_KEYBOARD_HEIGHT_COEFFICIENT);
    }

    /**
     * A defaultHeight of -1 means the base is computed from resources; any other value is used as
     * given. Example: base 600 gives 720.
     */
    public static int readMaxKeyBoardHeight(Context context, int defaultHeight) {
        final int normalKeyBoardHeight = defaultHeight == -1
                ? getDefaultKeyboardHeight(context.getResources())
                : defaultHeight;

        return (int) (normalKeyBoardHeight * MAX_KEYBOARD_HEIGHT_COEFFICIENT);
    }

    /**
     * Returns 0.8 times the default height: 600 gives 480.
     */
    public static int readMinKeyBoardHeight(Context context) {
        final int normalKeyBoardHeight = getDefaultKeyboardHeight(context.getResources());

        return (int) (normalKeyBoardHeight * MIN_KEYBOARD_HEIGHT_COEFFICIENT);
    }

    /**
     * Same -1 convention as the two-argument maximum; base 600 gives 480.
     */
    public static int readMinKeyBoardHeight(Context context, int defaultHeight) {
        final int normalKeyBoardHeight = defaultHeight == -1
                ? getDefaultKeyboardHeight(context.getResources())
                : defaultHeight;

        return (int) (normalKeyBoardHeight * MIN_KEYBOARD_HEIGHT_COEFFICIENT);
    }

    /**
     * Non-floating layouts have no minimum width (0); floating layouts use 0.67 of the default
     * maximum width, so 1080 gives 723.
     */
    public static int readMinKeyBoardWidth(Resources resources) {
        if (FloatKeyboardManager.getInstance().isFloatStyle()) {
            return (int) (ResourceUtils.getDefaultKeyboardMaxWidth(resources) * MIN_FLOAT_STYLE_KEYBOARD_WIDTH_HEIGHT_COEFFICIENT);
        }
        return 0;
    }

    /**
     * A stored height of 0 (unset) returns the default unchanged. Otherwise the stored base height
     * is adjusted and clamped, mirroring writeKeyBoardHeight.
     */
    private static int getNormalKeyboardHeight(Context context) {
        int keyBoardHeight = getDefaultKeyboardHeight(context.getResources());
        int pref_keyboard_height = SharedPreferencesUtils.getInt("pref_keyboard_height");
        if (pref_keyboard_height == 0) {
            return keyBoardHeight;
        }
        // Landscape removes keyboardHeightDiff, which writeKeyBoardHeight added when it stored a
        // landscape height.
        if (!ResourceUtils.isScreenOrientationPortrait(context)) {
            pref_keyboard_height -= (int) context.getResources().getDimension(R.dimen.keyboardHeightDiff);
        }

        // Adds back the extras that writeKeyBoardHeight removed. Example: default 600, stored 500
        // in portrait with the number row on gives 580, which lies inside 480..720 and is
        // returned.
        if (readNumberEnabled(ApplicationHelper.getInstance().getContext()))
            pref_keyboard_height += NUM_KEYBOARD_HEIGHT;

        if (readSelectorBarMode(ApplicationHelper.getInstance().getContext()))
            pref_keyboard_height += SELECTOR_BAR_HEIGHT;

        // The maximum is applied first, then the minimum, so the minimum wins if the two bounds
        // ever cross.
        pref_keyboard_height = Math.min(pref_keyboard_height,
                readMaxKeyBoardHeight(context, keyBoardHeight));

        pref_keyboard_height = Math.max(pref_keyboard_height,
                readMinKeyBoardHeight(context, keyBoardHeight));

        return pref_keyboard_height;

    }

    /**
     * Takes a device-override height in dp scaled by density, or the keyboardHeight dimension when
     * there is none, clamps it between fractions of screen height, then adds the number-row and
     * selector-bar extras.
     */
    public static int getDefaultKeyboardHeight(Resources res) {
        DisplayMetrics dm = res.getDisplayMetrics();
        String keyboardHeight = ResourceUtils.getDeviceOverrideValue(res, R.array.keyboard_heights);
        float keyboardHeightByDefault = TextUtils.isEmpty(keyboardHeight)
                ? res.getDimension(R.dimen.keyboardHeight)
                : Float.parseFloat(keyboardHeight) * dm.density;

        int screenHeight = dm.heightPixels;
        float kbdHeightMax = res.getFraction(R.fraction.maxKeyboardHeight,
                screenHeight, screenHeight);
        float kbdHeightMin = res.getFraction(R.fraction.minKeyboardHeight,
                screenHeight, screenHeight);

        // A negative minimum fraction is taken as a fraction of screen width and negated back to
        // positive: -30% of a 1080 px width gives 324.
        if (kbdHeightMin < 0) { // fraction value
            int width = dm.widthPixels;
            kbdHeightMin = -res.getFraction(R.fraction.minKeyboardHeight, width, width);
        }
        // Caps with the maximum first and raises to the minimum second, so the minimum wins if the
        // bounds cross.
        int height = (int) Math.max(Math.min(keyboardHeightByDefault, kbdHeightMax), kbdHeightMin);

        if (SettingService.readNumberEnabled(ApplicationHelper.getInstance().getContext()))
            height += NUM_KEYBOARD_HEIGHT;

        if (SettingService.readSelectorBarMode(ApplicationHelper.getInstance().getContext()))
            height += SELECTOR_BAR_HEIGHT;

        return height;
    }

    /**
     * Picks the storage key suffix from the current orientation before reading the height.
     */
    private static int getFloatStyleKeyboardHeight(Context context) {
        final String postfix = getSpPostfixByFloatStyle();

        return getFloatStyleKeyboardHeight(context, postfix);
    }

    /**
     * Portrait gives the _float_p suffix and landscape _float_l; without an application context
     * the suffix is empty, so keys carry no orientation part.
     */
    private static String getSpPostfixByFloatStyle() {
        // 横竖屏不同
        Context context = ApplicationHelper.getInstance().getContext();
        String postfix;
        if (context != null) {
            if (ResourceUtils.isScreenOrientationPortrait(context)) {
                postfix = SettingService.POSTFIX_FLOAT_KB_P;
            } else {
                postfix = SettingService.POSTFIX_FLOAT_KB_L;
            }
        } else {
            postfix = "";
        }

        return postfix;
    }

    /**
     * Saves the computed default on first use, so later reads and resizes start from a stored
     * value.
     */
    public static int getFloatStyleKeyboardHeight(Context context, String postfix) {
        int defaultfloatStyleKeyboardHeight = getDefaultFloatStyleKeyboardHeight(context);
        if (!SharedPreferencesUtils.contains("pref_float_keyboard_height" + postfix)) {
            writeFloatStyleKeyBoardHeight(defaultfloatStyleKeyboardHeight, context, postfix);
        }
        return SharedPreferencesUtils.getInt("pref_float_keyboard_height" + postfix, defaultfloatStyleKeyboardHeight);
    }

    /**
     * The default floating height is 0.62 of the default floating width plus the number-row extra,
     * but not the selector bar: width 918 gives 569, or 649 with the number row.
     */
    public static int getDefaultFloatStyleKeyboardHeight(Context context) {

        final int width = getDefaultFloatStyleKeyboardWidth(context.getResources());
        int height = (int) (0.62 * width);
        if (SettingService.readNumberEnabled(ApplicationHelper.getInstance().getContext()))
            height += NUM_KEYBOARD_HEIGHT;
        return height;
    }

    /**
     * Inverse of getNormalKeyboardHeight: removes the number-row and selector-bar extras and, in
     * landscape, adds keyboardHeightDiff back. Example: landscape 560 with the number row on and a
     * diff of 40 stores 520.
     */
    public static void writeKeyBoardHeight(int keyboardHeight, Context context) {
        if (readNumberEnabled(ApplicationHelper.getInstance().getContext()))
            keyboardHeight -= NUM_KEYBOARD_HEIGHT;
        if (readSelectorBarMode(ApplicationHelper.getInstance().getContext()))
            keyboardHeight -= SELECTOR_BAR_HEIGHT;

        if (ResourceUtils.isScreenOrientationPortrait(context)) {
            SharedPreferencesUtils.setInt("pref_keyboard_height", keyboardHeight);
        } else {
            SharedPreferencesUtils.setInt("pref_keyboard_height", keyboardHeight
                    + (int) context.getResources().getDimension(R.dimen.keyboardHeightDiff));
        }
    }

    /**
     * Writes under the given suffix instead of the current orientation's, so callers can set
     * either orientation.
     */
    public static void writeFloatStyleKeyBoardHeight(int keyboardHeight, Context context, String postfix) {
        SharedPreferencesUtils.setInt("pref_float_keyboard_height" + postfix, keyboardHeight);
    }

    /**
     * Uses the suffix of the current orientation.
     */
    public static void writeFloatStyleKeyBoardHeight(int keyboardHeight, Context context) {
        SharedPreferencesUtils.setInt("pref_float_keyboard_height" + getSpPostfixByFloatStyle(), keyboardHeight);
    }

    public static void writeFloatSytleKeyboardWidth(int keyboardWidth) {
        SharedPreferencesUtils.setInt("pref_float_keyboard_width" + getSpPostfixByFloatStyle(), keyboardWidth);
    }

    /**
     * Saves the default width on first use, as for the height, then reads it back without a
     * default, relying on that write.
     */
    public static int getFloatStyleKeyboardWidth(Context context, Resources res) {
        final int normalWidth = getDefaultFloatStyleKeyboardWidth(res);

        if (!SharedPreferencesUtils.contains("pref_float_keyboard_width" + getSpPostfixByFloatStyle())) {
            writeFloatSytleKeyboardWidth(normalWidth);
        }

        return SharedPreferencesUtils.getInt("pref_float_keyboard_width" + getSpPostfixByFloatStyle());
    }

    /**
     * Horizontal floating mode centres the keyboard: (screen width − keyboard width) / 2, e.g.
     * (1080 − 918) / 2 = 81; otherwise the margin is the floating touch layout height. isPortrait
     * does not change the result.
     */
    public static int getDefaultKeyboardMargin(@NonNull Context context, boolean isFloatHorizontalMode, boolean isPortrait) {
        final int keyboardMarginDefault;
        if (isFloatHorizontalMode) {
            keyboardMarginDefault = (DeviceUtils.getScreenWidth(context) - UIHelper.getKeyboardWidth()) / 2;
        } else {
            keyboardMarginDefault = FloatKeyboardManager.getInstance().getFloatTouchLayoutHeight();
        }

        return keyboardMarginDefault;
    }

    /**
     * Builds one of four keys from direction (left or bottom) and orientation plus the float
     * suffix, e.g. horizontal portrait gives pref_margin_left_port_float_p; the four branches
     * cover every combination.
     */
    private static String getSpMarginNameForFloatKbd(boolean isFloatHorizontalMode, boolean isPortrait) {
        final String spPostfix = getSpPostfixByFloatStyle();
        String sp = "";
        if (isFloatHorizontalMode && isPortrait) {
            sp = "pref_margin_left_port" + spPostfix;
        } else if (isFloatHorizontalMode && !isPortrait) {
            sp = "pref_margin_left_land" + spPostfix;
        } else if (!isFloatHorizontalMode && isPortrait) {
            sp = "pref_margin_bottom_port" + spPostfix;
        } else if (!isFloatHorizontalMode && !isPortrait) {
            sp = "pref_margin_bottom_land" + spPostfix;
        }
        return sp;
    }

    /**
     * A negative margin is ignored and nothing is written.
     */
    public static void writeKeyboardMargin(@NonNull Context context, boolean isFloatHorizontalMode,
                                           boolean isPortrait, int margin) {
        if (margin < 0) {
            return;
        }
        final String key = getSpMarginNameForFloatKbd(isFloatHorizontalMode, isPortrait);
        SharedPreferencesUtils.setInt(key, margin);
    }

    /**
     * Reads the stored margin with the computed default, then clamps it: vertical mode keeps at
     * least the touch layout height, horizontal mode at least 0.
     */
    public static int readKeyboardMargin(@NonNull Context context, boolean isFloatHorizontalMode, boolean isPortrait) {
        int margin = SharedPreferencesUtils.getInt(
                getSpMarginNameForFloatKbd(isFloatHorizontalMode, isPortrait),
                getDefaultKeyboardMargin(context, isFloatHorizontalMode, isPortrait));
        int floatKbdLandMargin;
        if (!isFloatHorizontalMode) {
            floatKbdLandMargin = FloatKeyboardManager.getInstance().getFloatTouchLayoutHeight();
            if (margin < floatKbdLandMargin) {
                margin = floatKbdLandMargin;
            }
        } else {
            // 避免偏移过左
            margin = Math.max(margin, 0);
        }
        return margin;
    }

    /**
     * 85% of the default maximum width: 1080 gives 918.
     */
    public static int getDefaultFloatStyleKeyboardWidth(Resources res) {
        int width = ResourceUtils.getDefaultKeyboardMaxWidth(res);
        return (int) (width * 0.85);
    }

    /**
     * The floating style takes priority over one-hand; otherwise the width is the full screen
     * width from resources.
     */
    public static int getKeyboardWidth(Resources resources, Context context) {
        if (FloatKeyboardManager.getInstance().isFloatStyle()) {
            return getFloatStyleKeyboardWidth(context, resources);
        } else if (isOneHand()) {
            return readOneHandKeyboardWidth(context);
        }
        return ResourceUtils.getDefaultKeyboardWidthFillScreen(resources);
    }

    /**
     * A stored duration of 0 or more is used as it is; a missing or negative value falls back to
     * the device default.
     */
    public static int readKeypressVibrationDuration(SharedPreferences sharedPref, Resources res) {
        final int duration = sharedPref.getInt(PREF_VIBRATION_DURATION_SETTINGS, -1);
        if (duration >= 0) {
            return duration;
        }
        return readDefaultKeypressVibrationDuration(res);
    }

    /**
     * Parses the device-specific duration; if parsing fails, the resource override maps and build
     * keys are logged in one exception message and the fixed fallback 8 is returned.
     */
    public static int readDefaultKeypressVibrationDuration(Resources res) {
        try {
            return Integer.parseInt(ResourceUtils.getDeviceOverrideValue(res, R.array.keypress_vibration_durations));
        } catch (NumberFormatException e) {
            StringBuilder info = new StringBuilder();
            info.append("sDeviceOverrideValueMap = ");
            info.append(ResourceUtils.sDeviceOverrideValueMap);

            info.append("\nBUILD_KEYS_AND_VALUES = ");
            for (int i = 0; i < ResourceUtils.BUILD_KEYS_AND_VALUES.length; i++) {
                info.append(ResourceUtils.BUILD_KEYS_AND_VALUES[i]);
                info.append(",");
            }
            info.append("\nsBuildKeyValues = ");
            info.append(ResourceUtils.sBuildKeyValues);
            info.append("\nsBuildKeyValuesDebugString = ");
            info.append(ResourceUtils.sBuildKeyValuesDebugString);
            LogUtils.error(new Exception(info.toString()));
        }
        return 8;
    }

    /**
     * A null preferences object counts as enabled, the same as the unset default.
     */
    public static boolean readKeyEmojiEnabled(SharedPreferences sp) {
        if (sp == null) {
            return true;
        }
        return sp.getBoolean(PREF_EMOJI_KEY, true);
    }

    public static boolean isUseKikaEngine() {
        return BuildConfig.IS_USE_KIKA_ENGINE;
    }

    /**
     * On releases whose version string starts with "4", only the device model decides: lowercase
     * names in the fixed list are excluded, and every device of one brand except one model is
     * excluded, with no CPU or memory check. Later releases need the CPU feature flag, the build
     * flag and total memory >> 10 above RNN_USE_RAM_REQUIREMENT. Any Throwable gives false.
     */
    public static boolean isUseRNNEngine() {
        try {
            if (Build.VERSION.RELEASE.startsWith("4")) {
                List<String> unsuppertedDevices = Arrays.asList(new String[]{
                        "asus_t00i", "asus_t00f", "asus_t00j", "zenfone 2",
                        "zc550kl", "t00j", "t007j", "asus_t00g", "asus_z002",
                        "asus memo pad 7", "me302c", "asus padfone x mini",
                        "fonpad hd 7 me372cg k00e", "asus_t00q", "asus_t00t", "asus_z007",
                        "k007", "k00e", "k00g", "k00y", "k00z", "k010", "k011", "k012", "k013",
                        "k018", "k019", "k01a", "k01n",
                        "me371mg",
                        "tf303",
                        "tx201la",
                        "galaxy tab", "gt-p5210", "gt-p5210gnyxar",
                        "venue 7 3730", "venue 7 3740", "venue7 3740", "venue 8 3830",
                        "venue 8 3840", "venue 8 7840", "venue8 3840",
                        "a1-830", "a1-840", "a1-840fhd", "a1-850",
                        "b1-730", "b1-820", "g1-725",
                        "via_t7", "via_t17", "via-t17_m",
                        "lenovo k900", "lenovo k900_row", "tr10cs1", "tr10cs1_p", "xt890",
                });
                final String model = Build.MODEL;
                // The model is lowercased before the lookup because every entry in the list is
                // lowercase.
                boolean support = !unsuppertedDevices.contains(model.toLowerCase());
                if (Build.BRAND.toLowerCase().equals("asus")
                        && !model.toLowerCase().equals("nexus 7")
                        ) {
                    //all asus products is not support rnn
                    support = false;
                }
                return support;
            }
            // The shift divides the reported total memory by 1024 before the comparison with 700.
            if (CpuFeatures.TENSORFLOW_SUPPORTED && BuildConfig.IS_USE_RNN_ENGINE
                    && DeviceUtils.getSystemTotalMemory() >> 10 > RNN_USE_RAM_REQUIREMENT) {
                return true;
            }
        } catch (Throwable e) {
            // 出错时视为不支持
        }
        return false;
    }

    /**
     * A missing, negative or NaN stored volume fails the >= 0 test and falls back to the device
     * default; the negated test is what lets NaN reach the fallback.
     */
    public float getKeypressSoundVolume() {
        if (mKeypressSoundVolume < 0) {
            float volume = SharedPreferencesUtils.getFloat(
                    PREF_KEYPRESS_SOUND_VOLUME, -1);
            if (!(volume >= 0)) {
                volume = readDefaultKeypressSoundVolume(mContext.getResources());
            }
            mKeypressSoundVolume = volume;
        }
        return mKeypressSoundVolume;

    }

    /**
     * Reads sound_on from the sound service on every call, with no caching, defaulting to false.
     */
    public static boolean readKeypressSoundEnabled() {
        return ((SoundService) SystemContext.getInstance().getSystemService(
                "kika_sound")).getBoolean("sound_on", false);
    }

    /**
     * Cached form of readKeypressSoundEnabled; setSoundOn keeps the cache and the service in step.
     */
    public boolean isSoundOn() {
        if (mSoundOn == -1) {
            mSoundOn = ((SoundService) SystemContext.getInstance().getSystemService(
                    "kika_sound")).getBoolean("sound_on", false) ? 1 : 0;
        }
        return mSoundOn > 0;
    }

    /**
     * Writes the service first, then onSoundChanged adjusts the stored sound package name and
     * resets playback.
     */
    public void setSoundOn(boolean on) {
        mSoundOn = on ? 1 : 0;
        ((SoundService) SystemContext.getInstance().getSystemService(
                "kika_sound")).setBoolean("sound_on", on);
        onSoundChanged(on);
    }

    /**
     * 按键音设置监听
     *
     * @param isOn true 开启  false 关闭
     */
    public static void onSoundChanged(boolean isOn) {
        // Turning sound on replaces a Sound Off package name with the theme's sound when the
        // current theme has one, else Default, then resets feedback sound; turning it off only
        // resets the theme's own sound and leaves the stored name unchanged.
        final Context context = ApplicationHelper.getInstance().getContext();
        if (isOn) {
            if ("Sound Off".equals(readKeySoundSettingName(context, "Default"))) {
                final KeyboardTheme keyboardTheme = ThemeManager.getInstance().getCurrentTheme();
                if (keyboardTheme != null && keyboardTheme.hasSound()) {
                    writeKeySoundSettingName(context, "Theme.Sound");
                } else {
                    writeKeySoundSettingName(context, "Default");
                }
            }
            AudioAndHapticFeedbackManager.getInstance().resetSound();
        } else {
            KeyboardTheme keyboardTheme = ThemeManager.getInstance().getCurrentTheme();
            if (keyboardTheme != null &&
                    keyboardTheme.hasSound()) {
                keyboardTheme.resetSound();
            }
        }
    }

    /**
     * 设置键盘声音模式
     */
    public static void writeKeySoundSettingName(Context context, String soundName) {
        // The name is kept in the sound service's storage, not in mPrefs.
        SoundService sound = (SoundService) SystemContext.getInstance()
                .getSystemService("kika_sound");
        sound.setString("pref_keyboard_key_sound_name", soundName);
    }

    /**
     * 获取当前正在使用的键盘声音包名称
     *
     * @param context       context
     * @param defaultString 默认值
     * @return String
     */
    public static String readKeySoundSettingName(Context context, String defaultString) {
        SoundService sound = (SoundService) SystemContext.getInstance()
                .getSystemService("kika_sound");
        return sound.getString("pref_keyboard_key_sound_name", defaultString);
    }

    /**
     * 将声音设置恢复默认值
     *
     * @param context       context
     * @param keypressSound 是否开启按键音
     */
    public static void resetSoundToDefault(@NonNull Context context, boolean keypressSound) {
        // The flag picks Default or Sound Off, and feedback is reset so the new name is used
        // straight away.
        if (keypressSound) {
            writeKeySoundSettingName(context, "Default");
        } else {
            writeKeySoundSettingName(context, "Sound Off");
        }
        AudioAndHapticFeedbackManager.getInstance().resetSound();
    }

    public static void resetSoundToDefault(@NonNull Context context) {
        // Same as the two-argument form, taking the flag from the stored sound_on value.
        if (readKeypressSoundEnabled()) {
            writeKeySoundSettingName(context, "Default");
        } else {
            writeKeySoundSettingName(context, "Sound Off");
        }
        AudioAndHapticFeedbackManager.getInstance().resetSound();
    }

    /**
     * Also sets mDefaultEmojiKeyStyle; init() calls it so getEmojiKeyStyle and
     * setDefaultEmojiKeyStyle have a default to use.
     */
    public String getDefaultEmojiKeyStyle() {
        mDefaultEmojiKeyStyle = "System";
        return "System";
    }

    /**
     * Depends on init() having set the default through getDefaultEmojiKeyStyle.
     */
    public void setDefaultEmojiKeyStyle() {
        setEmojiKeyStyle(mDefaultEmojiKeyStyle);
    }

    /**
     * Context of the package named by the emoji style, or null when createPackageContext fails for
     * that name.
     */
    private Context mEmojiKeyStyleContext;

    /**
     * Saves the style, then tries to open a package context with that name; a failure is
     * swallowed, leaving null so getEmojiKeyStyleContext falls back to mContext. Setting null
     * first stops a context from the previous style from being kept.
     */
    public void setEmojiKeyStyle(String emojiKeyStyle) {
        mEmojiKeyStyle = emojiKeyStyle;
        mEmojiKeyStyleContext = null;
        SharedPreferencesUtils.setString("list_emoji_style1", emojiKeyStyle);
        try {
            mEmojiKeyStyleContext = mContext.createPackageContext(mEmojiKeyStyle, Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
            // 不是已安装的表情包，使用默认 context
        }
    }

    /**
     * On first use with no stored value, BitmapUtils checks how emoji are drawn and the answer is
     * saved, so the check runs only while nothing is stored; later calls read the saved flag.
     */
    public boolean isEmojiBlackandWhite() {
        if (mIsEmojiBlackandWhite == -1) {
            if (!SharedPreferencesUtils.contains("isEmojiBlackandWhite")) {
                mIsEmojiBlackandWhite = BitmapUtils.isEmojiWhiteAndBlack(mContext) ? 1 : 0;
                SharedPreferencesUtils.setBoolean("isEmojiBlackandWhite", mIsEmojiBlackandWhite == 1);
                return mIsEmojiBlackandWhite == 1;
            }
            mIsEmojiBlackandWhite = SharedPreferencesUtils.getBoolean("isEmojiBlackandWhite") ? 1 : 0;
        }
        return mIsEmojiBlackandWhite > 0;
    }

    /**
     * When the build config hides the option, the user preference is ignored and the resource
     * default is returned.
     */
    public static boolean readKeyPreviewPopupEnabled(SharedPreferences prefs, Resources res) {
        final boolean defaultKeyPreviewPopup = res.getBoolean(R.bool.config_default_key_preview_popup);
        if (!readFromBuildConfigIfToShowKeyPreviewPopupSettingsOption(res)) {
            return defaultKeyPreviewPopup;
        }
        return prefs.getBoolean(PREF_POPUP_ON, defaultKeyPreviewPopup);
    }

    public static boolean readFromBuildConfigIfToShowKeyPreviewPopupSettingsOption(
            Resources res) {
        return res.getBoolean(R.bool.config_enable_show_option_of_key_preview_popup);
    }

    public static boolean readFromBuildConfigIfGestureInputEnabled(Resources res) {
        return res.getBoolean(R.bool.config_gesture_input_enabled_by_build_config);
    }

    public static boolean readUseFullscreenMode(Resources res) {
        return res.getBoolean(R.bool.config_use_fullscreen_mode);
    }

    /**
     * Stored flag, default false, cached until refresh().
     */
    public boolean isKeyboardLandSeparate() {
        if (mKeyboardLandSeparate == -1) {
            final boolean landSeparate = SharedPreferencesUtils.getBoolean("PREF_KEYBORD_LAND_SEPARATE", false);
            mKeyboardLandSeparate = landSeparate ? 1 : 0;
            return landSeparate;
        }
        return mKeyboardLandSeparate > 0;
    }

    public void setKeyboardLandSeparate(boolean landSeparate) {
        mKeyboardLandSeparate = landSeparate ? 1 : 0;
        SharedPreferencesUtils.setBoolean("PREF_KEYBORD_LAND_SEPARATE", landSeparate);
    }

    /**
     * The split layout applies only to the kbd_qwerty layout and only when the setting is on.
     */
    public boolean isSeparateKeyboard(int keyboardId) {
        return isKeyboardLandSeparate()
                && keyboardId == R.xml.kbd_qwerty;
    }

    /**
     * Portrait and landscape float mode are stored and cached separately; each defaults to false.
     */
    public boolean isFloatKeyboardMode(boolean isPortrait) {
        if (isPortrait) {
            if (mFloatKeyboardModePort == -1) {
                mFloatKeyboardModePort = SharedPreferencesUtils.getBoolean(
                        "pref_float_keyboard_mode_port", false) ? 1 : 0;
                return mFloatKeyboardModePort != 0;
            }
            return mFloatKeyboardModePort > 0;
        }
        if (mFloatKeyboardModeLand == -1) {
            mFloatKeyboardModeLand = SharedPreferencesUtils.getBoolean(
                    "pref_float_keyboard_mode_land", false) ? 1 : 0;
            return mFloatKeyboardModeLand != 0;
        }
        return mFloatKeyboardModeLand > 0;
    }

    /**
     * Updates only the orientation given, in both the cache and storage.
     */
    public void setFloatKeyboardMode(boolean floatMode, boolean isPortrait) {
        if (isPortrait) {
            mFloatKeyboardModePort = floatMode ? 1 : 0;
            SharedPreferencesUtils.setBoolean("pref_float_keyboard_mode_port", floatMode);
            return;
        }
        mFloatKeyboardModeLand = floatMode ? 1 : 0;
        SharedPreferencesUtils.setBoolean("pref_float_keyboard_mode_land", floatMode);
    }

    /**
     * Fills caches and runs first-use side effects such as saving the emoji style and padding the
     * recent-emoji list; mContext and mPrefs from init() must already be set.
     */
    @Override
    public void lazy() {
        getRedValue();
        getEmojiKeyStyle();
        // 是否分离键盘
        isKeyboardLandSeparate();
        initRecentKeys(mContext);
        getSuggestPuncList();
        getSentenceSeparator();
        isAutoCap();
        isCurrentLanguageHasSpaces();
        getDoubleSpacePeriodTimeout();
        isVibrateOn();
        isSoundOn();
        isAnonymousMode();
    }

    /**
     * Must run before any instance getter: it sets the application context and default
     * preferences, primes the default emoji style and sets up the font style when supported.
     */
    @Override
    public void init() {
        mContext = ApplicationHelper.getInstance().getContext();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        getDefaultEmojiKeyStyle();
        initFontType(mContext);
    }

    /**
     * When the stored voice mode differs from the resource main mode, it is reset to the main mode
     * and the voice-key preference is forced off; otherwise the preference defaults to true. A
     * null stored mode skips the reset.
     */
    private static boolean needsToShowVoiceInputKey(SharedPreferences prefs, Resources res) {
        final String voiceModeMain = res.getString(R.string.voice_mode_main);
        final String voiceMode = SharedPreferencesUtils.getString("voice_mode", voiceModeMain);
        if (voiceMode != null && !voiceMode.equals(voiceModeMain)) {
            SharedPreferencesUtils.setString("voice_mode", voiceModeMain);
            prefs.edit().putBoolean(PREF_VOICE_INPUT_KEY, false).apply();
        }
        return prefs.getBoolean(PREF_VOICE_INPUT_KEY, true);
    }

    /**
     * The key shows only when the shortcut IME is enabled, the cached preference is on and the
     * field is not a password; a null EditorInfo is checked as input type 0.
     */
    public boolean isVoiceKeyEnabled(EditorInfo editorInfo) {
        if (mShowsVoiceInputKey == -1) {
            mShowsVoiceInputKey = needsToShowVoiceInputKey(mPrefs, mContext.getResources()) ? 1 : 0;
        }
        final boolean needsToShowVoiceInputKey = mShowsVoiceInputKey > 0;
        final boolean showInput = SubtypeSwitcher.getInstance().isShortcutImeEnabled()
                && needsToShowVoiceInputKey
                && !InputTypeUtils.isPasswordInputType(editorInfo != null ? editorInfo.inputType : 0);
        return showInput;
    }

    /**
     * Off when the device has no vibrator, whatever the preference says; otherwise the resource
     * default applies when unset.
     */
    public boolean isVibrateOn() {
        if (mVibrateOn == -1) {
            mVibrateOn = AudioAndHapticFeedbackManager.getInstance().hasVibrator() && mPrefs.getBoolean(
                    PREF_VIBRATE_ON,
                    mContext.getResources().getBoolean(R.bool.config_default_vibration_enabled)) ? 1 : 0;
        }
        return mVibrateOn > 0;
    }

    public void setVibrationOn(boolean on) {
        mVibrateOn = on ? 1 : 0;
        mPrefs.edit().putBoolean(PREF_VIBRATE_ON, on).apply();
    }

    /**
     * Writes storage first, then the cache, so a negative value makes the next getter read storage
     * again.
     */
    public void setKeypressSoundVolume(float volume) {
        SharedPreferencesUtils.setFloat(PREF_KEYPRESS_SOUND_VOLUME, volume);
        mKeypressSoundVolume = volume;
    }

    public void setKeyPreviewPopOn(boolean on) {
        mKeyPreviewPopupOn = on ? 1 : 0;
        mPrefs.edit().putBoolean(PREF_POPUP_ON, on).apply();
    }

    public void setAutoCap(boolean on) {
        mAutoCap = on ? 1 : 0;
        mPrefs.edit().putBoolean(PREF_AUTO_CAP, on).apply();
    }

    public void setDoubleSpacePeriod(boolean on) {
        mUseDoubleSpacePeriod = on ? 1 : 0;
        mPrefs.edit().putBoolean(PREF_KEY_USE_DOUBLE_SPACE_PERIOD, on).apply();
    }

    public void setKeyLongpressTimeout(int value) {
        mKeyLongpressTimeout = value;
    }

    /**
     * Shared by isCorrectEnabled and getAutoCorrectionThreshold so both read the same key with the
     * caller's default.
     */
    public static String getAutoCorrection(SharedPreferences prefs, String defValue) {
        return prefs.getString(PREF_AUTO_CORRECTION_THRESHOLD, defValue);
    }

    public void setAnonymousMode(boolean on) {
        mAnonymousMode = on ? 1 : 0;
        SharedPreferencesUtils.setBoolean(PREF_ANONYMOUS_MODE, on);
    }

    /**
     * Stored through SharedPreferencesUtils, default false; refresh() does not reset this cache.
     */
    public boolean isAnonymousMode() {
        if (mAnonymousMode == -1) {
            mAnonymousMode = SharedPreferencesUtils.getBoolean(
                    PREF_ANONYMOUS_MODE, false) ? 1 : 0;
            return mAnonymousMode != 0;
        }
        return mAnonymousMode > 0;
    }

    /**
     * Splits devices into two groups by the last character of the device UID: an odd character
     * code gives true, e.g. '7' (55) or 'a' (97), while '4' (52) gives false. An empty UID gives
     * false.
     */
    public static boolean isKeyPreviewBGType() {
        final String deviceID = DeviceUtils.getUID(ApplicationHelper.getInstance().getContext());
        if (TextUtils.isEmpty(deviceID)) {
            return false;
        }
        final char endChar = deviceID.charAt(deviceID.length() - 1);
        final int bgTypeNum = 2;
        return (endChar % bgTypeNum) == 1;
    }

    /**
     * Same last-character parity split of the UID, returning 0 or 1; an empty UID gives 0.
     */
    public static int readDefaultThemeOrderType() {
        final String deviceID = DeviceUtils.getUID(ApplicationHelper.getInstance().getContext());
        if (TextUtils.isEmpty(deviceID)) {
            return 0;
        }
        return deviceID.charAt(deviceID.length() - 1) % 2;
    }

    /**
     * Same parity rule as readDefaultThemeOrderType, so the two always return the same value for a
     * given UID.
     */
    public static int readDeviceIdAB() {
        final String deviceID = DeviceUtils.getUID(ApplicationHelper.getInstance().getContext());
        if (TextUtils.isEmpty(deviceID)) {
            return 0;
        }
        return deviceID.charAt(deviceID.length() - 1) % 2;
    }

    /**
     * Loads once per process; setOneHand keeps the static value current, so it never has to be
     * read again.
     */
    public static boolean isOneHand() {
        if (!mOneHandUpdated) {
            mOneHand = SharedPreferencesUtils.getBoolean("pref_setting_one_hand", false);
            mOneHandUpdated = true;
        }
        return mOneHand;
    }

    public static void setOneHand(Boolean isOneHand) {
        mOneHand = isOneHand;
        SharedPreferencesUtils.setBoolean("pref_setting_one_hand", isOneHand);
    }

    public static int readOneHandOption() {
        return SharedPreferencesUtils.getInt("pref_setting_one_hand_option", ONE_HAND_KEYBOARD_ON_LEFT);
    }

    public static void setOneHandOnLeft() {
        SharedPreferencesUtils.setInt("pref_setting_one_hand_option", ONE_HAND_KEYBOARD_ON_LEFT);
    }

    public static void setOneHandOnRight() {
        SharedPreferencesUtils.setInt("pref_setting_one_hand_option", ONE_HAND_KEYBOARD_ON_RIGHT);
    }

    public static void writeOneHandKeyboardWidth(int keyboardWidth) {
        SharedPreferencesUtils.setInt("pref_setting_one_hand_width", keyboardWidth);
    }

    /**
     * Without a stored width, the default is the one_hand_keyboard_default_width fraction of the
     * default maximum width, e.g. 80% of 1080 would be 864.
     */
    private static int readOneHandKeyboardWidth(Context context) {
        int keyboardWidth = ResourceUtils.getDefaultKeyboardMaxWidth(context.getResources());
        return SharedPreferencesUtils.getInt("pref_setting_one_hand_width",
                (int) context.getResources().getFraction(R.fraction.one_hand_keyboard_default_width,
                        keyboardWidth, keyboardWidth));
    }

    /**
     * Mask counts are kept per language name or per resource ID under the same prefix, and each
     * read returns 0 when nothing is stored.
     */
    public static void writeEmojiMaskKeys(String languageName, int num) {
        SharedPreferencesUtils.setInt("PREF_EMOJI_MASK_KEYS" + languageName, num);
    }

    public static int readEmojiMaskKeys(String languageName) {
        return SharedPreferencesUtils.getInt("PREF_EMOJI_MASK_KEYS" + languageName, 0);
    }

    public static void writeEmojiMaskKeys(int resourceId, int num) {
        SharedPreferencesUtils.setInt("PREF_EMOJI_MASK_KEYS" + resourceId, num);
    }

    public static int readEmojiMaskKeys(int resourceId) {
        return SharedPreferencesUtils.getInt("PREF_EMOJI_MASK_KEYS" + resourceId, 0);
    }

    /**
     * Reads the default preferences on every call; true when unset.
     */
    public static boolean showNotification() {
        final Context context = ApplicationHelper.getInstance().getContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean(PREF_SHOW_NOTIFICATION, true);
    }

    /**
     * Returns the caller's default when no path is stored.
     */
    public static String readWallpaperPath(String defValue) {
        return SharedPreferencesUtils.getString(
                KEY_WALLPAPER_PATH + WALLPAPER, defValue);
    }

    /**
     * A null path removes the key, so later reads return the caller's default.
     */
    public static void writeWallpaperPath(String path) {
        if (path == null) {
            SharedPreferencesUtils.remove(KEY_WALLPAPER_PATH + WALLPAPER);
        } else {
            SharedPreferencesUtils.setString(KEY_WALLPAPER_PATH + WALLPAPER, path);
        }
    }

    public boolean isFromGCMPush() {
        return mFromGCMPush;
    }

    public void setFromGCMPush(boolean fromGCMPush) {
        mFromGCMPush = fromGCMPush;
    }

    public static String readCustomThemeTextColor(String defColor) {
        return SharedPreferencesUtils.getString(KEY_WALLPAPER_PATH + WALLPAPER_TEXT_COLOR, defColor);
    }

    public static void writeCustomThemeTextColor(String color) {
        SharedPreferencesUtils.setString(KEY_WALLPAPER_PATH + WALLPAPER_TEXT_COLOR, color);
    }


    public static void writeKeepThemeSettingName(String name) {
        SharedPreferencesUtils.setString("pref_keyboard_keep_layout_name", name);
    }

    public static String readKeepThemeSettingName() {
        return SharedPreferencesUtils.getString("pref_keyboard_keep_layout_name", "");
    }

    public static boolean readDeveloperOptionsState(boolean defValue) {
        return SharedPreferencesUtils.getBoolean("pref_developer_options", defValue);
    }

    public static void writeDeveloperOptionsState(boolean on) {
        SharedPreferencesUtils.setBoolean("pref_developer_options", on);
    }

    /**
     * A stored name that ThemeManager does not accept is reported as an empty string.
     */
    public static String readThemeSettingName() {
        String name = SharedPreferencesUtils.getString("pref_keyboard_layout_name", "");
        if (ThemeManager.isValidTheme(name)) {
            return name;
        }
        return "";
    }

    public static void writeThemeSettingName(String name) {
        SharedPreferencesUtils.setString("pref_keyboard_layout_name", name);
    }

    public static void writeThemeSettingID(int id) {
        SharedPreferencesUtils.setInt(PREF_KEYBOARD_LAYOUT, id);
    }

    public static void writeDictionaryInfo(String info) {
        SharedPreferencesUtils.setString("dictionary_local_info", info);
    }

    public static String readDictionaryInfo() {
        return SharedPreferencesUtils.getString("dictionary_local_info", "");
    }

    /**
     * Synchronized on the class, so the two search-word writers never run at the same time; the
     * readers are not synchronized.
     */
    public static synchronized void writeSearchWordUser(String word) {
        SharedPreferencesUtils.setString(PREF_SEARCH_WORD_USER, word);
    }

    public static String readSearchWordUser() {
        return SharedPreferencesUtils.getString(PREF_SEARCH_WORD_USER, "");
    }

    public static synchronized void writeSearchWordLocal(String word) {
        SharedPreferencesUtils.setString(PREF_SEARCH_WORD_LOCAL, word);
    }

    public static String readSearchWordLocal() {
        return SharedPreferencesUtils.getString(PREF_SEARCH_WORD_LOCAL, "");
    }

    public static void clearSelectedApkTheme() {
        SharedPreferencesUtils.remove(PREF_APKTHEME_PACKAGE_NAME);
    }

    /**
     * Stores package and path joined by ":/", with a null path stored as empty;
     * readSelectedApkTheme splits on the same separator.
     */
    public static void writeSelectedApkTheme(String packageName, String path) {
        SharedPreferencesUtils.setString(SettingService.PREF_APKTHEME_PACKAGE_NAME,
                                                packageName + ":/" + (path == null ? "" : path));
    }

    /**
     * "pkg:/dir" gives (pkg, dir) and "pkg:/" gives (pkg, null) because split drops trailing empty
     * strings. An empty stored value gives ("", null), and a stored ":/" alone splits to nothing
     * and returns null.
     */
    public static Pair<String, String> readSelectedApkTheme() {
        String result = SharedPreferencesUtils.getString(SettingService.PREF_APKTHEME_PACKAGE_NAME, "");
        String[] temp = result.split(":/");
        if (temp.length == 0) {
            return null;
        }
        return new Pair<>(temp[0], temp.length > 1 ? temp[1] : null);
    }

    public static void writePackThemeName(String name) {
        SharedPreferencesUtils.setString(SettingService.PREF_PACK_THEME_NAME, name);
    }

    public static String readPackThemeName(String defValue) {
        return SharedPreferencesUtils.getString(SettingService.PREF_PACK_THEME_NAME, defValue);
    }

    public static void writePackThemePackageName(String packageName) {
        SharedPreferencesUtils.setString(SettingService.PREF_PACK_THEME_PACKAGE_NAME, packageName);
    }

    public static String readPackThemePackageName(String defValue) {
        return SharedPreferencesUtils.getString(SettingService.PREF_PACK_THEME_PACKAGE_NAME, defValue);
    }

    public static void writePackThemeFilePath(String filePath) {
        SharedPreferencesUtils.setString(SettingService.PREF_PACK_THEME_FILE_PATH, filePath);
    }

    public static String readPackThemeFilePath(String defValue) {
        return SharedPreferencesUtils.getString(SettingService.PREF_PACK_THEME_FILE_PATH, defValue);
    }

    public static void writePrefAdditionalSubtypes(String prefString) {
        SharedPreferencesUtils.setString(PREF_CUSTOM_INPUT_STYLES, prefString);
    }

    /**
     * The default is built from the predefined subtypes resource; a null Resources or any
     * exception gives an empty string.
     */
    public static String readPrefAdditionalSubtypes(Resources res) {
        try {
            if (res == null) {
                return "";
            }
            final String predefs = AdditionalSubtypeUtils.createPrefSubtypes(
                    res.getStringArray(R.array.predefined_subtypes));
            return SharedPreferencesUtils.getString(PREF_CUSTOM_INPUT_STYLES, predefs);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Calls ZalleRio's style setup only when ZalleRio.isSupport() returns true.
     */
    private void initFontType(Context context) {
        if (ZalleRio.isSupport()) {
            ZalleRio.getInstance().initZalleRioStyle(context, null);
        }
    }

}

/*
 * Built through Builder, which fills one Params object; build hands that same object to the set,
 * so later Builder calls still change it. getKeyboard maps a mode to a layout resource and returns
 * the cached Keyboard for the same layout, size and subtype, or else parses and caches a new one.
 * The cache is static and shared by all sets, guarded by locking on the map, and only
 * clearKeyboardCache empties it. The option flags are held for callers; none of them enters the
 * cache key or the choice of layout here.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.bralerix.plugin.R;
import com.bralerix.subtype.SubtypeIME;

/**
 * The keyboards of one editor and subtype (letters, symbols), built on demand at the keyboard's
 * width and height with the options the settings give (voice key, language switch key, emoji key,
 * number row).
 */
public class KeyboardLayoutSet {
    public static final int MODE_ALPHABET = 0;
    public static final int MODE_SYMBOLS = 1;
    public static final int MODE_NUMBER = 2;
    public static final int MODE_NUMBER_GRID = 3;
    /**
     * Indexed by mode. Alphabet has no name because it uses R.xml.kbd_qwerty directly.
     */
    private static final String[] LAYOUT_NAMES = {null, "kbd_symbols", "kbd_number", "kbd_number_grid"};
    /** Keyboards at least this wide (dp) may be split in two halves. */
    private static final int SEPARATABLE_MIN_WIDTH_DP = 600;

    private final Context mContext;
    private final Params mParams;
    /** Keyboards built so far, by layout, size and language; settings that change the layouts clear it. */
    private static final java.util.Map<String, Keyboard> sKeyboardCache = new java.util.HashMap<>();

    private KeyboardLayoutSet(Context context, Params params) {
        mContext = context;
        mParams = params;
    }

    /** The keyboard of the mode, or null when the layout set has none for it. */
    public Keyboard getKeyboard(int mode) {
        int xmlId = xmlOf(mode);
        // 0 means getIdentifier found no layout by that name.
        if (xmlId == 0) {
            return null;
        }
        // The key is the layout id, then the size such as 1080x800, then the subtype's string
        // form; a null subtype gives "null".
        String key = xmlId + ":" + mParams.width + "x" + mParams.height + ":" + mParams.subtype;
        // Lookup and build both happen under the lock, so two threads asking at once parse the
        // layout only once.
        synchronized (sKeyboardCache) {
            Keyboard keyboard = sKeyboardCache.get(key);
            if (keyboard == null) {
                keyboard = new Keyboard(mContext, xmlId, mParams.width, mParams.height);
                sKeyboardCache.put(key, keyboard);
            }
            return keyboard;
        }
    }

    /** The keyboard the editor starts with: the phone pad for phone numbers, the number grid for numbers and dates. */
    public int getBaseMode() {
        // Only the input class bits are tested; the variation and flag bits are ignored.
        switch (mParams.editorInfo.inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_PHONE:
                return MODE_NUMBER;
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_DATETIME:
                return MODE_NUMBER_GRID;
            default:
                return MODE_ALPHABET;
        }
    }

    private int xmlOf(int mode) {
        if (mode == MODE_ALPHABET) {
            return R.xml.kbd_qwerty;
        }
        // A mode outside 0 to 3 throws ArrayIndexOutOfBoundsException, and a missing layout yields
        // 0.
        return mContext.getResources().getIdentifier(LAYOUT_NAMES[mode], "xml", mContext.getPackageName());
    }

    public static void clearKeyboardCache() {
        synchronized (sKeyboardCache) {
            sKeyboardCache.clear();
        }
    }

    public EditorInfo getEditorInfo() {
        return mParams.editorInfo;
    }

    public SubtypeIME getSubtype() {
        return mParams.subtype;
    }

    public boolean isVoiceKeyEnabled() {
        return mParams.voiceKeyEnabled;
    }

    public boolean isLanguageSwitchKeyEnabled() {
        return mParams.languageSwitchKeyEnabled;
    }

    /** A wide keyboard (tablet landscape) can be split. */
    public boolean isSeparatable() {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Example: 1440 px at density 2.0 is 720 dp, so it can be split; 1080 px at 2.0 is 540 dp,
        // so it cannot.
        return mParams.width / density >= SEPARATABLE_MIN_WIDTH_DP;
    }

    /**
     * Options set by the Builder; width and height stay 0 unless setKeyboardGeometry is called.
     */
    static final class Params {
        EditorInfo editorInfo;
        SubtypeIME subtype;
        int width;
        int height;
        boolean voiceKeyEnabled;
        boolean languageSwitchKeyEnabled;
        boolean multipleLanguages;
        boolean emojiKeyEnabled;
        boolean numberRowEnabled;
    }

    public static final class Builder {
        private final Context mContext;
        private final Params mParams = new Params();

        public Builder(Context context, EditorInfo editorInfo) {
            mContext = context;
            // A null editor gets an empty EditorInfo, whose inputType of 0 makes getBaseMode
            // choose the letters.
            mParams.editorInfo = editorInfo != null ? editorInfo : new EditorInfo();
        }

        public Builder setKeyboardGeometry(int width, int height) {
            mParams.width = width;
            mParams.height = height;
            return this;
        }

        public Builder setSubtype(SubtypeIME subtype) {
            mParams.subtype = subtype;
            return this;
        }

        public Builder setOptions(boolean voiceKeyEnabled, boolean languageSwitchKeyEnabled,
                boolean multipleLanguages, boolean emojiKeyEnabled, boolean numberRowEnabled) {
            mParams.voiceKeyEnabled = voiceKeyEnabled;
            mParams.languageSwitchKeyEnabled = languageSwitchKeyEnabled;
            mParams.multipleLanguages = multipleLanguages;
            mParams.emojiKeyEnabled = emojiKeyEnabled;
            mParams.numberRowEnabled = numberRowEnabled;
            return this;
        }

        public KeyboardLayoutSet build() {
            return new KeyboardLayoutSet(mContext, mParams);
        }
    }
}

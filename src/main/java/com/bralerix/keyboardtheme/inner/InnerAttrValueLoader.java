/*
 * Copies values out of styled attribute arrays into maps that a theme reads later by name. The
 * icon table pairs each icon name with an index into the keyboard attribute array. A static block
 * inverts that table into ATTR_ID_TO_ICON_ID, and loadKeyboardIconValues walks it to fill a map
 * from icon id to drawable resource id. Each other load method reads fixed indexes from one
 * TypedArray and puts the results under string keys in a shared ArrayMap, so a key written by a
 * later call replaces the same key written earlier. The caller obtains and recycles every
 * TypedArray; these methods only read from it.
 */
package com.bralerix.keyboardtheme.inner;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public class InnerAttrValueLoader {
    private static final String TAG = "InnerAttrValueLoader";

    /**
     * Marks the icon that has no attribute. The static block skips any pair holding this value, so
     * icon id 0 never gets an entry and looks up as 0.
     */
    private static final int ATTR_UNDEFINED = 0;

    // Pairs of icon name and Keyboard attribute index; the position of a pair is its icon id.
    public static final Object[] NAMES_AND_ATTR_IDS = {
        "undefined", ATTR_UNDEFINED,
        "shift_key", 20,
        "delete_key", 12,
        "settings_key", 19,
        "space_key", 26,
        "enter_key", 14,
        "search_key", 18,
        "tab_key", 29,
        "shortcut_key", 24,
        "shortcut_for_label", 23,
        "space_key_for_number_layout", 27,
        "shift_key_shifted", 21,
        "shortcut_key_disabled", 25,
        "tab_key_preview", 30,
        "language_switch_key", 16,
        "zwnj_key", 33,
        "zwj_key", 32,
        "emoji_key", 13,
        "arrow_key_up", 11,
        "arrow_key_down", 8,
        "arrow_key_left", 9,
        "arrow_key_right", 10,
        "voice_key", 31,
        "shift_key_shifted_locked", 22,
        "number_grid", 17,
    };

    /**
     * Reads the name half of pair iconIndex, so index i lands at array position 2*i; for example,
     * 1 gives position 2, "shift_key". The table holds 25 pairs, so only 0 through 24 are valid,
     * and any other index throws ArrayIndexOutOfBoundsException.
     */
    public static String convertIconIndexToAttr(int iconIndex) {
        return (String) NAMES_AND_ATTR_IDS[iconIndex * 2];
    }

    /**
     * Fills iconIds with icon id → drawable resource id for every icon that has an attribute
     * index. It reads each key of ATTR_ID_TO_ICON_ID from keyboardAttrs with 0 as the default, so
     * an icon the style leaves undefined is stored as 0, which InnerTheme treats as no drawable.
     * Example: key 20 maps to icon id 1, so the resource found at index 20 is stored under 1. A
     * NotFoundException is logged and skips only that icon, not the rest.
     */
    @SuppressLint("ResourceType")
    public static void loadKeyboardIconValues(final TypedArray keyboardAttrs, final SparseIntArray iconIds) {
        final SparseIntArray attrIdToIconId = ATTR_ID_TO_ICON_ID;
        final int count = attrIdToIconId.size();
        // SparseIntArray keeps its keys in ascending order, so icons are visited by attribute
        // index, not by icon id.
        for (int index = 0; index < count; index++) {
            final int attrId = attrIdToIconId.keyAt(index);
            try {
                final int resourceId = keyboardAttrs.getResourceId(attrId, 0);
                iconIds.put(attrIdToIconId.get(attrId), resourceId);
            } catch (Resources.NotFoundException e) {
                Log.w(TAG, "Drawable resource for icon #"
                                + keyboardAttrs.getResources().getResourceEntryName(attrId) + " not found");
            }
        }
    }

    /**
     * Maps attribute index → icon id and is built once when the class loads. It must be declared
     * before the static block below, because static initializers run in textual order and the
     * block writes into it.
     */
    private static final SparseIntArray ATTR_ID_TO_ICON_ID = new SparseIntArray();

    static {
        // Walks the table two slots at a time while counting pairs, so iconId is the pair number:
        // positions 2 and 3 hold "shift_key" and 20, giving the entry 20→1. The cast relies on
        // every odd slot being an autoboxed Integer.
        for (int index = 0, iconId = 0; index < NAMES_AND_ATTR_IDS.length; index += 2, iconId++) {
            final Integer attrId = (Integer) NAMES_AND_ATTR_IDS[index + 1];
            if (attrId == ATTR_UNDEFINED) {
                // We don't have any resources for this attribute.
                continue;
            }
            ATTR_ID_TO_ICON_ID.put(attrId, iconId);
        }
    }

    /**
     * Stores the resource id at index 7 under "iconAlphabet", or 0 when the attribute is
     * undefined.
     */
    public static void loadKeyboardValues(final TypedArray keyboardAttrs, final ArrayMap<String, Object> attrValues) {
        attrValues.put("iconAlphabet", keyboardAttrs.getResourceId(7, 0));
    }

    /**
     * Reads three resource ids, stored as 0 when undefined, and one colour whose default of 0 is
     * fully transparent.
     */
    public static void loadKeyboardViewValues(final TypedArray keyboardViewAttrs,
                                                     final ArrayMap<String, Object> attrValues) {
        attrValues.put("keyboardBackground", keyboardViewAttrs.getResourceId(
                11, 0));
        attrValues.put("keyBackground", keyboardViewAttrs.getResourceId(
                2, 0));
        attrValues.put("flatKeyboardDivider", keyboardViewAttrs.getColor(
                1, 0));
        attrValues.put("flatDeleteKeyBackground", keyboardViewAttrs.getResourceId(
                0, 0));
    }

    /**
     * Values here come from the key style. getColorStateList yields null when the attribute is
     * undefined, so "keyTextColor" may map to null, while the plain colours fall back to 0.
     * keyTypeface is stored as a raw int.
     */
    public static void loadKeyboardKeyValues(final TypedArray keyboardKeyAttrs, final ArrayMap<String, Object> attrValues) {
        // Custom font for key labels and key hint labels.

        attrValues.put("keyTypeface",
                keyboardKeyAttrs.getInt(32, 0));
        // Color of key labels that represents regular input.
        attrValues.put("keyTextColor",
                keyboardKeyAttrs.getColorStateList(29));
        // Color of inactivated key text
        attrValues.put("keyTextInactivatedColor",
                keyboardKeyAttrs.getColor(30, 0));
        // Color of auto correct key hint text.
        attrValues.put("keyHintLetterColor",
                keyboardKeyAttrs.getColor(9, 0));
        // Color of more key hint text.
        attrValues.put("keyHintLabelColor",
                keyboardKeyAttrs.getColor(6, 0));
        // Color of key shiftedLetter hint text
        attrValues.put("keyShiftedLetterHintInactivatedColor",
                keyboardKeyAttrs.getColor(26, 0));
        // Color of key shiftedLetter activation-hint text
        attrValues.put("keyShiftedLetterHintActivatedColor",
                keyboardKeyAttrs.getColor(25, 0));
        attrValues.put("keyPreviewTextColor",
                keyboardKeyAttrs.getColor(22, 0));
        attrValues.put("keyTextShadowColor",
                keyboardKeyAttrs.getColor(31, 0));
    }

    /**
     * Uses the same indexes as loadKeyboardKeyValues, but on a more-keys key style. Its
     * "keyTypeface" uses the same key, so whichever of the two runs last wins;
     * InnerTheme.parseTheme calls this one later.
     */
    public static void loadMoreKeysKeyboardViewKeyValues(
            final TypedArray moreKeysKeyboardViewKeyAttrs, final ArrayMap<String, Object> attrValues) {
        attrValues.put("keyTypeface", moreKeysKeyboardViewKeyAttrs.getInt(
                32, 0));
        attrValues.put("moreKeysKeyboardKeyTextColor", moreKeysKeyboardViewKeyAttrs.getColorStateList(
                29));
    }

    /**
     * Stores the container background resource id under "android_background", the key that
     * InnerTheme.getThemeDrawable special-cases.
     */
    public static void loadMoreKeysKeyboardViewContainerValues(
            final TypedArray moreKeysMoreKeysContainerViewAttrs, final ArrayMap<String, Object> attrValues) {
        attrValues.put("android_background", moreKeysMoreKeysContainerViewAttrs.getResourceId(
                0, 0));
    }

    /**
     * Keeps the more-keys key background under its own key, so it does not replace "keyBackground"
     * from loadKeyboardViewValues, which reads the same index 2 from a different style.
     */
    public static void loadMoreKeysKeyboardViewValues(final TypedArray moreKeysKeyboardViewAttrs,
                                                             final ArrayMap<String, Object> attrValues) {
        attrValues.put("keyBackground_InMoreKeysKeyboardView", moreKeysKeyboardViewAttrs.getResourceId(
                2, 0));
    }

    /**
     * The three colours default to 0 when undefined, and the five resource ids are stored as 0
     * when their attributes are missing.
     */
    public static void loadSuggestionStripViewValues(final TypedArray suggestionStripViewAttrs,
                                                            final ArrayMap<String, Object> attrValues) {
        attrValues.put("colorTypedWord",
                suggestionStripViewAttrs.getColor(4, 0));
        attrValues.put("colorAutoCorrect",
                suggestionStripViewAttrs.getColor(2, 0));
        attrValues.put("colorSuggested",
                suggestionStripViewAttrs.getColor(3, 0));

        attrValues.put("suggestionMenuHide", suggestionStripViewAttrs.getResourceId(
                10, 0));
        attrValues.put("suggestionMenuButton", suggestionStripViewAttrs.getResourceId(
                9, 0));
        attrValues.put("suggestionMenuKeyBackground", suggestionStripViewAttrs.getResourceId(
                11, 0));
        attrValues.put("topBarReplaceTexting", suggestionStripViewAttrs.getResourceId(
                19, 0));

        attrValues.put("suggestionStripBackground", suggestionStripViewAttrs.getResourceId(
                17, 0));
    }

    /**
     * Both colours default to 0, and the key preview background resource id defaults to 0 when
     * undefined.
     */
    public static void loadMainKeyboardViewValues(final TypedArray mainKeyboardViewAttrs,
                                           final ArrayMap<String, Object> attrValues) {
        attrValues.put("gestureTrailColor",
                mainKeyboardViewAttrs.getColor(23, 0));
        attrValues.put("spacebarTextColor",
                mainKeyboardViewAttrs.getColor(56, 0));
        attrValues.put("keyPreviewBG",
                mainKeyboardViewAttrs.getResourceId(37, 0));
    }

    /**
     * Unlike the other loaders, two colours here fall back to fixed values with a full alpha byte,
     * so the emoji container and functional areas stay opaque when a style omits them. The tab
     * label colour list may be null when undefined, and the category icon style is stored as a raw
     * int.
     */
    public static void loadEmojiPalettesViewValues(final TypedArray emojiPalettesViewAttrs,
                                            final ArrayMap<String, Object> attrValues) {
        attrValues.put("emojiTabLabelColor",
                emojiPalettesViewAttrs.getColorStateList(9));
        attrValues.put("emojiBaseContainerColor",
                emojiPalettesViewAttrs.getColor(0, 0xFFE5E7E7));
        attrValues.put("emojiFunctionalColor", emojiPalettesViewAttrs.getColor(
                6, 0xFFFFFFFF));
        attrValues.put("emojiCategoryIconStyle",
                emojiPalettesViewAttrs.getInt(4, 0));
        attrValues.put("emojiBottomgBgColor",
                emojiPalettesViewAttrs.getColor(3, 0));
        attrValues.put("emojiBottomIconNormalColor",
                emojiPalettesViewAttrs.getColor(2, 0));
        attrValues.put("emojiBottomBtnPressedBgColor", emojiPalettesViewAttrs.getColor(
                1, 0));
        attrValues.put("emojiBottomIconNormalColor",
                emojiPalettesViewAttrs.getColor(2, 0));
        attrValues.put("emojiDeleteKeyIcon",
                emojiPalettesViewAttrs.getResourceId(5, 0));
    }
}

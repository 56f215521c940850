/*
 * Builds a fixed map once, when the class loads, from each known attribute name to the resource
 * name that toResourceName derives for it. Lookups are then plain map reads. Only names listed in
 * ATTRS are known, so any other attribute gives false from containsKey and null from
 * getResourceName.
 */
package com.bralerix.keyboardtheme.installedapk;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The names under which a theme APK (or a pack) holds the keyboard's theme attributes. The table is
 * the plainest form: each attribute the keyboard reads maps to its lower_snake_case resource name.
 */
public final class ApkThemeCompat {
    /**
     * Keys are matched exactly and case-sensitively; the android_background entry passes through
     * conversion unchanged.
     */
    private static final String[] ATTRS = {
            "android_background", "colorAutoCorrect", "colorSuggested", "colorTypedWord",
            "emojiBaseContainerColor", "emojiBottomBtnPressedBgColor", "emojiBottomIconNormalColor",
            "emojiBottomgBgColor", "emojiCategoryIconStyle", "emojiDeleteKeyIcon", "emojiFunctionalColor",
            "emojiTabLabelColor", "flatDeleteKeyBackground", "flatKeyboardDivider", "gestureTrailColor",
            "iconAlphabet", "keyBackground", "keyBackground_InMoreKeysKeyboardView", "keyHintLabelColor",
            "keyHintLetterColor", "keyPreviewBG", "keyPreviewTextColor", "keyShiftedLetterHintActivatedColor",
            "keyShiftedLetterHintInactivatedColor", "keyTextColor", "keyTextInactivatedColor",
            "keyTextShadowColor", "keyTypeface", "keyboardBackground", "keyboardBackgroundVideo",
            "moreKeysKeyboardKeyTextColor", "spacebarTextColor", "suggestionMenuButton", "suggestionMenuHide",
            "suggestionMenuKeyBackground", "suggestionMenuTheme", "suggestionVoiceButton",
            "suggestionStickerButton", "suggestionMainMenuBack", "suggestionStripBackground",
            "topBarReplaceTexting",
    };
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        for (String attr : ATTRS) {
            // The map is filled only here in the static block and never written afterwards.
            NAMES.put(attr, toResourceName(attr));
        }
    }

    private ApkThemeCompat() {
    }

    public static boolean containsKey(String attr) {
        return NAMES.containsKey(attr);
    }

    /** The resource name for attr, or null when the keyboard reads no such attribute. */
    public static String getResourceName(String attr) {
        return NAMES.get(attr);
    }

    static String toResourceName(String attr) {
        StringBuilder sb = new StringBuilder();
        for (char c : attr.toCharArray()) {
            if (Character.isUpperCase(c)) {
                // The length check stops a leading capital from producing a leading underscore.
                if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '_') {
                    sb.append('_');
                }
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        // Locale.ROOT keeps the result the same whatever the device locale.
        return sb.toString().toLowerCase(Locale.ROOT);
    }
}

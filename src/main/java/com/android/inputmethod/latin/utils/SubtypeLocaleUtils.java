/*
 * Builds the extra-value string of added subtypes and display names for locale strings. The extra
 * value is a comma-separated list of key=value entries and bare flags. A layout counts as
 * ASCII-capable when it is one of the shared additional layouts, "bepo" or "telex".
 */
package com.android.inputmethod.latin.utils;

import android.text.TextUtils;

import com.android.inputmethod.latin.app.utils.LocaleUtils;

import java.util.Locale;

/** Names and extra values of keyboard subtypes. */
public final class SubtypeLocaleUtils {
    public static final String KEYBOARD_LAYOUT_SET = "KeyboardLayoutSet";
    public static final String ASCII_CAPABLE = "AsciiCapable";
    public static final String IS_ADDITIONAL_SUBTYPE = "isAdditionalSubtype";
    /** Layouts a user may choose for any Latin-script language. */
    private static final String[] ADDITIONAL_LAYOUTS = {"qwerty", "qwertz", "azerty", "dvorak", "colemak"};

    private SubtypeLocaleUtils() {
    }

    /** "KeyboardLayoutSet=<layout>,AsciiCapable,isAdditionalSubtype" (AsciiCapable for Latin layouts). */
    public static String getAdditionalSubtypeExtraValue(String localeString, String keyboardLayoutSetName) {
        // Example: ("fr", "azerty") gives
        // "KeyboardLayoutSet=azerty,AsciiCapable,isAdditionalSubtype". A layout outside the known
        // set leaves out AsciiCapable.
        StringBuilder sb = new StringBuilder(KEYBOARD_LAYOUT_SET).append('=').append(keyboardLayoutSetName);
        if (isAsciiCapableLayout(keyboardLayoutSetName)) {
            sb.append(',').append(ASCII_CAPABLE);
        }
        return sb.append(',').append(IS_ADDITIONAL_SUBTYPE).toString();
    }

    private static boolean isAsciiCapableLayout(String layout) {
        for (String l : ADDITIONAL_LAYOUTS) {
            if (l.equals(layout)) return true;
        }
        return "bepo".equals(layout) || "telex".equals(layout);
    }

    /** The subtype's language as named in the system language, e.g. "French (Canada)". */
    public static String getSubtypeDisplayName(String localeString) {
        if (TextUtils.isEmpty(localeString)) {
            return "";
        }
        Locale locale = LocaleUtils.stringToLocale(localeString);
        // The name is given in the default locale's language, where it may start in lower case,
        // e.g. "français", hence the capitalization below.
        String name = locale.getDisplayName(Locale.getDefault());
        // An empty display name falls back to the raw locale string.
        return name.isEmpty() ? localeString : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    /** Layouts the language can be typed with besides its own. */
    public static String[] getLocaleSupportAdditionalLayouts(String localeString) {
        // Returns a copy so callers cannot change the shared array. The result is the same for
        // every locale.
        return ADDITIONAL_LAYOUTS.clone();
    }
}

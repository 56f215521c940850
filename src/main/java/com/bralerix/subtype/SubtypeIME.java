/*
 * Holds a subtype's locale string, layout set, extra value and additional flag, and derives
 * display text from them. The Locale is parsed from the string on every call rather than cached.
 * Language names use the locale's own display language, with the first code point upper-cased.
 * Equality and hashing use only the locale string and layout set, so subtypes that differ only in
 * extra value or additional flag are the same entry in sets and maps.
 */
package com.bralerix.subtype;

import android.graphics.Paint;
import android.text.TextUtils;

import com.android.inputmethod.latin.app.utils.LocaleUtils;

import java.util.Locale;

/**
 * One input language of the keyboard: a locale ("en_US"), the key layout set ("qwerty") and the
 * extra value of the input method subtype ("KeyboardLayoutSet=qwerty,AsciiCapable"). An
 * additional subtype is one the user added with a layout of their choice.
 */
public class SubtypeIME {
    private final String mLocaleStr;
    private final String mLayoutSet;
    private final String mExtraValue;
    private final boolean mIsAdditional;

    public SubtypeIME(String localeStr, String layoutSet, String extraValue, boolean isAdditional) {
        mLocaleStr = localeStr;
        mLayoutSet = layoutSet;
        // Null is stored as empty, so getExtraValue never returns null.
        mExtraValue = extraValue == null ? "" : extraValue;
        mIsAdditional = isAdditional;
    }

    public String getLocaleStr() {
        return mLocaleStr;
    }

    public Locale getLocale() {
        return LocaleUtils.stringToLocale(mLocaleStr);
    }

    public String getLayoutSet() {
        return mLayoutSet;
    }

    public String getExtraValue() {
        return mExtraValue;
    }

    public boolean isAdditional() {
        return mIsAdditional;
    }

    /** The language as named in itself, e.g. "Français (Canada)". */
    /** Whether the layout types ASCII letters (extra value "AsciiCapable"). */
    public boolean isAsciiCapable() {
        // This is a substring test: any extra value containing "AsciiCapable" counts, wherever it
        // sits in the comma-separated list.
        return mExtraValue != null && mExtraValue.contains("AsciiCapable");
    }

    public String getLangName() {
        Locale locale = getLocale();
        // The locale names itself, so the result does not depend on the device language.
        return capitalize(locale.getDisplayName(locale), locale);
    }

    /** The chosen layout of an additional subtype, e.g. "Bepo"; empty for a built-in one. */
    public String getLayoutName() {
        // Capitalizing with Locale.ROOT keeps the result, for example "bepo" to "Bepo",
        // independent of the user's locale rules.
        return mIsAdditional && !TextUtils.isEmpty(mLayoutSet) ? capitalize(mLayoutSet, Locale.ROOT) : "";
    }

    /**
     * The language for the space bar within the width: the full name, else the language alone,
     * else its upper-case code.
     */
    public String getLanguage(int maxWidth, Paint paint) {
        Locale locale = getLocale();
        String full = getLangName();
        // Each step is measured with the given paint. For example, if "English (United States)" is
        // too wide, "English" is tried next, and then "EN" is returned without measuring.
        if (paint.measureText(full) <= maxWidth) {
            return full;
        }
        String language = capitalize(locale.getDisplayLanguage(locale), locale);
        if (paint.measureText(language) <= maxWidth) {
            return language;
        }
        return locale.getLanguage().toUpperCase(Locale.ROOT);
    }

    private static String capitalize(String s, Locale locale) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // offsetByCodePoints keeps a surrogate pair together, so a first character outside the BMP
        // is upper-cased whole rather than split.
        int end = s.offsetByCodePoints(0, 1);
        return s.substring(0, end).toUpperCase(locale) + s.substring(end);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SubtypeIME)) {
            return false;
        }
        SubtypeIME other = (SubtypeIME) o;
        return TextUtils.equals(mLocaleStr, other.mLocaleStr) && TextUtils.equals(mLayoutSet, other.mLayoutSet);
    }

    @Override
    public int hashCode() {
        // Matches equals: only the two compared fields are combined, and a null field hashes as 0.
        return (mLocaleStr == null ? 0 : mLocaleStr.hashCode()) * 31 + (mLayoutSet == null ? 0 : mLayoutSet.hashCode());
    }

    @Override
    public String toString() {
        return mLocaleStr + ":" + mLayoutSet;
    }
}

/*
 * Converts between SubtypeIME objects and one semicolon-separated preference string.
 * createAdditionalSubtypesArray parses that string. The two createPrefSubtypes overloads build it,
 * one from subtype objects and one by joining entries that are already formatted. Every created
 * subtype passes true as the last constructor argument.
 */
package com.android.inputmethod.latin.utils;

import android.text.TextUtils;

import com.bralerix.subtype.SubtypeIME;

/**
 * Additional subtypes and their preference string "locale:layout[:extra];…", the same form as the
 * predefined_subtypes array.
 */
public final class AdditionalSubtypeUtils {
    private static final String PREF_SUBTYPE_SEPARATOR = ";";
    private static final String LOCALE_AND_LAYOUT_SEPARATOR = ":";

    private AdditionalSubtypeUtils() {
    }

    public static SubtypeIME createAdditionalSubtype(String localeString, String keyboardLayoutSetName, String extraValue) {
        return new SubtypeIME(localeString, keyboardLayoutSetName, extraValue, true);
    }

    public static String createPrefSubtypes(SubtypeIME[] subtypes) {
        if (subtypes == null || subtypes.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (SubtypeIME subtype : subtypes) {
            if (sb.length() > 0) sb.append(PREF_SUBTYPE_SEPARATOR);
            // Writes only "locale:layout", e.g. "fr:azerty", so reading the string back gives a
            // null extra value.
            sb.append(subtype.getLocaleStr()).append(LOCALE_AND_LAYOUT_SEPARATOR).append(subtype.getLayoutSet());
        }
        return sb.toString();
    }

    public static String createPrefSubtypes(String[] prefSubtypes) {
        if (prefSubtypes == null || prefSubtypes.length == 0) {
            return "";
        }
        return TextUtils.join(PREF_SUBTYPE_SEPARATOR, prefSubtypes);
    }

    /** The subtypes of a preference string "locale:layout[:extra];…"; malformed entries are skipped. */
    public static SubtypeIME[] createAdditionalSubtypesArray(String prefSubtypes) {
        if (TextUtils.isEmpty(prefSubtypes)) {
            return new SubtypeIME[0];
        }
        java.util.List<SubtypeIME> list = new java.util.ArrayList<>();
        // split drops trailing empty strings, so "en_US:qwerty;" yields one entry.
        for (String pref : prefSubtypes.split(PREF_SUBTYPE_SEPARATOR)) {
            String[] parts = pref.split(LOCALE_AND_LAYOUT_SEPARATOR);
            // Entries with no colon or an empty part are dropped; for example, both ":qwerty" and
            // "en_US" are skipped. Anything after a third colon is ignored.
            if (parts.length >= 2 && !parts[0].isEmpty() && !parts[1].isEmpty()) {
                list.add(createAdditionalSubtype(parts[0], parts[1], parts.length > 2 ? parts[2] : null));
            }
        }
        return list.toArray(new SubtypeIME[0]);
    }
}

/*
 * Hands out one history dictionary and one blocking dictionary per locale and caches them for the
 * whole process, so every caller writes through the same object.
 */
package com.android.inputmethod.core.dictionary.internal.user;

import android.content.Context;

import com.android.inputmethod.core.dictionary.internal.ExpandableBinaryDictionary;
import com.android.inputmethod.latin.app.utils.LocaleUtils;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/** One typing-history and one blocked-words dictionary per locale, shared by all who ask. */
public final class PersonalizationHelper {
    /**
     * Keyed by "<kind>_<locale>", which is also the dictionary's file name.
     */
    private static final ConcurrentHashMap<String, ExpandableBinaryDictionary> DICTS = new ConcurrentHashMap<>();

    private PersonalizationHelper() {
    }

    private static ExpandableBinaryDictionary get(Context context, Locale locale, String type) {
        // computeIfAbsent creates each dictionary only once, even when callers race. It uses the
        // first caller's context, and later callers get the cached object.
        return DICTS.computeIfAbsent(type + "_" + locale,
                name -> new ExpandableBinaryDictionary(context, name, locale, type));
    }

    public static ExpandableBinaryDictionary getUserHistoryDictionary(Context context, Locale locale) {
        return get(context, locale, "history");
    }

    public static ExpandableBinaryDictionary getUserHistoryDictionary(Context context, String localeString) {
        // The string is turned into a Locale first, so "en_US" and Locale.US map to the same
        // cached dictionary.
        return getUserHistoryDictionary(context, LocaleUtils.stringToLocale(localeString));
    }

    public static ExpandableBinaryDictionary getUserBlockingDictionary(Context context, Locale locale) {
        return get(context, locale, "blocking");
    }
}

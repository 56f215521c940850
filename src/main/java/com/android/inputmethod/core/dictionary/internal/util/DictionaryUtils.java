/*
 * Summarizes and queries a map from dictionary kind to dictionary. One method joins every entry
 * into a space-separated "kind:available" string. The other asks each dictionary in turn whether
 * it holds a word, skips the "blocking" entry and stops at the first hit. Both walk the map in its
 * own iteration order, so the order of the description and which dictionary answers first follow
 * the map passed in.
 */
package com.android.inputmethod.core.dictionary.internal.util;

import com.android.inputmethod.core.dictionary.internal.BaseDictionary;

import java.util.Locale;
import java.util.Map;

/** Answers over all dictionaries of a locale. */
public final class DictionaryUtils {
    private DictionaryUtils() {
    }

    /** "main:true user:false …": each kind and whether it is usable. */
    public static String getDictionaryDescription(Map<String, BaseDictionary> dictionaries) {
        StringBuilder sb = new StringBuilder();
        // An empty map yields "". The space goes only between entries, so two entries give
        // "main:true user:false" with no trailing space.
        for (Map.Entry<String, BaseDictionary> e : dictionaries.entrySet()) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(e.getKey()).append(':').append(e.getValue().isAvailable());
        }
        return sb.toString();
    }

    /** Whether a dictionary other than the blocked words knows the word (also in lower case when asked). */
    public static boolean isValidWord(String word, Locale locale, Map<String, BaseDictionary> dictionaries,
            boolean ignoreCase) {
        if (word == null || word.isEmpty()) {
            return false;
        }
        // Lower-casing depends on the locale, so a null locale falls back to Locale.ROOT rather
        // than the device default. The lowered form is computed once per call, even when
        // ignoreCase is false.
        String lower = word.toLowerCase(locale == null ? Locale.ROOT : locale);
        for (Map.Entry<String, BaseDictionary> e : dictionaries.entrySet()) {
            // The "blocking" kind is never asked, so a word present only there counts as unknown.
            if ("blocking".equals(e.getKey())) {
                continue;
            }
            BaseDictionary dict = e.getValue();
            // The word as typed is tried first, and the lowered form only when ignoreCase is set.
            // So "Paris" with ignoreCase false matches only a dictionary holding "Paris".
            if (dict.isValidWord(word) || (ignoreCase && dict.isValidWord(lower))) {
                return true;
            }
        }
        return false;
    }
}

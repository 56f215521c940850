/*
 * Combines several dictionaries so callers treat them as one. Suggestions are gathered from each
 * member in turn. Frequency is the maximum of all members, and validity and availability are true
 * when any member agrees. close closes every member.
 */
package com.android.inputmethod.core.dictionary.internal;

import com.android.inputmethod.core.engine.suggest.SuggestedWords.SuggestedWordInfo;
import com.nordara.inputmethod.ComposedData;
import com.nordara.inputmethod.NgramContext;
import com.nordara.inputmethod.SettingsValuesForSuggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/** Several dictionaries of one kind answering as one: suggestions of all, the best frequency of any. */
public class DictionaryCollection extends BaseDictionary {
    /**
     * Only filled in the constructor. A copy-on-write list lets concurrent calls iterate without
     * locking.
     */
    private final List<BaseDictionary> mDictionaries = new CopyOnWriteArrayList<>();

    public DictionaryCollection(String dictType, Locale locale, List<BaseDictionary> dictionaries) {
        super(dictType, locale);
        // A null list gives an empty collection, and null entries are skipped.
        if (dictionaries != null) {
            for (BaseDictionary d : dictionaries) {
                if (d != null) {
                    mDictionaries.add(d);
                }
            }
        }
    }

    @Override
    public ArrayList<SuggestedWordInfo> getSuggestions(ComposedData composedData, NgramContext ngramContext,
            long proximityInfoHandle, SettingsValuesForSuggestion settings, int sessionId, float weight,
            float[] languageWeight) {
        // Results are appended in member order, with no re-sorting and no removal of duplicates.
        // Members that return null add nothing.
        ArrayList<SuggestedWordInfo> all = new ArrayList<>();
        for (BaseDictionary d : mDictionaries) {
            ArrayList<SuggestedWordInfo> s = d.getSuggestions(composedData, ngramContext, proximityInfoHandle,
                    settings, sessionId, weight, languageWeight);
            if (s != null) {
                all.addAll(s);
            }
        }
        return all;
    }

    @Override
    public int getFrequency(String word) {
        // Starts at -1, so an empty collection or one where no member knows the word returns -1.
        // For example, member frequencies 5 and 12 give 12.
        int max = -1;
        for (BaseDictionary d : mDictionaries) {
            max = Math.max(max, d.getFrequency(word));
        }
        return max;
    }

    @Override
    public boolean isValidWord(String word) {
        // Asks each member's own isValidWord and stops at the first yes.
        for (BaseDictionary d : mDictionaries) {
            if (d.isValidWord(word)) {
                return true;
            }
        }
        return false;
    }

    /** Usable when one of its dictionaries is. */
    @Override
    public boolean isAvailable() {
        for (BaseDictionary d : mDictionaries) {
            if (d.isAvailable()) {
                return true;
            }
        }
        // A collection with no members is never available.
        return false;
    }

    @Override
    public void close() {
        for (BaseDictionary d : mDictionaries) {
            d.close();
        }
    }
}

package com.android.inputmethod.core.dictionary.internal;

import com.android.inputmethod.core.engine.suggest.SuggestedWords.SuggestedWordInfo;
import com.nordara.inputmethod.BinaryDictionary;
import com.nordara.inputmethod.ComposedData;
import com.nordara.inputmethod.NgramContext;
import com.nordara.inputmethod.SettingsValuesForSuggestion;
import com.nordara.inputmethod.SuggestedWords;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A binary dictionary's suggestions (BinaryDictionary.getSuggestions: next words after the previous
 * word, else the typed word's completions and near spellings), best first, each with its kind.
 */
final class DictionaryWords {
    private DictionaryWords() {
    }

    static ArrayList<SuggestedWordInfo> suggestions(BinaryDictionary dict, ComposedData composedData,
            NgramContext ngramContext, SettingsValuesForSuggestion settings, Locale locale, int max,
            BaseDictionary source) {
        ArrayList<SuggestedWordInfo> out = new ArrayList<>();
        String typed = composedData.mTypedWord.toLowerCase(locale);
        for (SuggestedWords.SuggestedWordInfo info : dict.getSuggestions(composedData, ngramContext, null, settings, 0, 1f, null)) {
            if (out.size() == max) {
                break;
            }
            // A typed word that starts with a capital gets its completions and corrections capitalized too.
            String word = !typed.isEmpty() && Character.isUpperCase(composedData.mTypedWord.codePointAt(0))
                    ? info.mWord.substring(0, 1).toUpperCase(locale) + info.mWord.substring(1) : info.mWord;
            int kind = typed.isEmpty() ? SuggestedWordInfo.KIND_PREDICTION
                    : word.equals(composedData.mTypedWord) ? SuggestedWordInfo.KIND_TYPED
                    : word.toLowerCase(locale).startsWith(typed) ? SuggestedWordInfo.KIND_COMPLETION
                    : SuggestedWordInfo.KIND_CORRECTION;
            out.add(new SuggestedWordInfo(word, "", info.mScore, kind, source, -1, -1));
        }
        return out;
    }
}

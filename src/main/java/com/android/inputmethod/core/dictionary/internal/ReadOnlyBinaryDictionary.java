/*
 * Serves words from a dictionary file, or from a byte range within one, that is opened once in the
 * constructor and kept until close. Suggestions go through DictionaryWords, limited to
 * MAX_SUGGESTIONS and tagged with this dictionary as their source. Frequency, validity and
 * availability checks are passed straight to the native dictionary.
 */
package com.android.inputmethod.core.dictionary.internal;

import com.android.inputmethod.core.engine.suggest.SuggestedWords.SuggestedWordInfo;
import com.nordara.inputmethod.BinaryDictionary;
import com.nordara.inputmethod.ComposedData;
import com.nordara.inputmethod.NgramContext;
import com.nordara.inputmethod.SettingsValuesForSuggestion;

import java.util.ArrayList;
import java.util.Locale;

/** A dictionary file (or a part of one, from offset for length) opened read-only. */
public class ReadOnlyBinaryDictionary extends BaseDictionary {
    /**
     * Also the limit that ExpandableBinaryDictionary uses, so both kinds of dictionary return at
     * most 18 words.
     */
    static final int MAX_SUGGESTIONS = 18;

    private final BinaryDictionary mBinaryDictionary;

    public ReadOnlyBinaryDictionary(String filename, long offset, long length, boolean useFullEditDistance,
            Locale locale, String dictType) {
        super(dictType, locale);
        // The native dictionary is opened here, once; offset and length choose the byte range of
        // the file that it reads.
        mBinaryDictionary = new BinaryDictionary(filename, offset, length, useFullEditDistance, locale, false);
    }

    @Override
    public ArrayList<SuggestedWordInfo> getSuggestions(ComposedData composedData, NgramContext ngramContext,
            long proximityInfoHandle, SettingsValuesForSuggestion settings, int sessionId, float weight,
            float[] languageWeight) {
        // Passing this as the source lets each returned word tell which dictionary it came from.
        return DictionaryWords.suggestions(mBinaryDictionary, composedData, ngramContext, settings, mLocale, MAX_SUGGESTIONS,
                this);
    }

    @Override
    public int getFrequency(String word) {
        return mBinaryDictionary.getFrequency(word);
    }

    @Override
    public boolean isValidWord(String word) {
        return mBinaryDictionary.isValidWord(word);
    }

    @Override
    public boolean isAvailable() {
        return mBinaryDictionary.isAvailable();
    }

    @Override
    public void close() {
        // The field keeps its reference after closing.
        mBinaryDictionary.close();
    }
}

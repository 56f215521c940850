/*
 * Base type of every dictionary here. By default it has no words: it returns no suggestions,
 * frequency -1 and is not available. Subclasses override the lookups. The older getSuggestions
 * form turns its arguments into the newer call's arguments.
 */
package com.android.inputmethod.core.dictionary.internal;

import com.android.inputmethod.core.engine.suggest.SuggestedWords.SuggestedWordInfo;
import com.android.inputmethod.keyboard.ProximityInfo;
import com.android.inputmethod.latin.WordComposer;
import com.nordara.inputmethod.ComposedData;
import com.nordara.inputmethod.Dictionary;
import com.nordara.inputmethod.NgramContext;
import com.nordara.inputmethod.SettingsValuesForSuggestion;

import java.util.ArrayList;
import java.util.Locale;

/** A dictionary the keyboard suggests from. Kinds without words of their own give no suggestions. */
public class BaseDictionary extends Dictionary {
    /** Suggestions that come from the keyboard itself, e.g. punctuation. */
    public static final BaseDictionary DICTIONARY_HARDCODED = new BaseDictionary("hardcoded");
    /** The suggestions an editor kept on a word the cursor came back to. */
    public static final BaseDictionary DICTIONARY_RESUMED = new BaseDictionary("resumed");
    public static final String TYPE_MAIN = "main";

    /**
     * May be null, as with the two shared instances above.
     */
    protected final Locale mLocale;

    public BaseDictionary(String dictType) {
        this(dictType, null);
    }

    public BaseDictionary(String dictType, Locale locale) {
        super(dictType);
        mLocale = locale;
    }

    public Locale getLocale() {
        return mLocale;
    }

    /** Words for what is typed after the previous words, best first; null when this kind has none. */
    public ArrayList<SuggestedWordInfo> getSuggestions(ComposedData composedData, NgramContext ngramContext,
            long proximityInfoHandle, SettingsValuesForSuggestion settings, int sessionId, float weight,
            float[] languageWeight) {
        // Null, rather than an empty list, tells callers this kind has no words.
        return null;
    }

    /** The older engine's call: the composer's typed word after the previous word. */
    public ArrayList<SuggestedWordInfo> getSuggestions(WordComposer composer, String prevWord,
            ProximityInfo proximityInfo, boolean blockOffensiveWords, int[] additionalFeaturesOptions) {
        // A null previous word becomes the beginning of a sentence. A null proximity info becomes
        // handle 0. Session 0, weight 1 and a language weight of -1 are fixed.
        return getSuggestions(new ComposedData(composer.getTypedWord(), false),
                prevWord == null ? NgramContext.BEGINNING_OF_SENTENCE : new NgramContext(prevWord),
                proximityInfo == null ? 0 : proximityInfo.getNativeProximityInfo(),
                new SettingsValuesForSuggestion(blockOffensiveWords), 0, 1f, new float[]{-1f});
    }

    public int getFrequency(String word) {
        // -1 means the word is unknown, so isValidWord is false.
        return -1;
    }

    public boolean isValidWord(String word) {
        return getFrequency(word) >= 0;
    }

    public boolean isAvailable() {
        return false;
    }

    public void close() {
    }

    @Override
    public String toString() {
        // For example, a "main" dictionary for Locale.US prints "main/en_US", and one without a
        // locale prints just "main".
        return mDictType + (mLocale == null ? "" : "/" + mLocale);
    }
}

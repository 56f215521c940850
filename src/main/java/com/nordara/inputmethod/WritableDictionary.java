/*
 * Declares an editable word store with four groups of operations. It looks up words, frequencies,
 * n-grams and suggestions, and changes unigram and n-gram entries. It also maintains the stored
 * data through corruption checks, format migration, garbage collection and flushing. Suggestions
 * combine the typed text, the preceding words, the keyboard size and settings, all given as this
 * package's types.
 */
package com.nordara.inputmethod;

import com.nordara.inputmethod.keyboard.ProximityInfo;

import java.util.ArrayList;

/**
 * A dictionary of words with probabilities and n-gram (previous words -> word) entries that can be
 * read, changed and written back to its file.
 */
public interface WritableDictionary {
    boolean isValidWord(String word);

    int getFrequency(String word);

    int getMaxFrequencyOfExactMatches(String word);

    /**
     * Returns SuggestedWordInfo items; the session id, input boost and language weights are passed
     * in by the caller.
     */
    ArrayList<SuggestedWords.SuggestedWordInfo> getSuggestions(ComposedData composedData, NgramContext ngramContext,
            ProximityInfo proximityInfo, SettingsValuesForSuggestion settingsValuesForSuggestion, int sessionId,
            float inputBoost, float[] languageWeightArray);

    boolean isValidNgram(NgramContext ngramContext, String word);

    boolean addNgramEntry(NgramContext ngramContext, String word, int probability, int timestamp);

    boolean addUnigramEntry(String word, String shortcutTarget, int probability, boolean isNotAWord,
            boolean isPossiblyOffensive, boolean isBeginningOfSentence, int timestamp, int shortcutProbability);

    boolean shouldAutoCommit(SuggestedWords.SuggestedWordInfo candidate);

    boolean removeUnigramEntry(String word);

    boolean updateEntriesForWordWithNgramContext(NgramContext ngramContext, String word, boolean isValidWord,
            int count, int timestamp);

    boolean isCorrupted();

    boolean migrateTo(int newFormatVersion);

    boolean needsToRunGC(boolean mindsBlockByGC);

    boolean isAvailable();

    void close();

    boolean flushWithGCIfHasUpdated();

    void flush();

    void flushWithGC();

    String getDictName();

    long getDictSize();

    int getFormatVersion();

    long getNativeBinaryDictionary();
}

package com.android.inputmethod.core.engine;

import android.content.Context;

import com.android.inputmethod.core.dictionary.DictionaryFacilitator;
import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.android.inputmethod.core.engine.suggest.SuggestedWords.SuggestedWordInfo;
import com.android.inputmethod.core.engine.suggest.SuggestionResults;
import com.android.inputmethod.keyboard.ProximityInfo;
import com.nordara.inputmethod.ComposedData;
import com.nordara.inputmethod.NgramContext;
import com.nordara.inputmethod.SettingsValuesForSuggestion;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The word engine of the keyboard: keeps the dictionaries of the typing language (through the
 * DictionaryFacilitator) and gives the suggestions for what is typed.
 */
public class InputEngine {
    private Locale mLocale = Locale.US;
    private DictionaryFacilitator mDictionaryFacilitator;
    private Context mContext;
    private final InputSettings mSettings = new InputSettings();

    public Locale getLocale() {
        return mLocale;
    }

    public DictionaryFacilitator getDictionaryFacilitator() {
        return mDictionaryFacilitator;
    }

    /** Input starts in the locale: its dictionaries are (re)loaded in the background when the locale is new. */
    public void onStartInput(Context context, Locale locale) {
        Context app = context.getApplicationContext();
        if (mDictionaryFacilitator == null || mContext != app) {
            if (mDictionaryFacilitator != null) {
                mDictionaryFacilitator.close();
            }
            mContext = app;
            mDictionaryFacilitator = new DictionaryFacilitator(app);
            mLocale = locale;
            mDictionaryFacilitator.onCreate(locale, mSettings);
        } else {
            onLocaleChanged(locale);
        }
    }

    /** The subtype's language changed: the engine works in the new locale from now on. */
    public void onLocaleChanged(Locale locale) {
        if (locale != null) {
            mLocale = locale;
            if (mDictionaryFacilitator != null) {
                mDictionaryFacilitator.onLocaleChanged(locale);
            }
        }
    }

    /** A word was typed to its end: the typing history learns it after the previous word. */
    public void addToUserHistoryDictionary(String word, String prevWord) {
        if (mDictionaryFacilitator == null || word == null || word.isEmpty()) {
            return;
        }
        com.android.inputmethod.core.dictionary.internal.BaseDictionary history =
                mDictionaryFacilitator.getDictionary("history");
        if (history instanceof com.android.inputmethod.core.dictionary.internal.ExpandableBinaryDictionary) {
            NgramContext ngram = prevWord == null || prevWord.isEmpty()
                    ? NgramContext.BEGINNING_OF_SENTENCE : new NgramContext(prevWord);
            ((com.android.inputmethod.core.dictionary.internal.ExpandableBinaryDictionary) history)
                    .addToHistory(ngram, word, (int) (System.currentTimeMillis() / 1000));
        }
    }

    /** The suggestions for the typed word after the previous word (null at the start of a sentence). */
    public SuggestedWords getSuggestedWords(String typedWord, String prevWord, int keyboardWidth, int keyboardHeight) {
        if (mDictionaryFacilitator == null || typedWord == null || typedWord.isEmpty()) {
            return SuggestedWords.EMPTY;
        }
        NgramContext ngram = prevWord == null || prevWord.isEmpty()
                ? NgramContext.BEGINNING_OF_SENTENCE : new NgramContext(prevWord);
        SuggestionResults results = mDictionaryFacilitator.getSuggestionResultsNew(
                new ComposedData(typedWord, false), new InputContext(ngram),
                new ProximityInfo(keyboardWidth, keyboardHeight), new SettingsValuesForSuggestion(true), 0);
        ArrayList<SuggestedWordInfo> words = new ArrayList<>(results);
        boolean typedWordValid = mDictionaryFacilitator.isValidWord(typedWord);
        return new SuggestedWords(words, typedWordValid, false, false, false, false);
    }
}

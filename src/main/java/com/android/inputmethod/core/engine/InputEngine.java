/*
 * Sits between the keyboard's input logic and a DictionaryFacilitator that owns the dictionaries
 * of the current locale. onStartInput must run first: until then the facilitator is null, and
 * every query answers empty or false, or does nothing. Lookups go through the facilitator. Writes
 * (typing history, user words) need a dictionary of the named kind that is an
 * ExpandableBinaryDictionary. getInputContext builds the previous-word context that both
 * getSuggestedWords and history learning take. Suggestion settings come from the SettingService,
 * looked up again on each call.
 */
package com.android.inputmethod.core.engine;

import android.content.Context;

import com.android.inputmethod.core.dictionary.DictionaryFacilitator;
import com.android.inputmethod.core.dictionary.internal.BaseDictionary;
import com.android.inputmethod.core.dictionary.internal.ExpandableBinaryDictionary;
import com.android.inputmethod.latin.LastComposedWord;
import com.android.inputmethod.latin.WordComposer;
import com.bralerix.inputmethod.keyboard.input.RichInputConnection;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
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
    /**
     * Starts as Locale.US until onStartInput or onLocaleChanged sets it. getSuggestedWords uses it
     * to lower-case the correction before reading its frequency.
     */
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
        // A new facilitator is built only on the first start or when the application context
        // object differs. The old one is closed first so its dictionaries are released. Otherwise
        // the existing facilitator is kept and only the locale is passed on.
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
        // A null locale is ignored: the current locale and dictionaries stay as they were.
        if (locale != null) {
            mLocale = locale;
            if (mDictionaryFacilitator != null) {
                mDictionaryFacilitator.onLocaleChanged(locale);
            }
        }
    }

    /**
     * The same probability is given to every word the user adds, whatever shortcut is passed.
     */
    private static final int USER_WORD_PROBABILITY = 250;

    /** The words before the one being typed, read from the editor (the typed word is the last one there). */
    public InputContext getInputContext(WordComposer composer, LastComposedWord lastComposedWord,
                                        RichInputConnection connection) {
        SettingService settings = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // With no connection there is no previous word. While a word is being composed the second
        // word back is asked for, otherwise the first. Finding no word gives the
        // beginning-of-sentence context.
        String prevWord = connection == null ? null
                : connection.getNthPreviousWord(settings.getWordSeparators(), composer.isComposingWord() ? 2 : 1);
        return new InputContext(prevWord == null ? NgramContext.BEGINNING_OF_SENTENCE : new NgramContext(prevWord));
    }

    private ExpandableBinaryDictionary getWritable(String type) {
        // Null when no facilitator exists yet, or when the kind's dictionary is missing or not
        // writable. Callers then skip the write.
        BaseDictionary dictionary = mDictionaryFacilitator == null ? null : mDictionaryFacilitator.getDictionary(type);
        return dictionary instanceof ExpandableBinaryDictionary ? (ExpandableBinaryDictionary) dictionary : null;
    }

    /** A word was typed to its end: the typing history learns it after the context's previous word. */
    public boolean addToUserHistoryDictionary(String prevPrevWord, InputContext inputContext, String word,
                                              int commitEvent, WordComposer composer) {
        ExpandableBinaryDictionary history = getWritable("history");
        if (history == null || word == null || word.isEmpty()) {
            return false;
        }
        // Stores the word under the context for "history" with the current time in whole seconds,
        // e.g. 12,345 ms becomes 12. The boolean result is the dictionary's own answer.
        return history.addToHistory(inputContext.getNgram("history"), word, (int) (System.currentTimeMillis() / 1000));
    }

    /** A learned word was taken back (a reverted commit): the typing history forgets it. */
    public void removeFromUserHistoryDictionary(String previousWord, InputContext inputContext, String word,
                                                int event, WordComposer composer) {
        ExpandableBinaryDictionary history = getWritable("history");
        if (history != null && word != null && !word.isEmpty()) {
            // Removes the word from the history, whatever context it was learned after. An empty
            // word or a missing history dictionary does nothing.
            history.removeWord(word);
        }
    }

    /** The user added the word: it goes into the user dictionary. */
    public void addToUserDictionary(String word, String shortcut) {
        ExpandableBinaryDictionary user = getWritable("user");
        if (user != null && word != null && !word.isEmpty()) {
            user.addWord(word, USER_WORD_PROBABILITY);
        }
    }

    public boolean isUserDictionaryEnable() {
        // True only when a writable user dictionary is loaded, so it is false before onStartInput.
        return getWritable("user") != null;
    }

    /** A word of the language: known to the main or the user dictionary (not only learned from typing). */
    public boolean isValidWord(String word) {
        // Asks for the word's highest frequency across just the "main" and "user" kinds; any
        // frequency above zero counts. A new set of the two kinds is built on each call. Before
        // onStartInput the answer is false.
        return mDictionaryFacilitator != null && mDictionaryFacilitator.getMaxFrequencyDictKeys(word,
                new java.util.HashSet<>(java.util.Arrays.asList("main", "user"))) > 0;
    }

    /** The highest probability a word of the library has: an auto-correction's probability is read as a share of it. */
    private static final float MAX_PROBABILITY = 255f;

    /**
     * The suggestions for the word being composed after the context's words; while no word is
     * composed, the words that follow the previous one. A word no dictionary knows whose best
     * suggestion is a near spelling likely enough for the auto-correction setting will be
     * auto-corrected to it: the typed word comes first, the correction second.
     */
    public SuggestedWords getSuggestedWords(WordComposer composer, RichInputConnection connection,
                                            InputContext inputContext, ProximityInfo proximityInfo, int[] params,
                                            int level, int keyboardX) {
        String typedWord = composer.getTypedWord();
        // Before onStartInput there is nothing to ask, so the shared EMPTY result is returned.
        if (mDictionaryFacilitator == null) {
            return SuggestedWords.EMPTY;
        }
        SuggestionResults results = mDictionaryFacilitator.getSuggestionResultsNew(
                new ComposedData(typedWord, composer.isBatchMode()), inputContext,
                proximityInfo, new SettingsValuesForSuggestion(true), 0);
        // The results are copied into a list in their set order, best score first, so index 0
        // below is the top suggestion.
        ArrayList<SuggestedWordInfo> words = new ArrayList<>(results);
        // With nothing typed, the list is next-word predictions. It is returned as is and marked
        // as a prediction, with no auto-correction and no typed-word entry.
        if (typedWord.isEmpty()) {
            return new SuggestedWords(words, false, false, false, false, true);
        }
        // A valid typed word never auto-corrects and is not added to the list again.
        boolean typedWordValid = mDictionaryFacilitator.isValidWord(typedWord);
        // Auto-correction needs all of these: the typed word is unknown, the top entry is a
        // correction, correction is enabled, and its frequency share reaches the threshold.
        // Example: a correction at frequency 200 gives 200/255 ≈ 0.78, so a threshold of 0.5
        // corrects and a threshold of 0.8 does not.
        SettingService settings = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // An empty list leaves best null, which alone rules out auto-correction.
        SuggestedWordInfo best = words.isEmpty() ? null : words.get(0);
        // The correction's probability in its dictionary (as it is there, or in lower case when capitalized as typed).
        boolean willAutoCorrect = !typedWordValid && best != null && best.isKindOf(SuggestedWordInfo.KIND_CORRECTION)
                && settings.isCorrectEnabled() && Math.max(best.mSourceDict.getFrequency(best.mWord),
                best.mSourceDict.getFrequency(best.mWord.toLowerCase(mLocale))) / MAX_PROBABILITY
                >= settings.getAutoCorrectionThreshold();
        if (!typedWordValid) {
            // A word no dictionary knows is offered as typed: first when it will be corrected, else last.
            words.add(willAutoCorrect ? 0 : words.size(),
                    new SuggestedWordInfo(typedWord, "", 0, SuggestedWordInfo.KIND_TYPED, null, -1, -1));
        }
        // The punctuation, obsolete and prediction flags are always false on this path.
        return new SuggestedWords(words, typedWordValid, willAutoCorrect, false, false, false);
    }
}

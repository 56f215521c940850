/*
 * Keeps one group of dictionaries for the current locale, keyed by type strings such as "main",
 * "user", "history", "blocking" and "contacts", and routes suggestion, frequency and validity
 * lookups across them. onCreate and onLocaleChanged publish a fresh empty group first and then
 * fill it in a task on a background executor; the replaced group is closed on the same executor.
 * While loading runs, the suggestion and frequency lookups skip types that are not yet in the
 * group. The suggestion methods walk a fixed list of types in order, query each dictionary that is
 * present, and either merge or map the results, re-scoring user-history candidates on the way. The
 * main dictionary's load status is posted on the event bus, so observers learn whether it is
 * usable.
 */
package com.android.inputmethod.core.dictionary;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.inputmethod.core.dictionary.internal.BaseDictionary;
import com.android.inputmethod.core.dictionary.internal.DictionaryCollection;
import com.android.inputmethod.core.dictionary.internal.DictionaryFactory;
import com.android.inputmethod.core.dictionary.internal.ExpandableBinaryDictionary;
import com.android.inputmethod.core.dictionary.internal.ReadOnlyBinaryDictionary;
import com.android.inputmethod.core.dictionary.internal.UserBinaryDictionary;
import com.android.inputmethod.core.dictionary.internal.contact.ContactsBinaryDictionary;
import com.android.inputmethod.core.dictionary.internal.emoji.EmojiDictionary;
import com.android.inputmethod.core.dictionary.internal.emoji.EmojiDictionaryExtend;
import com.android.inputmethod.core.dictionary.internal.user.PersonalizationHelper;
import com.android.inputmethod.core.dictionary.internal.util.DictionaryUtils;
import com.android.inputmethod.core.engine.Engine;
import com.android.inputmethod.core.engine.InputContext;
import com.android.inputmethod.core.engine.InputSettings;
import com.android.inputmethod.core.engine.suggest.SuggestedWords.SuggestedWordInfo;
import com.android.inputmethod.core.engine.suggest.SuggestionResults;
import com.android.inputmethod.keyboard.ProximityInfo;
import com.android.inputmethod.latin.WordComposer;
import com.android.inputmethod.latin.analysis.PerformanceInfo;
import com.android.inputmethod.latin.annotations.UsedForNewEngine;
import com.android.inputmethod.latin.annotations.UsedForOldEngine;
import com.android.inputmethod.latin.app.AssetFileAddress;
import com.android.inputmethod.latin.app.utils.LocaleUtils;
import com.android.inputmethod.latin.hots.HotWordBinaryDictionary;
import com.android.inputmethod.latin.utils.AbTestUtils;
import com.nordara.inputmethod.ComposedData;
import com.nordara.inputmethod.Dictionary;
import com.nordara.inputmethod.NgramContext;
import com.nordara.inputmethod.SettingsValuesForSuggestion;
import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg;
import com.bralerix.utils.AsyncHelper;
import com.bralerix.utils.app.FileUtils2;
import com.bralerix.utils.app.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;

/**
 * Facilitates lookup into multiple dictionaries.
 */
public class DictionaryFacilitator {
    public static final String TAG = "DictionaryFacilitator";
    /**
     * The types queried for suggestions, in this order, which is also the order in which each
     * dictionary's candidates are added. "blocking" and the emoji types are not in the list, so
     * these loops never take candidates from them.
     */
    public static final String[] FOR_SUGGEST_DICTIONARY_TYPES = {
            "main", "contacts", "history", "user"
    };

    /**
     * The types whose status is posted as unavailable when a Chinese, Japanese or Korean locale
     * leaves the group without dictionaries.
     */
    String[] OBSERVABLE_DICTIONARY_TYPES = {"main"};

    private Context mContext;

    /**
     * Loading, resetting and closing all run here, off the caller's thread; initMainDictionary and
     * initUserDictionary are called only from tasks submitted to this executor.
     */
    private Executor mExecutor = AsyncHelper.THREAD_POOL_EXECUTOR;

    /**
     * Replaced by onCreate. initUserDictionary reads it while building a group to decide whether
     * to add a contacts dictionary.
     */
    private InputSettings mSettings = new InputSettings();

    /**
     * The live group. It is replaced as a whole rather than cleared, so a task that captured an
     * older group writes only into that group.
     */
    private DictionaryGroup mDictionaryGroup = new DictionaryGroup();
    /**
     * Trimmed, lowercased lines from the offensive-word file. initOffensiveWordSet fills it and
     * adjustSuggestionsByBlockingDict checks it.
     */
    private Set<String> mOffensiveWordSet = new HashSet<>();


    public DictionaryFacilitator(Context context) {
        // Only the application context is kept, so the dictionaries and background tasks hold no
        // reference to a shorter-lived component.
        mContext = context.getApplicationContext();
    }

    /**
     * Closes each dictionary of a detached group on the executor. An exception from one close is
     * swallowed, so the remaining dictionaries still close. A null group does nothing.
     */
    private void closeInternal(DictionaryGroup dictGroup) {
        if (dictGroup == null) {
            return;
        }
        mExecutor.execute(() -> {
            for (BaseDictionary dictionary : dictGroup.dictionaries.values()) {
                if (dictionary != null) {
                    try {
                        dictionary.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        });

    }

    /**
     * A null locale or the current locale returns without doing anything. The new empty group is
     * published before the old one is closed, so lookups that start after the swap reach the new
     * group rather than the one being closed.
     */
    private void initDictionary(Locale newLocale) {
        if (LogUtils.verbose(TAG)) Log.v(TAG, "initDictionary " + newLocale);
        if (newLocale == null || mDictionaryGroup.locale.equals(newLocale)) {
            return;
        }
        DictionaryGroup newDictionaryGroup = new DictionaryGroup(newLocale);
        DictionaryGroup oldDictionaryGroup = mDictionaryGroup;
        mDictionaryGroup = newDictionaryGroup;
        closeInternal(oldDictionaryGroup);
        // No dictionaries are loaded for Chinese, Japanese or Korean. Observers are told that each
        // observable type is unavailable, because a null dictionary is reported as not available.
        if (LocaleUtils.isZh(newLocale) || LocaleUtils.isJapan(newLocale) || LocaleUtils.isKorean(newLocale)) {
            for (String type : OBSERVABLE_DICTIONARY_TYPES) {
                notifyDictionaryStatus(type, null);
            }
            return;
        }
        // Main and then user dictionaries load in one task. Both write into the captured new
        // group, even if the locale changes again before the task runs.
        mExecutor.execute(() -> {
            initMainDictionary(newLocale, newDictionaryGroup);
            initUserDictionary(newLocale, newDictionaryGroup);
        });
    }

    @WorkerThread
    private void initMainDictionary(Locale locale, DictionaryGroup dictGroup) {
        if (LogUtils.verbose(TAG)) Log.v(TAG, "initMainDictionary " + locale);
        DictionaryCollection dict = DictionaryFactory.createMainDictionary(mContext, locale, false);
        // The collection is stored before the status event is posted, so an observer reacting to
        // the event already finds it in the group.
        dictGroup.put("main", dict);
        notifyDictionaryStatus("main", dict);
        if (LogUtils.verbose(TAG)) Log.v(TAG, "init main dictionary " + isDictionaryAvailable("main"));
        // An open failure is traced only when the manager reports a main dictionary for this
        // locale and engine type but the opened collection is unavailable. A locale that has no
        // main dictionary is not counted as a failure.
        if (DictionaryManager.getInstance(mContext).hasMainDictionary(locale, Engine.getDictEngineType(locale))) {
            if (dict != null && !dict.isAvailable()) {
                PerformanceInfo.getInstance().traceOpenMainDictionaryFailure();
            }
        }
    }

    private void notifyDictionaryStatus(String type, BaseDictionary dict) {
        // The availability flag is true only for a dictionary that is non-null and available.
        EventBus.getDefault().post(new EventMsg(24, new DictEvent(type, dict != null && dict.isAvailable())));
    }

    @WorkerThread
    private void initEmojiDictionary(Locale locale, DictionaryGroup dictGroup) {
        // Nothing is added when the locale has no emoji asset. Otherwise the dictionary reads the
        // byte range given by offset and length inside the asset's file.
        AssetFileAddress emojiDict = DictionaryFileHelper.getEmojiDictionary(mContext, locale);
        if (emojiDict != null) {
            BaseDictionary dict = new EmojiDictionary(mContext, emojiDict.filename, emojiDict.offset, emojiDict.length, false, locale, "main_emoji");
            dictGroup.put("main_emoji", dict);
            if (LogUtils.verbose(TAG)) Log.v(TAG, "init emoji dictionary " + dict.isAvailable());
        }
    }

    @WorkerThread
    private void initEmojiExtendDictionary(Locale locale, DictionaryGroup dictGroup) {
        // Added under "main_emoji_bigram" without any asset check.
        BaseDictionary dict = new EmojiDictionaryExtend(mContext, locale, "main_emoji_bigram");
        dictGroup.put("main_emoji_bigram", dict);
    }

    /**
     * Returns false, so the "main_emoji" checks in the suggestion loops skip that type whenever it
     * comes up.
     */
    public boolean needEmojiDict() {
        return false;
    }

    @WorkerThread
    private void initHotWordDictionary(Locale locale, DictionaryGroup dictGroup) {
        // A read-only "hot" dictionary is added only when the locale has a hot-word asset.
        // refreshHotDict later looks it up by the same key.
        AssetFileAddress hotWordDb = DictionaryFileHelper.getHotWordDictionary(mContext, locale);
        if (hotWordDb != null) {
            BaseDictionary dict = new ReadOnlyBinaryDictionary(hotWordDb.filename, hotWordDb.offset, hotWordDb.length, false, locale, "hot");
            dictGroup.put("hot", dict);
            if (LogUtils.verbose(TAG)) Log.v(TAG, "init hot word dictionary" + dict.isAvailable());
        }
    }

    @WorkerThread
    private void initUserDictionary(Locale locale, DictionaryGroup dictGroup) {
        // The engine check chooses between the Locale constructor and the locale-string
        // constructor. For example, Locale en_US is passed either as the object or as "en_US".
        BaseDictionary userDict = Engine.isKikaEngine() ? new UserBinaryDictionary(mContext, locale) : new UserBinaryDictionary(mContext, locale.toString());
        dictGroup.put("user", userDict);
        if (LogUtils.verbose(TAG))
            Log.v(TAG, "init user dictionary " + userDict.isAvailable());

        // History follows the same engine choice, while the blocking dictionary below always takes
        // the Locale itself.
        BaseDictionary userHistoryDict = Engine.isKikaEngine() ? PersonalizationHelper.getUserHistoryDictionary(mContext, locale) : PersonalizationHelper.getUserHistoryDictionary(mContext, locale.toString());
        dictGroup.put("history", userHistoryDict);
        if (LogUtils.verbose(TAG)) Log.v(TAG, "init user history dictionary " + userHistoryDict.isAvailable());

        BaseDictionary userBlockingDict = PersonalizationHelper.getUserBlockingDictionary(mContext, locale);
        dictGroup.put("blocking", userBlockingDict);
        if (LogUtils.verbose(TAG))
            Log.v(TAG, "init user blocking dictionary" + userBlockingDict.isAvailable());

        // Contacts are added only if the settings allow them when the group is built. A later
        // change to the setting takes effect on the next rebuild or on a non-main resetDictionary.
        if (mSettings.isContactDictEnable()) {
            BaseDictionary contactsDict = Engine.isKikaEngine() ? new ContactsBinaryDictionary(mContext, locale, "fakeName") : new ContactsBinaryDictionary(mContext, locale);
            dictGroup.put("contacts", contactsDict);
            if (LogUtils.verbose(TAG))
                Log.v(TAG, "init contact dictionary " + contactsDict.isAvailable());
        }
    }

    /**
     * Leaves an empty default group in place of the current one, so later lookups find no
     * dictionaries until a locale is loaded again.
     */
    public void close() {
        DictionaryGroup oldDictionaryGroup = mDictionaryGroup;
        mDictionaryGroup = new DictionaryGroup();
        closeInternal(oldDictionaryGroup);
    }

    /**
     * Returns whatever the current group holds for the type. This may be nothing while a
     * background load is still running.
     */
    public BaseDictionary getDictionary(String type) {
        return mDictionaryGroup.getDictionary(type);
    }

    public String getDictionaryInfo() {
        return DictionaryUtils.getDictionaryDescription(mDictionaryGroup.dictionaries);
    }

    /**
     * Queries each suggestion type with its own ngram context and returns a map from type to that
     * type's non-empty candidate list. Types that are missing or return nothing get no key.
     * History candidates are re-scored first unless the input is in batch mode. Every call gets a
     * threshold of 1.0f and shares one languageWeight array holding -1.0f.
     */
    @UsedForNewEngine
    public Map<String, ArrayList<SuggestedWordInfo>> getDictionarySuggestionResults(ComposedData composedData, InputContext inputContext, @NonNull long nativeProximityInfo, SettingsValuesForSuggestion settingsValuesForSuggestion, int sessionId) {
        float[] languageWeightArr = {-1.0f};
        ConcurrentHashMap<String, ArrayList<SuggestedWordInfo>> dictSumMap = new ConcurrentHashMap<String, ArrayList<SuggestedWordInfo>>();
        for (String dictName : FOR_SUGGEST_DICTIONARY_TYPES) { // all dicts except emoji dicts
            if (("main_emoji".equals(dictName) && !needEmojiDict()))
                continue;
            BaseDictionary dict = mDictionaryGroup.dictionaries.get(dictName);
            if (dict == null) {
                continue;
            }
            NgramContext ngramContext = inputContext.getNgram(dictName);
            ArrayList<SuggestedWordInfo> suggestions = dict.getSuggestions(composedData, ngramContext, nativeProximityInfo, settingsValuesForSuggestion, sessionId, 1.0f, languageWeightArr);
            if (suggestions == null || suggestions.size() == 0) continue;
            if ("history".equals(dictName) && !composedData.mIsBatchMode) {
                adjustUserHistorySuggestionsScore(dict, suggestions, ngramContext, composedData, false);
            }
            dictSumMap.put(dictName, suggestions);
        }
        return dictSumMap;
    }

    public Locale getLocale() {
        return mDictionaryGroup.locale;
    }

    /**
     * @param word word
     * @return the maximum frequency of all dictionaries for the given word
     */
    public int getMaxFrequency(String word) {
        return getMaxFrequencyDictKeys(word, mDictionaryGroup.dictionaries.keySet());
    }

    /**
     * Returns the largest frequency that any listed dictionary reports for the word. For example,
     * main 120 and user 80 gives 120. Keys absent from the group are skipped and a dictionary that
     * throws is ignored. The result is -1 for an empty or null word, or when no listed dictionary
     * reports more than -1.
     */
    public int getMaxFrequencyDictKeys(String word, Set<String> keys) {
        if (TextUtils.isEmpty(word)) {
            return -1;
        }
        int maxFreq = -1;
        ConcurrentHashMap<String, BaseDictionary> mDictionaryList = mDictionaryGroup.dictionaries;
        for (String key : keys) {
            BaseDictionary dict = mDictionaryList.get(key);
            if (dict == null) {
                continue;
            }
            try {
                int tempFreq = dict.getFrequency(word);
                if (tempFreq > maxFreq) {
                    maxFreq = tempFreq;
                }
            } catch (Exception e) {

            }
        }
        return maxFreq;
    }

    public InputSettings getSettings() {
        return mSettings;
    }

    /**
     * Old-engine path: adds the candidates of every present suggestion type to one
     * SuggestionResults in list order. A null list is skipped and no re-scoring is done.
     */
    @UsedForOldEngine
    public SuggestionResults getSuggestionResults(WordComposer composer, String prevWord, ProximityInfo proximityInfo, boolean blockOffensiveWords, int[] additionalFeaturesOptions) {
        final SuggestionResults suggestionResults = new SuggestionResults(18, false /* isBeginningOfSentence */, false);
        for (String dictType : FOR_SUGGEST_DICTIONARY_TYPES) {
            BaseDictionary dictionary = mDictionaryGroup.dictionaries.get(dictType);
            if (dictionary == null) continue;
            ArrayList<SuggestedWordInfo> suggestWordInfoList;
            suggestWordInfoList = dictionary.getSuggestions(composer, prevWord, proximityInfo, blockOffensiveWords, additionalFeaturesOptions);
            if (suggestWordInfoList == null) continue;
            suggestionResults.addAll(suggestWordInfoList);
        }
        return suggestionResults;
    }

    /**
     * New-engine path: like getDictionarySuggestionResults, but adds every candidate to one
     * SuggestionResults. The beginning-of-sentence flag comes from the general ngram context,
     * while each dictionary is queried with its own context. The native proximity pointer is read
     * once and reused for every call.
     */
    @UsedForNewEngine
    public SuggestionResults getSuggestionResultsNew(ComposedData composer, InputContext inputContext, @NonNull ProximityInfo proximityInfo, SettingsValuesForSuggestion settingsValuesForSuggestion, int sessionId) {
        final SuggestionResults suggestionResults = new SuggestionResults(18, inputContext.getNgram().isBeginningOfSentenceContext(), false /* firstSuggestionExceedsConfidenceThreshold */);
        long nativeProximityInfo = proximityInfo.getNativeProximityInfo();
        float[] languageWeightArr = {-1.0f};
        float autoCorrectionThreshold = 1.0f;

        boolean blockOffensiveWords = settingsValuesForSuggestion.mBlockPotentiallyOffensive;
        List<SuggestedWordInfo> blockSuggestions;
        // Blocking candidates are fetched with the same threshold and weight array before the
        // per-type loop.
        blockSuggestions = getBlockingSuggestions(composer, inputContext,
                proximityInfo, settingsValuesForSuggestion, sessionId, languageWeightArr,
                autoCorrectionThreshold);

        for (String dictName : FOR_SUGGEST_DICTIONARY_TYPES) { // all dicts except emoji dicts
            if (("main_emoji".equals(dictName) && !needEmojiDict()))
                continue;
            BaseDictionary dict = mDictionaryGroup.dictionaries.get(dictName);
            if (dict == null) {
                continue;
            }
            NgramContext ngramContext = inputContext.getNgram(dictName);
            ArrayList<SuggestedWordInfo> suggestions = dict.getSuggestions(composer, ngramContext, nativeProximityInfo, settingsValuesForSuggestion, sessionId, autoCorrectionThreshold, languageWeightArr);
            if (suggestions == null || suggestions.size() == 0) continue;
            if ("history".equals(dictName) && !composer.mIsBatchMode) {
                adjustUserHistorySuggestionsScore(dict, suggestions, ngramContext, composer, false);
            }
            suggestionResults.addAll(suggestions);
        }
        return suggestionResults;
    }

    public boolean hasMainDictionary() {
        BaseDictionary dictionary = mDictionaryGroup.getDictionary("main");
        return dictionary != null && dictionary.isAvailable();
    }

    /**
     * A type that is absent and a dictionary that is loaded but unavailable both count as
     * unavailable.
     */
    public boolean isDictionaryAvailable(String dictName) {
        BaseDictionary dictionary = mDictionaryGroup.getDictionary(dictName);
        return dictionary != null && dictionary.isAvailable();
    }

    public boolean isValidWord(String word) {
        return isValidWord(word, true);
    }

    /**
     * Settings are assigned before loading because initUserDictionary reads them. Calling again
     * with the current locale replaces only the settings and keeps the group.
     */
    public void onCreate(Locale locale, InputSettings inputSettings) {
        mSettings = inputSettings;
        initDictionary(locale);
    }

    public void onLocaleChanged(Locale locale) {
        initDictionary(locale);
    }

    /**
     * Marks the "hot" dictionary for reload. Does nothing when the group holds no hot dictionary.
     */
    public void refreshHotDict() {
        ExpandableBinaryDictionary dictionary = (HotWordBinaryDictionary) mDictionaryGroup.getDictionary("hot");
        if (dictionary != null) {
            dictionary.setRequiresReload();
        }
    }

    public void resetDictionary(@NonNull String dictionaryType, String dictionaryFileName) {
        handleResetDictionary(dictionaryType, dictionaryFileName);
    }

    public void resetDictionary(@NonNull String dictionaryType) {
        // An empty file name means no file is deleted before the reload.
        handleResetDictionary(dictionaryType, "");
    }

    /**
     * Captures the current group and locale before queuing, so the delete and reload on the
     * executor target that group. "main" rebuilds only the main dictionary; any other type
     * rebuilds the user-side set of user, history, blocking and, if enabled, contacts.
     */
    private void handleResetDictionary(String dictionaryType, String dictionaryFileName) {
        DictionaryGroup dictionaryGroup = mDictionaryGroup;
        Locale locale = dictionaryGroup.locale;
        mExecutor.execute(() -> {
            deleteOldDictionary(dictionaryFileName);
            if ("main".equals(dictionaryType)) {
                initMainDictionary(locale, dictionaryGroup);
            } else {
                initUserDictionary(locale, dictionaryGroup);
            }
        });
    }

    /**
     * For example, deleting a/dictServer/x.dict also deletes a/dictLocal/x.dict. An empty or null
     * path deletes nothing.
     */
    private void deleteOldDictionary(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        FileUtils2.delete(filePath);
        // 同时删除对应的本地词典文件
        if (!TextUtils.isEmpty(filePath) && filePath.contains("dictServer")) {
            FileUtils2.delete(filePath.replace("dictServer", "dictLocal"));
        }
    }

    @WorkerThread
    private void initOffensiveDictionary(Locale locale) {
        if (locale == null) {
            return;
        }
        String filePath = DictionaryManager.getInstance(mContext).getDictionaryFilePath(
                locale, 0, 15);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        initOffensiveWordSet(filePath);
    }

    private void initOffensiveWordSet(String filePath) {
        // A new set is assigned before reading. A missing or unreadable file therefore leaves the
        // set empty, and a failure partway through keeps the words read so far. For example, the
        // line "  Foo " is stored as "foo".
        mOffensiveWordSet = new HashSet<>();
        FileReader fileReader = null;
        BufferedReader br = null;
        String word = null;
        try {
            File file = new File(filePath);
            fileReader = new FileReader(file);
            br = new BufferedReader(fileReader);
            while ((word = br.readLine()) != null)
                mOffensiveWordSet.add(word.trim().toLowerCase());
        } catch (Exception e) {
            Log.e(TAG, "init offensive dictionary error", e);
        } finally {
            // Both readers are closed in the finally block, whether or not reading failed.
            FileUtils2.closeQuietly(br);
            FileUtils2.closeQuietly(fileReader);
        }
    }

    public boolean isValidWord(String word, boolean ignoreCase) {
        // Reads mDictionaryGroup once, so the locale and the dictionaries come from the same group
        // even if it is replaced during the call.
        DictionaryGroup dictionaryGroup = mDictionaryGroup;
        return DictionaryUtils.isValidWord(word, dictionaryGroup.locale, dictionaryGroup.dictionaries, ignoreCase);
    }

    /**
     * Returns the blocking dictionary's candidates only when the input is not in batch mode, a
     * blocking dictionary is loaded and AbTestUtils.getUserOperationEnhance() returns true.
     * Otherwise, or when the dictionary returns null, it returns an empty list, so callers never
     * receive null.
     */
    private List<SuggestedWordInfo> getBlockingSuggestions(ComposedData composer,
                                                           InputContext inputContext,
                                                           @NonNull ProximityInfo proximityInfo,
                                                           SettingsValuesForSuggestion settingsValuesForSuggestion, int sessionId,
                                                           float[] languageWeightArr, float autoCorrectionThreshold) {
        final BaseDictionary dictionary = mDictionaryGroup.dictionaries.get("blocking");
        if (!composer.mIsBatchMode && dictionary != null && AbTestUtils.getUserOperationEnhance()) {
            ArrayList<SuggestedWordInfo> blockSuggestions =
                    dictionary.getSuggestions(
                            composer,
                            inputContext.getNgram("blocking"),
                            proximityInfo.getNativeProximityInfo(),
                            settingsValuesForSuggestion, sessionId, autoCorrectionThreshold,
                            languageWeightArr);
            if (blockSuggestions == null) {
                blockSuggestions = new ArrayList<>();
            }
            return blockSuggestions;
        }
        return new ArrayList<>();
    }

    /**
     * Edits the list in place. When blocking is on, any candidate whose lowercase word is in the
     * offensive set is removed, except candidates from the "user" dictionary. Candidates scoring 0
     * or less are then left alone. A positive score whose word matches a blocking candidate is
     * divided by three, for example 900 becomes 300.
     */
    private void adjustSuggestionsByBlockingDict(
            ArrayList<SuggestedWordInfo> suggestionResults, List<SuggestedWordInfo> blockingDict,
            String dictName, boolean blockOffensiveWords) {
        Iterator<SuggestedWordInfo> iterator = suggestionResults.iterator();
        while (iterator.hasNext()) {
            SuggestedWordInfo suggestion = iterator.next();

            if (blockOffensiveWords && !"user".equals(dictName) &&
                    mOffensiveWordSet.contains(suggestion.mWord.toLowerCase())) {
               iterator.remove();
                continue;
            }

            if (suggestion.mScore <= 0) {
                continue;
            }

            boolean needFilter = false;
            for (SuggestedWordInfo info : blockingDict) {
                // The match is exact and case-sensitive, unlike the lowercase offensive check
                // above.
                if (suggestion.mWord.equals(info.mWord)) {
                    needFilter = true;
                    break;
                }
            }
            if (needFilter) {
                suggestion.mScore /= 3;
            }
        }
    }

    /**
     * Edits the history list in place, applying three cases in order; the first that matches wins.
     * With no previous word, scores under 300 are dropped. With nothing typed, a score under 300
     * is dropped if the word equals the previous word and multiplied otherwise. Any other score of
     * 400000 or more is raised by a third.
     */
    private void adjustUserHistorySuggestionsScore(
            Dictionary history, ArrayList<SuggestedWordInfo> suggestionResults,
            NgramContext ngramContext, ComposedData composer, boolean isAutoCorrectionEnable) {
        Iterator<SuggestedWordInfo> iterator = suggestionResults.iterator();
        while (iterator.hasNext()) {
            SuggestedWordInfo suggestion = iterator.next();

            //上一个词没有，历史字典得分小于300 过滤掉
            if (suggestion.mScore < 300
                    && TextUtils.isEmpty(ngramContext.getNthPrevWord(1))) {
                // For example, a candidate scoring 250 with no previous word is dropped here. A
                // score of 300 or more falls through to the later branches.
                iterator.remove();
                continue;
            }else if (TextUtils.isEmpty(composer.mTypedWord) && suggestion.mScore < 300) {
                //没有输入词且得分小于300：与上一个词相同则过滤，否则提高得分
                if (ngramContext.getNthPrevWord(1).toString().equals(suggestion.mWord)) {
                    iterator.remove();
                    continue;
                }else {
                    // For example, 250 becomes 625000 and 299 becomes 747500.
                    suggestion.mScore *= 2500;
                }
            }else if (suggestion.mScore >= 400000) {
                // Multiplying before dividing, 450000 becomes 600000. Scores from 300 to 399999
                // leave every branch unchanged.
                suggestion.mScore = suggestion.mScore * 4 / 3;
            }
        }
    }
}

/*
 * Wraps a native dictionary, held through the handle mNativeDict, that is opened from a file or
 * created in memory. Lookups and edits turn words and n-gram contexts into code-point arrays and
 * pass them with the handle to static native methods; every successful edit sets mHasUpdated. The
 * flush methods write the native data to mDictFilePath and then reopen that file, which clears
 * mHasUpdated. getSuggestions ranks candidates in Java: it walks the native word list for
 * completions and near spellings, or lists n-gram successors when nothing is typed. close,
 * finalize and reopen all release the handle through closeInternalLocked.
 */
package com.nordara.inputmethod;

import com.nordara.inputmethod.keyboard.ProximityInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.qual.NonNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BinaryDictionary implements WritableDictionary {
    private static final String DICT_FILE_NAME_SUFFIX_FOR_MIGRATION = ".migrate";
    private static final String DIR_NAME_SUFFIX_FOR_RECORD_MIGRATION = ".migrating";
    /**
     * The FORMAT_WORD_PROPERTY_* values are positions in the output arrays of
     * getWordPropertyKikaNative. getSuggestions reads IS_POSSIBLY_OFFENSIVE_INDEX from a flags
     * array of OUTPUT_FLAG_COUNT entries, and PROBABILITY_INDEX from a probability-info entry.
     */
    public static final int FORMAT_WORD_PROPERTY_COUNT_INDEX = 3;
    private static final int FORMAT_WORD_PROPERTY_HAS_NGRAMS_INDEX = 2;
    private static final int FORMAT_WORD_PROPERTY_HAS_SHORTCUTS_INDEX = 3;
    private static final int FORMAT_WORD_PROPERTY_IS_BEGINNING_OF_SENTENCE_INDEX = 4;
    private static final int FORMAT_WORD_PROPERTY_IS_NOT_A_WORD_INDEX = 0;
    private static final int FORMAT_WORD_PROPERTY_IS_POSSIBLY_OFFENSIVE_INDEX = 1;
    public static final int FORMAT_WORD_PROPERTY_LEVEL_INDEX = 2;
    private static final int FORMAT_WORD_PROPERTY_OUTPUT_FLAG_COUNT = 5;
    public static final int FORMAT_WORD_PROPERTY_OUTPUT_PROBABILITY_INFO_COUNT = 4;
    public static final int FORMAT_WORD_PROPERTY_PROBABILITY_INDEX = 0;
    public static final int FORMAT_WORD_PROPERTY_TIMESTAMP_INDEX = 1;
    /**
     * Marks a word that getSuggestions leaves out. It equals the -1 that isValidWord treats as not
     * found, so a word without a probability drops out too.
     */
    private static final int NOT_A_PROBABILITY = -1;
    /** Longest word the library stores, and the most edits a near spelling may be away from the typed word. */
    private static final int MAX_WORD_LENGTH = 48;
    /**
     * Also sets the score bonus in getSuggestions: each edit fewer than this adds 256.
     */
    private static final int MAX_EDIT_DISTANCE = 2;
    public static final int NOT_A_VALID_TIMESTAMP = -1;
    private final String mDictFilePath;
    /**
     * The length given to the file constructor, or 0 for an in-memory dictionary; reopen and
     * migrateTo leave it unchanged.
     */
    private final long mDictSize;
    /**
     * Set by each successful add, remove or update. loadDictionary clears it, so after a flush and
     * reopen it stays false until the next edit.
     */
    private boolean mHasUpdated;
    private final boolean mIsUpdatable;
    private final Locale mLocale;
    /**
     * Native handle; 0 means no open dictionary, which isValidDictionary and isAvailable test and
     * closeInternalLocked restores after closing.
     */
    private long mNativeDict;
    private final boolean mUseFullEditDistance;
    private static final Logger logger;

    private static native boolean addNgramEntryKikaNative(long nativeDict, int[][] prevWordCodePointArrays, boolean[] isBeginningOfSentenceArray, int[] wordCodePoints, int probability, int timestamp);

    private static native boolean addUnigramEntryKikaNative(long nativeDict, int[] wordCodePoints, int probability, int[] shortcutTarget, int shortcutProbability, boolean isNotAWord, boolean isPossiblyOffensive, boolean isBeginningOfSentence, int timestamp);

    private static native void closeKikaNative(long nativeDict);

    private static native long createOnMemoryKikaNative(long dictId, String locale, String[] attributeKeyStringArray, String[] attributeValueStringArray);

    private static native boolean flushKikaNative(long nativeDict, String filePath);

    private static native boolean flushWithGCKikaNative(long nativeDict, String filePath);

    private static native int getFormatVersionKikaNative(long nativeDict);

    private static native int getMaxProbabilityOfExactMatchesKikaNative(long nativeDict, int[] inWord);

    private static native int getNextWordKikaNative(long nativeDict, int wordCodePoint, int[] outCodePoints, boolean[] outIsBeginningOfSentence);

    private static native int getNgramProbabilityKikaNative(long nativeDict, int[][] prevWordCodePointArrays, boolean[] isBeginningOfSentenceArray, int[] wordCodePoints);

    private static native int getProbabilityKikaNative(long nativeDict, int[] word);

    private static native String getPropertyKikaNative(long nativeDict, String query);

    private static native boolean isCorruptedKikaNative(long nativeDict);

    private static native boolean migrateKikaNative(long nativeDict, String dictFilePath, long newFormatVersion);

    private static native boolean needsToRunGCKikaNative(long nativeDict, boolean mindsBlockByGC);

    private static native long openKikaNative(String sourceDir, long dictOffset, long dictSize, boolean isUpdatable);

    private static native boolean removeNgramEntryKikaNative(long nativeDict, int[][] prevWordCodePointArrays, boolean[] isBeginningOfSentenceArray, int[] wordCodePoints);

    private static native boolean removeUnigramEntryKikaNative(long nativeDict, int[] wordCodePoints);

    private static native boolean updateEntriesForWordWithNgramContextKikaNative(long nativeDict, int[][] prevWordCodePointArrays, boolean[] isBeginningOfSentenceArray, int[] wordCodePoints, boolean isValidWord, int count, int timestamp);

    private static native void getHeaderInfoKikaNative(long nativeDict, int[] outMaxScores, int[] outMaxBigrams, ArrayList<int[]> outInputCodePoints, ArrayList<int[]> outOutputScores);

    private static native void getWordPropertyKikaNative(long nativeDict, int[] wordCodePoints, boolean isBeginningOfSentence, int[] outCodePoints, boolean[] outFlags, int[] outProbabilityInfo, ArrayList<int[][]> outBigramTargets, ArrayList<boolean[]> outBigramFlags, ArrayList<int[]> outBigramProbabilityInfo, ArrayList<int[]> outShortcutTargets, ArrayList<int[]> outShortcutProbabilities, ArrayList<Integer> outBigramHasNext);

    static {
        // Runs in the class initializer, so the library is loaded before any native method can be
        // called.
        System.loadLibrary("jni_kikaime");
        logger = LoggerFactory.getLogger(BinaryDictionary.class);
    }

    /**
     * Opens the file at once. If openKikaNative returns 0, the methods guarded by
     * isValidDictionary return their empty results.
     */
    public BinaryDictionary(String dictFilePath, long offset, long length, boolean useFullEditDistance, Locale locale, boolean isUpdatable) {
        this.mLocale = locale;
        this.mDictSize = length;
        this.mDictFilePath = dictFilePath;
        this.mIsUpdatable = isUpdatable;
        this.mHasUpdated = false;
        this.mUseFullEditDistance = useFullEditDistance;
        loadDictionary(dictFilePath, offset, length, isUpdatable);
    }

    /**
     * Creates an in-memory dictionary that is always updatable, with size 0; filename becomes the
     * target of later flushes.
     */
    public BinaryDictionary(String filename, boolean useFullEditDistance, Locale locale, long dictId, Map<String, String> attributeMap) {
        this.mDictSize = 0L;
        this.mDictFilePath = filename;
        this.mIsUpdatable = true;
        this.mHasUpdated = false;
        this.mUseFullEditDistance = useFullEditDistance;
        this.mLocale = locale;
        // Flattens the map into two parallel arrays in key-set iteration order, so keyArray[i]
        // pairs with valueArray[i].
        String[] keyArray = new String[attributeMap.size()];
        String[] valueArray = new String[attributeMap.size()];
        int i = 0;
        Iterator<String> it = attributeMap.keySet().iterator();
        while (it.hasNext()) {
            keyArray[i] = it.next();
            valueArray[i] = attributeMap.get(keyArray[i]);
            i++;
        }
        this.mNativeDict = createOnMemoryKikaNative(dictId, this.mLocale.toString(), keyArray, valueArray);
    }

    private final void loadDictionary(String sourceDir, long startOffset, long length, boolean isUpdatable) {
        this.mHasUpdated = false;
        this.mNativeDict = openKikaNative(sourceDir, startOffset, length, isUpdatable);
    }

    private boolean isValidDictionary() {
        return this.mNativeDict != 0;
    }

    @Override // com.nordara.inputmethod.WritableDictionary
    public boolean isValidWord(String word) {
        return getFrequency(word) != -1;
    }

    /**
     * Returns -1 when no dictionary is open; otherwise returns the native probability for the
     * word's code points.
     */
    @Override // com.nordara.inputmethod.WritableDictionary
    public int getFrequency(@NonNull String word) {
        if (!isValidDictionary()) {
            return -1;
        }
        int[] codePoints = CodePointUtil.toCodePointArray(word);
        return getProbabilityKikaNative(this.mNativeDict, codePoints);
    }

    @Override // com.nordara.inputmethod.WritableDictionary
    public int getMaxFrequencyOfExactMatches(@NonNull String word) {
        if (word.isEmpty()) {
            return -1;
        }
        int[] codePoints = CodePointUtil.toCodePointArray(word);
        return getMaxProbabilityOfExactMatchesKikaNative(this.mNativeDict, codePoints);
    }

    /**
     * Returns an empty list when no dictionary is open. The typed word is lowercased with mLocale.
     * Dictionary words are lowercased only for matching, so suggestions and getFrequency lookups
     * keep their stored case. The final sort puts higher scores first and breaks ties with
     * String.compareTo.
     */
    @Override // com.nordara.inputmethod.WritableDictionary
    public ArrayList<SuggestedWords.SuggestedWordInfo> getSuggestions(ComposedData composedData, NgramContext ngramContext, ProximityInfo proximityInfo, SettingsValuesForSuggestion settingsValuesForSuggestion, int sessionId, float inputBoost, float[] languageWeightArray) {
        ArrayList<SuggestedWords.SuggestedWordInfo> out = new ArrayList<>();
        if (!isValidDictionary()) {
            return out;
        }
        String typed = composedData.mTypedWord.toLowerCase(this.mLocale);
        if (typed.isEmpty()) {
            // Next words: those the n-grams put after the previous word, with the n-gram's probability.
            if (ngramContext.isValid() && !ngramContext.isBeginningOfSentence(0)) {
                ArrayList<int[][]> targets = new ArrayList<>();
                ArrayList<int[]> probabilityInfo = new ArrayList<>();
                getWordPropertyKikaNative(this.mNativeDict, CodePointUtil.toCodePointArray(ngramContext.getPrevWord(0)), false, null, null, null, targets, null, probabilityInfo, null, null, null);
                for (int i = 0; i < targets.size(); i++) {
                    // The first code-point array of each target becomes the suggestion, scored
                    // with the probability from the probabilityInfo entry at the same position.
                    int[] word = targets.get(i)[0];
                    out.add(new SuggestedWords.SuggestedWordInfo(new String(word, 0, word.length), probabilityInfo.get(i)[FORMAT_WORD_PROPERTY_PROBABILITY_INDEX], -1));
                }
            }
        } else {
            // The typed word's completions and near spellings, by edit distance (a completion is at
            // distance 0), then by probability: score = probability + 256 per edit fewer than the most.
            int maxDistance = Math.min(MAX_EDIT_DISTANCE, typed.length() / 3);
            // maxDistance allows one edit per three typed characters, up to MAX_EDIT_DISTANCE: 2
            // characters allow none, 4 allow 1, and 6 or more allow 2. The buffer is one slot
            // longer than MAX_WORD_LENGTH, so a word of that length is still followed by a zero
            // for the length scan.
            int[] codePoints = new int[MAX_WORD_LENGTH + 1];
            boolean[] isBeginningOfSentence = new boolean[1];
            // Token 0 starts the walk. Each native call fills in one word and returns the token
            // for the next, and a returned 0 ends the loop only after that last word is handled.
            int token = 0;
            do {
                // The word's length is found by scanning to the first zero, so without this
                // clearing the leftovers of a longer earlier word would extend a shorter one.
                Arrays.fill(codePoints, 0);
                token = getNextWordKikaNative(this.mNativeDict, token, codePoints, isBeginningOfSentence);
                int len = 0;
                while (codePoints[len] != 0) {
                    len++;
                }
                String word = new String(codePoints, 0, len);
                String lower = word.toLowerCase(this.mLocale);
                // A completion gets distance 0, and a length gap above maxDistance rules a word
                // out without running editDistance. With typed "helo" and maxDistance 1, "hello"
                // differs in length by 1 and editDistance gives 1, so it stays; "helicopter"
                // differs by 6 and gets 2.
                int distance = lower.startsWith(typed) ? 0
                        : Math.abs(lower.length() - typed.length()) > maxDistance ? maxDistance + 1 : editDistance(typed, lower);
                int probability = len > 0 && !isBeginningOfSentence[0] && distance <= maxDistance ? getFrequency(word) : NOT_A_PROBABILITY;
                if (probability != NOT_A_PROBABILITY) {
                    // With probability 120, a completion scores 120 + 2 * 256 = 632, while "hello"
                    // for "helo" scores 120 + 256 = 376. The smaller distance wins unless the
                    // probabilities differ by 256 or more.
                    out.add(new SuggestedWords.SuggestedWordInfo(word, probability + (MAX_EDIT_DISTANCE - distance) * 256, -1));
                }
            } while (token != 0);
        }
        // Walks from the end so that out.remove(i) never shifts an entry still to be checked. Each
        // word costs one native lookup that fills only the flags array.
        if (settingsValuesForSuggestion != null && settingsValuesForSuggestion.mBlockPotentiallyOffensive) {
            // Words the dictionary flags as possibly offensive are left out.
            for (int i = out.size() - 1; i >= 0; i--) {
                boolean[] flags = new boolean[FORMAT_WORD_PROPERTY_OUTPUT_FLAG_COUNT];
                getWordPropertyKikaNative(this.mNativeDict, CodePointUtil.toCodePointArray(out.get(i).mWord), false, null, flags, null, null, null, null, null, null, null);
                if (flags[FORMAT_WORD_PROPERTY_IS_POSSIBLY_OFFENSIVE_INDEX]) {
                    out.remove(i);
                }
            }
        }
        Collections.sort(out, (a, b) -> a.mScore != b.mScore ? b.mScore - a.mScore : a.mWord.compareTo(b.mWord));
        return out;
    }

    /** Single-letter insertions, deletions, replacements and swaps of two neighbours that turn a into b. */
    private static int editDistance(String a, String b) {
        // d[i][j] holds the edits between the first i chars of a and the first j chars of b,
        // compared as UTF-16 chars. The first row and column are i + j plain insertions or
        // deletions.
        int[][] d = new int[a.length() + 1][b.length() + 1];
        for (int i = 0; i <= a.length(); i++) {
            for (int j = 0; j <= b.length(); j++) {
                if (i == 0 || j == 0) {
                    d[i][j] = i + j;
                    continue;
                }
                d[i][j] = Math.min(Math.min(d[i - 1][j], d[i][j - 1]) + 1, d[i - 1][j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
                // Counts a swap of two neighbours as one edit, so "teh" to "the" gives 1, where
                // inserts, deletes and replaces alone would need 2.
                if (i > 1 && j > 1 && a.charAt(i - 1) == b.charAt(j - 2) && a.charAt(i - 2) == b.charAt(j - 1)) {
                    d[i][j] = Math.min(d[i][j], d[i - 2][j - 2] + 1);
                }
            }
        }
        return d[a.length()][b.length()];
    }

    /**
     * Returns -1 for an invalid context or an empty word. Otherwise the context is copied into
     * parallel arrays, holding one code-point array and one sentence-start flag per previous word.
     */
    private int getNgramProbability(@NonNull NgramContext ngramContext, @NonNull String word) {
        if (!ngramContext.isValid() || word.isEmpty()) {
            return -1;
        }
        int[][] prevWordCodePointArrays = new int[ngramContext.getPrevWordCount()][];
        boolean[] isBeginningOfSentenceArray = new boolean[ngramContext.getPrevWordCount()];
        ngramContext.outputToArray(prevWordCodePointArrays, isBeginningOfSentenceArray);
        int[] wordCodePoints = CodePointUtil.toCodePointArray(word);
        return getNgramProbabilityKikaNative(this.mNativeDict, prevWordCodePointArrays, isBeginningOfSentenceArray, wordCodePoints);
    }

    @Override // com.nordara.inputmethod.WritableDictionary
    public boolean isValidNgram(NgramContext ngramContext, String word) {
        return getNgramProbability(ngramContext, word) != -1;
    }

    /**
     * Uses the same checks and context conversion as getNgramProbability. mHasUpdated is set only
     * when the native add succeeds; a failed add leaves it as it was.
     */
    @Override // com.nordara.inputmethod.WritableDictionary
    public boolean addNgramEntry(@NonNull NgramContext ngramContext, @NonNull String word, int probability, int timestamp) {
        boolean isSucceeded;
        if (!ngramContext.isValid() || word.isEmpty()) {
            return false;
        }
        int[][] prevWordCodePointArrays = new int[ngramContext.getPrevWordCount()][];
        boolean[] isBeginningOfSentenceArray = new boolean[ngramContext.getPrevWordCount()];
        ngramContext.outputToArray(prevWordCodePointArrays, isBeginningOfSentenceArray);
        int[] wordCodePoints = CodePointUtil.toCodePointArray(word);
        boolean isSucceeded2 = addNgramEntryKikaNative(this.mNativeDict, prevWordCodePointArrays, isBeginningOfSentenceArray, wordCodePoints, probability, timestamp);
        if (isSucceeded2) {
            isSucceeded = true;
        } else {
            isSucceeded = false;
        }
        if (!isSucceeded) {
            return false;
        }
        this.mHasUpdated = true;
        return true;
    }

    /**
     * Refuses a null word, and accepts an empty word only when isNotAWord is set. shortcutTarget
     * is converted like the word and sent with shortcutProbability in the same native call.
     */
    @Override // com.nordara.inputmethod.WritableDictionary
    public boolean addUnigramEntry(String word, String shortcutTarget, int probability, boolean isNotAWord, boolean isPossiblyOffensive, boolean isBeginningOfSentence, int timestamp, int shortcutProbability) {
        boolean isSucceeded;
        if (word == null || (word.isEmpty() && !isNotAWord)) {
            return false;
        }
        int[] codePoints = CodePointUtil.toCodePointArray(word);
        int[] shortcutTargetCodePoints = CodePointUtil.toCodePointArray(shortcutTarget);
        boolean isSucceeded2 = addUnigramEntryKikaNative(this.mNativeDict, codePoints, probability, shortcutTargetCodePoints, shortcutProbability, isNotAWord, isPossiblyOffensive, isBeginningOfSentence, timestamp);
        if (isSucceeded2) {
            isSucceeded = true;
        } else {
            isSucceeded = false;
        }
        if (!isSucceeded) {
            return false;
        }
        this.mHasUpdated = true;
        return true;
    }

    /**
     * Auto-commit needs a first-word confidence strictly above 1,000,000; exactly 1,000,000
     * returns false.
     */
    @Override // com.nordara.inputmethod.WritableDictionary
    public boolean shouldAutoCommit(SuggestedWords.SuggestedWordInfo candidate) {
        if (candidate.mAutoCommitFirstWordConfidence > 1000000) {
            return true;
        }
        return false;
    }

    @Override // com.nordara.inputmethod.WritableDictionary
    public boolean removeUnigramEntry(@NonNull String word) {
        boolean isSucceeded;
        if (word.isEmpty()) {
            return false;
        }
        int[] codePoints = CodePointUtil.toCodePointArray(word);
        boolean isSucceeded2 = removeUnigramEntryKikaNative(this.mNativeDict, codePoints);
        if (isSucceeded2) {
            isSucceeded = true;
        } else {
            isSucceeded = false;
        }
        if (!isSucceeded) {
            return false;
        }
        this.mHasUpdated = true;
        return true;
    }

    /**
     * Passes isValidWord, count and timestamp through with the converted context. An empty word is
     * refused before any conversion.
     */
    @Override // com.nordara.inputmethod.WritableDictionary
    public boolean updateEntriesForWordWithNgramContext(@NonNull NgramContext ngramContext, @NonNull String word, boolean isValidWord, int count, int timestamp) {
        boolean isSucceeded;
        if (word.isEmpty()) {
            return false;
        }
        int[][] prevWordCodePointArrays = new int[ngramContext.getPrevWordCount()][];
        boolean[] isBeginningOfSentenceArray = new boolean[ngramContext.getPrevWordCount()];
        ngramContext.outputToArray(prevWordCodePointArrays, isBeginningOfSentenceArray);
        int[] wordCodePoints = CodePointUtil.toCodePointArray(word);
        boolean isSucceeded2 = updateEntriesForWordWithNgramContextKikaNative(this.mNativeDict, prevWordCodePointArrays, isBeginningOfSentenceArray, wordCodePoints, isValidWord, count, timestamp);
        if (isSucceeded2) {
            isSucceeded = true;
        } else {
            isSucceeded = false;
        }
        if (!isSucceeded) {
            return false;
        }
        this.mHasUpdated = true;
        return true;
    }

    /**
     * Returns false when no dictionary is open. A corrupted one is logged with its path, locale,
     * size and updatable flag before returning true.
     */
    @Override // com.nordara.inputmethod.WritableDictionary
    public boolean isCorrupted() {
        if (!isValidDictionary()) {
            return false;
        }
        boolean retval = isCorruptedKikaNative(this.mNativeDict);
        if (retval) {
            Logger logger2 = logger;
            logger2.error("BinaryDictionary ({}) is corrupted.", this.mDictFilePath);
            logger2.error("locale: " + this.mLocale);
            logger2.error("dict size: " + this.mDictSize);
            logger2.error("updatable: " + this.mIsUpdatable);
        }
        return retval;
    }

    /**
     * The directory mDictFilePath + ".migrating" serves as a crash marker. If it already exists,
     * an earlier attempt did not finish, so the marker is removed and this call gives up; a later
     * call can then try again. Otherwise the native code writes the new format to mDictFilePath +
     * ".migrate", the handle is closed, and the result is renamed over the original path and
     * loaded. The finally block removes the marker in every case; if the rename fails after
     * close(), the handle stays 0.
     */
    @Override // com.nordara.inputmethod.WritableDictionary
    public boolean migrateTo(int newFormatVersion) {
        boolean isSucceeded2;
        boolean isSucceeded3;
        if (!isValidDictionary()) {
            return false;
        }
        File recordingDir = new File(this.mDictFilePath + DIR_NAME_SUFFIX_FOR_RECORD_MIGRATION);
        if (recordingDir.exists()) {
            recordingDir.delete();
            logger.error("Previous migration attempt failed probably due to a crash. Giving up using the old dictionary (" + this.mDictFilePath + ").");
            return false;
        } else if (!recordingDir.mkdir()) {
            logger.error("Cannot create a dir (" + recordingDir.getAbsolutePath() + ") to record migration.");
            return false;
        } else {
            try {
                String newDictFilePath = this.mDictFilePath + DICT_FILE_NAME_SUFFIX_FOR_MIGRATION;
                boolean isSucceeded4 = migrateKikaNative(this.mNativeDict, newDictFilePath, newFormatVersion);
                if (isSucceeded4) {
                    isSucceeded3 = true;
                } else {
                    isSucceeded3 = false;
                }
                if (!isSucceeded3) {
                    return false;
                }
                close();
                File newDict = new File(this.mDictFilePath);
                boolean isSucceeded5 = renameDict(new File(newDictFilePath), newDict);
                if (isSucceeded5) {
                    isSucceeded2 = true;
                } else {
                    isSucceeded2 = false;
                }
                if (!isSucceeded2) {
                    return false;
                }
                loadDictionary(newDict.getAbsolutePath(), 0L, newDict.length(), this.mIsUpdatable);
                return true;
            } finally {
                recordingDir.delete();
            }
        }
    }

    /**
     * A regular file is simply renamed. A directory moves only if the target does not exist yet:
     * each regular file inside gets the first occurrence of the old directory name in its file
     * name replaced by the new one, then the directory itself is renamed. For example,
     * "main.dict.migrate" holding "main.dict.migrate.body" becomes "main.dict" holding
     * "main.dict.body". Anything else returns false.
     */
    private static boolean renameDict(File before, File after) {
        boolean isSucceeded2;
        boolean isSucceeded3;
        if (before.isFile()) {
            return before.renameTo(after);
        }
        if (!before.isDirectory()) {
            return false;
        }
        String beforePrefix = before.getName();
        String afterPrefix = after.getName();
        if (after.exists()) {
            return false;
        }
        File[] files = before.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                String beforeFileName = file.getName();
                // Pattern.quote and Matcher.quoteReplacement keep dots and other characters in the
                // names literal; replaceFirst leaves a name without the prefix as it is.
                String afterFileName = beforeFileName.replaceFirst(Pattern.quote(beforePrefix), Matcher.quoteReplacement(afterPrefix));
                File afterFile = new File(before, afterFileName);
                boolean isSucceeded = file.renameTo(afterFile);
                if (isSucceeded) {
                    isSucceeded3 = true;
                } else {
                    isSucceeded3 = false;
                }
                if (!isSucceeded3) {
                    // One failed rename stops the move; files already renamed keep their new
                    // names.
                    return false;
                }
            }
        }
        boolean isSucceeded4 = before.renameTo(after);
        if (isSucceeded4) {
            isSucceeded2 = true;
        } else {
            isSucceeded2 = false;
        }
        return isSucceeded2;
    }

    @Override // com.nordara.inputmethod.WritableDictionary
    public boolean needsToRunGC(boolean mindsBlockByGC) {
        if (!isValidDictionary()) {
            return false;
        }
        return needsToRunGCKikaNative(this.mNativeDict, mindsBlockByGC);
    }

    @Override // com.nordara.inputmethod.WritableDictionary
    public boolean isAvailable() {
        return this.mNativeDict != 0;
    }

    @Override // com.nordara.inputmethod.WritableDictionary
    public void close() {
        closeInternalLocked();
    }

    /**
     * Releases the native handle if the object is collected without close(). super.finalize() runs
     * in the finally block, even after the catch returns.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            closeInternalLocked();
        } catch (Exception e) {
            logger.error("failed to finalize", e);
            return;
        } finally {
            super.finalize();
        }
    }

    /**
     * Returns true without writing when nothing has been edited since the last load.
     */
    @Override // com.nordara.inputmethod.WritableDictionary
    public boolean flushWithGCIfHasUpdated() {
        if (this.mHasUpdated) {
            return flushWithGCNew();
        }
        return true;
    }

    @Override // com.nordara.inputmethod.WritableDictionary
    public void flush() {
        flushNew();
    }

    /**
     * Writes regardless of mHasUpdated; a failed flush leaves the open handle in place.
     */
    @Override // com.nordara.inputmethod.WritableDictionary
    public void flushWithGC() {
        if (!isValidDictionary()) {
            return;
        }
        // The dictionary is reopened only when the flush succeeds.
        if (flushWithGCKikaNative(this.mNativeDict, this.mDictFilePath)) {
            reopen();
        }
    }

    /**
     * Returns false without a dictionary, and true without writing when nothing changed. After a
     * successful write to mDictFilePath, reopen loads that file, which clears mHasUpdated. A
     * failed write keeps mHasUpdated set, so a later flush tries again.
     */
    private boolean flushNew() {
        boolean isSucceeded;
        if (!isValidDictionary()) {
            return false;
        }
        if (!this.mHasUpdated) {
            return true;
        }
        boolean isSucceeded2 = flushKikaNative(this.mNativeDict, this.mDictFilePath);
        if (isSucceeded2) {
            isSucceeded = true;
        } else {
            isSucceeded = false;
        }
        if (!isSucceeded) {
            return false;
        }
        reopen();
        return true;
    }

    /**
     * Works like flushNew but uses the garbage-collecting native flush, and it writes even when
     * mHasUpdated is false.
     */
    private boolean flushWithGCNew() {
        boolean isSucceeded;
        if (!isValidDictionary()) {
            return false;
        }
        boolean isSucceeded2 = flushWithGCKikaNative(this.mNativeDict, this.mDictFilePath);
        if (isSucceeded2) {
            isSucceeded = true;
        } else {
            isSucceeded = false;
        }
        if (!isSucceeded) {
            return false;
        }
        reopen();
        return true;
    }

    /**
     * Reloads from mDictFilePath with offset 0 and the file's current length, which can differ
     * from mDictSize.
     */
    private void reopen() {
        close();
        File file = new File(this.mDictFilePath);
        loadDictionary(file.getAbsolutePath(), 0L, file.length(), this.mIsUpdatable);
    }

    /**
     * Synchronized on this. The handle is set to 0 even when the native close throws, so a second
     * call, such as finalize after close(), does nothing.
     */
    private synchronized void closeInternalLocked() {
        if (this.mNativeDict != 0) {
            try {
                closeKikaNative(this.mNativeDict);
            } catch (Throwable e) {
                Logger logger2 = logger;
                if (logger2.isTraceEnabled()) {
                    logger2.trace("closeInternalLocked - closeNative is failed! do not know the root cause so far, will check later.");
                }
                logger2.error("cannot open dictionary", e);
            }
            this.mNativeDict = 0L;
        }
    }

    /**
     * Returns only the last path component, or null when no path was given.
     */
    @Override // com.nordara.inputmethod.WritableDictionary
    public String getDictName() {
        String str = this.mDictFilePath;
        if (str != null) {
            return new File(str).getName();
        }
        return null;
    }

    @Override // com.nordara.inputmethod.WritableDictionary
    public long getDictSize() {
        return this.mDictSize;
    }

    @Override // com.nordara.inputmethod.WritableDictionary
    public int getFormatVersion() {
        return getFormatVersionKikaNative(this.mNativeDict);
    }

    @Override // com.nordara.inputmethod.WritableDictionary
    public long getNativeBinaryDictionary() {
        return this.mNativeDict;
    }
}

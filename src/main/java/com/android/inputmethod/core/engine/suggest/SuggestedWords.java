/*
 * Carries one round of suggestions to the strip. It holds an ordered list of SuggestedWordInfo
 * plus flags: whether the typed word is valid, whether auto-correction will happen, and whether
 * the list is punctuation, obsolete or a next-word prediction. The list is read by index through
 * getWord and getInfo, or whole through a read-only view. Each info holds a word, its score and
 * kind, and the dictionary it came from; InputEngine reads that dictionary to weigh an
 * auto-correction.
 */
package com.android.inputmethod.core.engine.suggest;

import com.android.inputmethod.core.dictionary.internal.BaseDictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The words the suggestion strip shows for what is typed, best first, with how they came about. */
public class SuggestedWords {
    /**
     * Its list is reachable only through getInfos' read-only view, so the shared instance stays
     * empty.
     */
    public static final SuggestedWords EMPTY = new SuggestedWords(
            new ArrayList<SuggestedWordInfo>(), false, false, false, false, false);

    private final List<SuggestedWordInfo> mSuggestedWordInfoList;
    public final boolean typedWordValid;
    public final boolean mWillAutoCorrect;
    public final boolean mIsPunctuationSuggestions;
    public final boolean mIsObsoleteSuggestions;
    public final boolean isPrediction;

    public SuggestedWords(List<SuggestedWordInfo> suggestedWordInfoList, boolean typedWordValid,
            boolean willAutoCorrect, boolean isPunctuationSuggestions, boolean isObsoleteSuggestions,
            boolean isPrediction) {
        // The list is stored as given, not copied. Later changes by whoever built it show up here;
        // getInfos only stops changes made through this object.
        mSuggestedWordInfoList = suggestedWordInfoList;
        this.typedWordValid = typedWordValid;
        mWillAutoCorrect = willAutoCorrect;
        mIsPunctuationSuggestions = isPunctuationSuggestions;
        mIsObsoleteSuggestions = isObsoleteSuggestions;
        this.isPrediction = isPrediction;
    }

    public boolean isEmpty() {
        return mSuggestedWordInfoList.isEmpty();
    }

    public int size() {
        return mSuggestedWordInfoList.size();
    }

    /**
     * Both index methods throw IndexOutOfBoundsException for an index outside 0 to size()-1.
     */
    public String getWord(int index) {
        return mSuggestedWordInfoList.get(index).mWord;
    }

    public SuggestedWordInfo getInfo(int index) {
        return mSuggestedWordInfoList.get(index);
    }

    public List<SuggestedWordInfo> getInfos() {
        return Collections.unmodifiableList(mSuggestedWordInfoList);
    }

    /** The language the neural engine judged the text to be in; null, as no such engine runs. */
    public String getLanguageJudgerResult() {
        return null;
    }

    public boolean willAutoCorrect() {
        return mWillAutoCorrect;
    }

    /** One suggested word: the word, the context it was predicted from, its score and kind, and its dictionary. */
    public static class SuggestedWordInfo {
        public static final int KIND_TYPED = 0;
        public static final int KIND_CORRECTION = 1;
        public static final int KIND_COMPLETION = 2;
        public static final int KIND_PREDICTION = 4;
        public static final int KIND_HARDCODED = 5;
        /**
         * Only the low eight bits of mKind name the kind. isKindOf masks with this, so higher bits
         * can carry other flags without changing the kind.
         */
        public static final int KIND_MASK_KIND = 0xFF;

        public final String mWord;
        public final String mPrevWordsContext;
        /**
         * Not final, yet SuggestionResults orders and deduplicates by it, so it must not change
         * while the info sits in such a set.
         */
        public int mScore;
        public final int mKind;
        /**
         * InputEngine reads the correction's frequency from this dictionary. The typed-word entry
         * it adds has null here.
         */
        public final BaseDictionary mSourceDict;
        public final int mIndexOfTouchPointOfSecondWord;
        public final int mAutoCommitFirstWordConfidence;
        /** Whether the word came from the neural engine (not bundled: always false). */
        public boolean rnnResult;

        public SuggestedWordInfo(String word, String prevWordsContext, int score, int kind,
                BaseDictionary sourceDict, int indexOfTouchPointOfSecondWord,
                int autoCommitFirstWordConfidence) {
            mWord = word;
            mPrevWordsContext = prevWordsContext;
            mScore = score;
            mKind = kind;
            mSourceDict = sourceDict;
            mIndexOfTouchPointOfSecondWord = indexOfTouchPointOfSecondWord;
            mAutoCommitFirstWordConfidence = autoCommitFirstWordConfidence;
        }

        /**
         * Example: mKind 0x101 masks to 1 and so counts as KIND_CORRECTION.
         */
        public boolean isKindOf(int kind) {
            return (mKind & KIND_MASK_KIND) == kind;
        }

        @Override
        public String toString() {
            // Returns only the word, so a list of infos prints as its words.
            return mWord;
        }
    }
}

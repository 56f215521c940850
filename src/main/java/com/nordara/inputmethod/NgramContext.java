/*
 * Holds either up to three previous words with beginning-of-sentence flags, or predicted words
 * with scores and a language verdict. Each constructor fills one side and leaves the other empty.
 * The previous-word side feeds the validity check, the index lookups and outputToArray, which
 * turns the words into code points for native calls. The predicted side is read through plain
 * getters.
 */
package com.nordara.inputmethod;

/**
 * The words before the one being typed, most recent first, each of which may instead be the
 * beginning of a sentence. A context made from a language model's predictions carries those words
 * and scores and whether the text is judged to be in the model's language.
 */
public class NgramContext {
    public static final int MAX_PREV_WORD_COUNT = 3;
    /**
     * A prediction context with no words and an unknown language.
     */
    public static final NgramContext EMPTY_RNN_INFO = new NgramContext(new String[0], new int[0], null);
    /**
     * One null word flagged as the beginning of a sentence; isValid returns true for it.
     */
    public static final NgramContext BEGINNING_OF_SENTENCE = new NgramContext(new String[]{null}, new boolean[]{true});

    private final String[] mPrevWords;
    private final boolean[] mIsBeginningOfSentence;
    private final String[] mPredictedWords;
    private final int[] mPredictedScores;
    private final Boolean mIsGivenLanguage;

    /** Previous words, the word just before the cursor first. */
    public NgramContext(String... prevWords) {
        this(prevWords, new boolean[prevWords.length]);
    }

    private NgramContext(String[] prevWords, boolean[] isBeginningOfSentence) {
        // Words beyond three are dropped from the end: with five words given, the three most
        // recent stay.
        int n = Math.min(prevWords.length, MAX_PREV_WORD_COUNT);
        mPrevWords = new String[n];
        mIsBeginningOfSentence = new boolean[n];
        System.arraycopy(prevWords, 0, mPrevWords, 0, n);
        System.arraycopy(isBeginningOfSentence, 0, mIsBeginningOfSentence, 0, n);
        mPredictedWords = new String[0];
        mPredictedScores = new int[0];
        mIsGivenLanguage = null;
    }

    public NgramContext(String[] predictedWords, int[] predictedScores, Boolean isGivenLanguage) {
        mPrevWords = new String[0];
        mIsBeginningOfSentence = new boolean[0];
        mPredictedWords = predictedWords.clone();
        mPredictedScores = predictedScores.clone();
        mIsGivenLanguage = isGivenLanguage;
    }

    /** Valid when the word just before is known or is the beginning of a sentence. */
    public boolean isValid() {
        // Returns true for new NgramContext("hello") and false for new NgramContext(""). It is
        // always false for a prediction context, which has no previous words.
        return mPrevWords.length > 0 && (mIsBeginningOfSentence[0] || mPrevWords[0] != null && !mPrevWords[0].isEmpty());
    }

    public int getPrevWordCount() {
        return mPrevWords.length;
    }

    /** The n-th word before the typed one (1 the last word), or "" when there is none. */
    public CharSequence getNthPrevWord(int n) {
        // An out-of-range n and a null word both give an empty string: with two previous words, n
        // of 3 returns "".
        String word = n >= 1 && n <= getPrevWordCount() ? getPrevWord(n - 1) : null;
        return word == null ? "" : word;
    }

    public boolean isBeginningOfSentenceContext() {
        return getPrevWordCount() > 0 && isBeginningOfSentence(0);
    }

    public String getPrevWord(int index) {
        return mPrevWords[index];
    }

    public boolean isBeginningOfSentence(int index) {
        return mIsBeginningOfSentence[index];
    }

    /** Fills the arrays, sized by getPrevWordCount(), with each previous word's code points and flag. */
    public void outputToArray(int[][] codePointArrays, boolean[] isBeginningOfSentenceArray) {
        for (int i = 0; i < mPrevWords.length; i++) {
            // Null words, as in beginning-of-sentence slots, become empty arrays.
            codePointArrays[i] = mPrevWords[i] == null ? new int[0] : CodePointUtil.toCodePointArray(mPrevWords[i]);
            isBeginningOfSentenceArray[i] = mIsBeginningOfSentence[i];
        }
    }

    public String[] getPredictedWords() {
        // Returns the array held here, not a copy.
        return mPredictedWords;
    }

    public int[] getPredictedScores() {
        return mPredictedScores;
    }

    public Boolean isGivenLanguage() {
        return mIsGivenLanguage;
    }
}

/*
 * Holds an ordered list of word suggestions, each with a score and an auto-commit confidence; the
 * list is copied on construction.
 */
package com.nordara.inputmethod;

import java.util.ArrayList;
import java.util.List;

/** Words suggested for what is typed, best first. */
public class SuggestedWords {
    private final List<SuggestedWordInfo> mWords;

    public SuggestedWords(List<SuggestedWordInfo> words) {
        // The copy keeps later changes to the caller's list from reaching this object.
        mWords = new ArrayList<>(words);
    }

    public int size() {
        return mWords.size();
    }

    public SuggestedWordInfo getInfo(int index) {
        return mWords.get(index);
    }

    /** One suggested word with its score; a first word whose confidence is high enough may be committed by itself. */
    public static class SuggestedWordInfo {
        public final String mWord;
        public final int mScore;
        public final int mAutoCommitFirstWordConfidence;

        public SuggestedWordInfo(String word, int score, int autoCommitFirstWordConfidence) {
            mWord = word;
            mScore = score;
            mAutoCommitFirstWordConfidence = autoCommitFirstWordConfidence;
        }

        @Override
        public String toString() {
            // Returning only the word makes a printed list of infos read as plain words.
            return mWord;
        }
    }
}

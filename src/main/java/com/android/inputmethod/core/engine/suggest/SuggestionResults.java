/*
 * A score-ordered set of suggestions that keeps at most one info per word and no more than
 * capacity entries. Adding a word already present keeps whichever copy has the higher score. After
 * each add, the lowest-ranked entries are dropped until the capacity holds. The two public flags
 * are carried along unchanged for the caller.
 */
package com.android.inputmethod.core.engine.suggest;

import com.android.inputmethod.core.engine.suggest.SuggestedWords.SuggestedWordInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeSet;

/** The best suggestions of all dictionaries, each word once with its best score, at most capacity of them. */
public class SuggestionResults extends TreeSet<SuggestedWordInfo> {
    private final int mCapacity;
    public final boolean mIsBeginningOfSentence;
    public final boolean mFirstSuggestionExceedsConfidenceThreshold;

    public SuggestionResults(int capacity, boolean isBeginningOfSentence, boolean firstSuggestionExceedsConfidenceThreshold) {
        // Higher score comes first. Equal scores fall back to word order, so two different words
        // with one score are both kept, e.g. "an":50 before "as":50.
        super((a, b) -> a.mScore != b.mScore ? Integer.compare(b.mScore, a.mScore) : a.mWord.compareTo(b.mWord));
        mCapacity = capacity;
        mIsBeginningOfSentence = isBeginningOfSentence;
        mFirstSuggestionExceedsConfidenceThreshold = firstSuggestionExceedsConfidenceThreshold;
    }

    @Override
    public boolean add(SuggestedWordInfo info) {
        // The set orders by score, not by word, so a same-word entry is found by a linear scan
        // over every entry.
        for (SuggestedWordInfo existing : this) {
            if (existing.mWord.equals(info.mWord)) {
                // A tie keeps the existing entry.
                if (existing.mScore >= info.mScore) {
                    return false;
                }
                remove(existing);
                break;
            }
        }
        boolean added = super.add(info);
        // The new entry can be the one dropped. With capacity 2 holding scores 90 and 80, adding
        // 70 returns true, yet 70 is polled at once.
        while (size() > mCapacity) {
            pollLast();
        }
        return added;
    }

    @Override
    public boolean addAll(Collection<? extends SuggestedWordInfo> infos) {
        boolean changed = false;
        // Iterates a copy, so passing this set itself does not change the set while it is being
        // walked.
        for (SuggestedWordInfo info : new ArrayList<>(infos)) {
            changed |= add(info);
        }
        return changed;
    }
}

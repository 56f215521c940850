/*
 * Counts emoji suggestions shown and picked in static fields shared by the whole process, and logs
 * each new show or pick total through InputCommit.logEvent; the unigram and bigram pick counts are
 * kept without logging.
 */
package com.bralerix.inputmethod.keyboard.input.log;

/** Counters of emoji suggestions: how often they were shown and picked, and from which model. */
public final class InputEmoji {
    private static int sSuggestionShowCount;
    private static int sSuggestionClickCount;
    private static int sUnigramClickCount;
    private static int sBigramClickCount;

    private InputEmoji() {
    }

    public static void increaseEmojiSuggestionShowCount() {
        // The count is raised before logging, so the first show logs 1.
        sSuggestionShowCount++;
        InputCommit.logEvent("emoji suggestion shown: " + sSuggestionShowCount);
    }

    public static void increaseEmojiSuggestionClickCount() {
        sSuggestionClickCount++;
        InputCommit.logEvent("emoji suggestion picked: " + sSuggestionClickCount);
    }

    public static void increaseEmojiUnigramClick() {
        sUnigramClickCount++;
    }

    public static void increaseEmojiBigramClick() {
        sBigramClickCount++;
    }
}

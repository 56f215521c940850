/*
 * Static hooks that the input logic calls at each step. Typed and sent characters raise one shared
 * counter, while commits, reverts and auto-corrections each have their own. Most steps also write
 * a line to InputCommit's event log, and suggestion lookups report their duration to
 * PerformanceInfo.
 */
package com.android.inputmethod.latin;

import android.os.SystemClock;

import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.android.inputmethod.latin.analysis.PerformanceInfo;
import com.bralerix.inputmethod.keyboard.input.log.InputCommit;

/**
 * The steps of the input logic as they happen, for the typing statistics: characters, commits,
 * reverts and auto-corrections are counted, and each suggestion lookup's time is recorded in the
 * performance figures (slot 6).
 */
public final class InputLogicLifeCycle {
    private static final int SLOT_SUGGESTION_LOOKUP = 6;
    private static int sCharacters;
    private static int sCommits;
    private static int sReverts;
    private static int sAutoCorrections;

    private InputLogicLifeCycle() {
    }

    public static void onHandleCharacter(int codePoint) {
        sCharacters++;
    }

    public static void onSendKeyCodePoint() {
        // Code points sent directly count as characters too, so the counter mixes both paths.
        sCharacters++;
    }

    public static void onHandleSpaceSeparator() {
        InputCommit.logEvent("space after a word");
    }

    public static void onCommitChosenWord(String autoCorrection, String typedWord, String committedWord) {
        // Every commit is counted, auto-corrected or not; commitCurrentAutoCorrection counts
        // auto-corrections separately.
        sCommits++;
        InputCommit.logEvent("commit " + typedWord + " -> " + committedWord + " (auto " + autoCorrection + ")");
    }

    public static void commitCurrentAutoCorrection() {
        sAutoCorrections++;
    }

    public static void revertCommitHappen(String committedWord, String previousWord, String typedWord) {
        sReverts++;
        InputCommit.logEvent("revert " + committedWord + " -> " + typedWord);
    }

    public static void onHandleBackspace(WordComposer composer, SuggestedWords suggestedWords, int keyCode) {
        InputCommit.logEvent("backspace, composing " + composer.getTypedWord());
    }

    public static void onWordTouchedByCursor(String word) {
        InputCommit.logEvent("cursor on " + word);
    }

    public static void onGetSuggestedWords(long startTime) {
        // startTime must come from SystemClock.elapsedRealtime, the same clock, so the difference
        // is the lookup's milliseconds. The difference is narrowed to int.
        PerformanceInfo.getInstance().addMatrixData(SLOT_SUGGESTION_LOOKUP,
                (int) (SystemClock.elapsedRealtime() - startTime));
    }
}

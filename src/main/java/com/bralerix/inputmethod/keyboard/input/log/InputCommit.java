/*
 * Keeps process-wide static counters for how text reaches the editor: completions, corrections and
 * suggestion picks made by click, space or separator, backspace reverts of each, emoji and
 * separator taps, and which dictionary supplied a picked word. Every increment also writes a
 * verbose log line when LogUtils allows it for this tag. The commit methods store the last commit
 * kind in currentType, so a following increaseDeleteRevert can attribute the revert, and
 * resetBatch clears that kind. report zeroes all counters once more than six hours have passed
 * since the window started.
 */
package com.bralerix.inputmethod.keyboard.input.log;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.inputmethod.core.dictionary.internal.BaseDictionary;
import com.bralerix.utils.app.LogUtils;

import java.util.concurrent.TimeUnit;

public class InputCommit {

    public final static String TAG = "InputCommit";

    /**
     * Commit kinds stored in currentType; DEFAULT means no revert is attributed.
     */
    private final static int COMMIT_TYPE_DEFAULT = -1;
    private final static int COMMIT_TYPE_COMPLETE_CLICK = 0;
    private final static int COMMIT_TYPE_COMPLETE_SPACE = 1;
    private final static int COMMIT_TYPE_COMPLETE_SEPARATOR = 2;
    private final static int COMMIT_TYPE_CORRECT_CLICK = 3;
    private final static int COMMIT_TYPE_CORRECT_SPACE = 4;
    private final static int COMMIT_TYPE_CORRECT_SEPARATOR = 5;
    private final static int COMMIT_TYPE_SUGGHEST_CLICK = 6;
    private final static int COMMIT_TYPE_PRE_SUGGHEST_CLICK = 7;

    /**
     * The only public counter; report resets it together with the rest.
     */
    public static int mTotalCounts = 0;

    private static int mPerfectCounts = 0;
    private static int mDeletePerfectCounts = 0;
    private static int mCompleteSpaceCounts = 0;
    private static int mCompleteClickCounts = 0;
    private static int mCompleteSeparatorCounts = 0;
    private static int mCorrectSpaceCounts = 0;
    private static int mCorrectClickCounts = 0;
    private static int mCorrectSeparatorCounts = 0;
    private static int mSuggestClickCounts = 0;

    private static int mDeleteCompleteSpaceCounts = 0;
    private static int mDeleteCompleteClickCounts = 0;
    private static int mDeleteCorrectSpaceCounts = 0;
    private static int mDeleteCorrectClickCounts = 0;
    private static int mDeleteCorrectSeparatorCounts = 0;
    private static int mDeleteCompleteSeparatorCounts = 0;

    private static int mCompleteCounts = 0;
    private static int mCorrectCounts = 0;

    private static int mSuggestCounts = 0;

    private static int mSeparatorCounts = 0;
    private static int mEmojiCounts = 0;

    private static int mPreSuggestClickCounts = 0;

    private static int mDeleteSuggestClickCounts = 0;
    private static int mDeletePreSuggestClickCounts = 0;

    private static long lastReportTime = 0;

    private static int mDictTypeNgram=0;
    private static int mDictTypeUser=0;
    private static int mDictTypeDL=0;
    private static int mDictTypeHistory=0;
    private static int mDictTypeHot=0;
    /**
     * Kind of the most recent counted commit. Click, space and separator increments for
     * completions, corrections and suggestions set it. Perfect, emoji, separator, dictionary and
     * count-only increments leave it unchanged.
     */
    private static int currentType = COMMIT_TYPE_DEFAULT;

    /**
     * Set by increaseSuggest and never cleared in this class; it decides whether a suggestion
     * click counts as a suggestion click or a pre-suggestion click.
     */
    public static boolean mIsSuggestion = false;

    /**
     * Forgets the last commit kind, so a later revert is not counted against it.
     */
    public static void resetBatch(){
        currentType = COMMIT_TYPE_DEFAULT;
    }

    public static void logEvent(String s) {
        if (!LogUtils.verbose(TAG)) return;
        Log.v(TAG, s);
    }

    /**
     * Perfect commits are counted without setting currentType, so a later revert goes to whatever
     * kind was recorded before.
     */
    public static void increasePerfect() {
        mPerfectCounts ++;
        logEvent("完美--点击---上屏: "+ mPerfectCounts);
    }

    public static void increasePerfectDelete() {
        mDeletePerfectCounts ++;
        logEvent("完美--回删： "+ mDeletePerfectCounts);
    }

    public static void increaseCompleteSpace() {
        mCompleteSpaceCounts ++;
        currentType = COMMIT_TYPE_COMPLETE_SPACE;
        logEvent("空格--补全---上屏: "+ mCompleteSpaceCounts);
    }

    public static void increaseCompleteClick() {
        mCompleteClickCounts ++;
        currentType = COMMIT_TYPE_COMPLETE_CLICK;
        logEvent("补全--点击--上屏: "+ mCompleteClickCounts);
    }

    public static void increaseCompleteSeparator() {
        mCompleteSeparatorCounts ++;
        currentType = COMMIT_TYPE_COMPLETE_SEPARATOR;
        logEvent("分隔符--补全---上屏: "+ mCompleteSeparatorCounts);
    }

    public static void increaseCorrectSpace() {
        mCorrectSpaceCounts ++;
        currentType = COMMIT_TYPE_CORRECT_SPACE;
        logEvent("纠错--空格--上屏: "+ mCorrectSpaceCounts);
    }

    public static void increaseCorrectClick() {
        mCorrectClickCounts ++;
        currentType = COMMIT_TYPE_CORRECT_CLICK;
        logEvent("纠错--点击--上屏: "+ mCorrectClickCounts);
    }

    public static void increaseCorrectSeparator() {
        mCorrectSeparatorCounts ++;
        currentType = COMMIT_TYPE_CORRECT_SEPARATOR;
        logEvent("纠错--符号--上屏: "+ mCorrectSeparatorCounts);
    }

    /**
     * After any increaseSuggest the click counts as a suggestion click (kind 6); before the first
     * one it counts as a pre-suggestion click (kind 7).
     */
    public static void increaseSuggestClick(){
        if(mIsSuggestion){
            mSuggestClickCounts ++;
            currentType = COMMIT_TYPE_SUGGHEST_CLICK;
            logEvent("联想--点击--上屏: "+ mSuggestClickCounts);
        }else{
            mPreSuggestClickCounts ++;
            currentType = COMMIT_TYPE_PRE_SUGGHEST_CLICK;
            logEvent("前联想--点击--上屏: "+ mPreSuggestClickCounts);
        }
    }

    /**
     * Attributes a backspace revert to the last commit kind without clearing currentType. Two
     * reverts in a row after one completion click therefore both add to the completion-click
     * revert count. DEFAULT or an unknown value counts nothing.
     */
    public static void increaseDeleteRevert() {
        switch (currentType) {
            case COMMIT_TYPE_DEFAULT:
                currentType = COMMIT_TYPE_DEFAULT;
                break;
            case COMMIT_TYPE_COMPLETE_CLICK:
                mDeleteCompleteClickCounts ++;
                logEvent("回删--补全: "+ mDeleteCompleteClickCounts);
                break;
            case COMMIT_TYPE_COMPLETE_SPACE:
                mDeleteCompleteSpaceCounts ++;
                logEvent("回删--补全--符号: "+ mDeleteCompleteSpaceCounts);
                break;
            case COMMIT_TYPE_COMPLETE_SEPARATOR:
                mDeleteCompleteSeparatorCounts ++;
                logEvent("回删--补全--符号: "+ mDeleteCompleteSeparatorCounts);
                break;
            case COMMIT_TYPE_CORRECT_SPACE:
                mDeleteCorrectSpaceCounts ++;
                logEvent("回删--纠错--空格: "+ mDeleteCorrectSpaceCounts);
                break;
            case COMMIT_TYPE_CORRECT_CLICK:
                mDeleteCorrectClickCounts ++;
                logEvent("回删--纠错--点击: "+ mDeleteCorrectClickCounts);
                break;
            case COMMIT_TYPE_CORRECT_SEPARATOR:
                mDeleteCorrectSeparatorCounts ++;
                logEvent("回删--纠错--符号: "+ mDeleteCorrectSeparatorCounts);
                break;
            case COMMIT_TYPE_SUGGHEST_CLICK:
                mDeleteSuggestClickCounts ++;
                logEvent("回删--联想词: "+ mDeleteSuggestClickCounts);
                break;
            case COMMIT_TYPE_PRE_SUGGHEST_CLICK:
                mDeletePreSuggestClickCounts ++;
                logEvent("回删--前-联想词: "+ mDeletePreSuggestClickCounts);
                break;
            default:
                currentType = COMMIT_TYPE_DEFAULT;
                break;
        }
    }

    public static void increaseSuggest() {
        mSuggestCounts ++;
        mIsSuggestion = true;
        logEvent("候选词--次数: "+ mSuggestCounts);
    }

    public static void increaseComplete() {
        mCompleteCounts ++;
        logEvent("补全--次数: "+ mCompleteCounts);
    }

    public static void increaseCorrect() {
        mCorrectCounts ++;
        logEvent("纠错--次数: "+ mCorrectCounts);
    }

    public static void increaseSeparator() {
        mSeparatorCounts ++;
        logEvent("分隔符--点击: "+ mSeparatorCounts);
    }

    public static void increaseEmoji() {
        mEmojiCounts ++;
        logEvent("Emoji--点击: "+ mEmojiCounts);
    }

    /**
     * Counts the source dictionary of a picked word by its mDictType. A "main" dictionary splits
     * on isDl, e.g. ("main", true) increments the DL count and ("main", false) the n-gram count.
     * Other types are only logged, and a null dictionary is logged without counting.
     */
    public static void increaseDictType(BaseDictionary baseDictionary, boolean isDl){
        if (baseDictionary == null){
            logEvent("dict type null");
        } else {
            switch (baseDictionary.mDictType){
                case "main":
                    if (isDl){
                        mDictTypeDL ++;
                        logEvent("dict type dl: "+ mDictTypeDL);
                    } else {
                        mDictTypeNgram ++;
                        logEvent("dict type ngram: "+ mDictTypeNgram);
                    }
                    break;
                case "user":
                    mDictTypeUser ++;
                    logEvent("dict type user: "+ mDictTypeUser);
                    break;
                case "hot":
                    mDictTypeHot ++;
                    logEvent("dict type hot: "+ mDictTypeHot);
                    break;
                case "history":
                    mDictTypeHistory ++;
                    logEvent("dict type history: "+ mDictTypeHistory);
                    break;
                default:
                    logEvent("dict type other: "+ baseDictionary.mDictType);
                    break;
            }
        }

    }

    public static void report(Context context) {

        // Uses wall-clock time, and the first call only starts the six-hour window. Nothing is
        // reset until a later call more than six hours on, e.g. calls at 0 h and 6.5 h reset on
        // the second.
        long now = System.currentTimeMillis();
        if (lastReportTime == 0) lastReportTime = now;
        if (now - lastReportTime > TimeUnit.HOURS.toMillis(6)) {
            lastReportTime = now;
            Bundle bundle = new Bundle();
            // The reported count sums click commits only (completion, pre-suggestion, suggestion
            // and correction clicks) and leaves space and separator commits out.
            int commitNum = mCompleteClickCounts +
                    mPreSuggestClickCounts +
                    mSuggestClickCounts +
                    mCorrectClickCounts;

            bundle.putInt("counts", commitNum);

            // Every counter is zeroed after the bundle is filled, which starts a new window;
            // currentType and mIsSuggestion keep their values.
            mTotalCounts = 0;
            mPerfectCounts = 0;
            mDeletePerfectCounts = 0;
            mCompleteSpaceCounts = 0;
            mCompleteClickCounts = 0;
            mCompleteSeparatorCounts = 0;
            mCorrectSpaceCounts = 0;
            mCorrectClickCounts = 0;
            mCorrectSeparatorCounts = 0;
            mSuggestClickCounts = 0;

            mDeleteCompleteSpaceCounts = 0;
            mDeleteCompleteClickCounts = 0;
            mDeleteCorrectSpaceCounts = 0;
            mDeleteCorrectClickCounts = 0;
            mDeleteCorrectSeparatorCounts = 0;
            mDeleteCompleteSeparatorCounts = 0;

            mCompleteCounts = 0;
            mCorrectCounts = 0;

            mSuggestCounts = 0;

            mSeparatorCounts = 0;
            mEmojiCounts = 0;

            mPreSuggestClickCounts = 0;

            mDeleteSuggestClickCounts = 0;
            mDeletePreSuggestClickCounts = 0;

            mDictTypeDL = 0;
            mDictTypeHistory = 0;
            mDictTypeNgram = 0;
            mDictTypeUser = 0;
            mDictTypeHot = 0;
        }
    }

    /**
     * True only when the typed word is a strict, case-sensitive prefix of the suggestion: ("hel",
     * "hello") is true, while ("hello", "hello") and ("Hel", "hello") are false. A null or empty
     * argument gives false.
     */
    public static boolean checkComplete(String typedWord, String suggestion) {
        if (TextUtils.isEmpty(typedWord) || TextUtils.isEmpty(suggestion)) {
            return false;
        }

        if (typedWord.length() >= suggestion.length()) return false;
        return suggestion.startsWith(typedWord);
    }
}

/*
 * Receives the engine's suggestion results for one request and, if that request is still current,
 * records statistics and forwards the results to the UI handler. Each callback holds the token
 * that was current when it was created. Results are dropped when InputHelper's suggestion token
 * has since changed or the list is null, so a late answer to an older request does not reach the
 * UI.
 */
package com.bralerix.inputmethod.keyboard.input;

import android.os.SystemClock;

import com.android.inputmethod.core.engine.suggest.OnSuggestedWordsCallback;
import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.android.inputmethod.latin.InputLogicLifeCycle;
import com.bralerix.inputmethod.keyboard.input.log.InputCommit;
import com.bralerix.inputmethod.keyboard.input.log.InputEmoji;
import com.bralerix.inputmethod.keyboard.ui.util.ComUtil;

public final class SuggestedWordsCallback implements OnSuggestedWordsCallback
{
    public final int sessionId;
    public final long startTime;
    public final InputHelper helper;

    /**
     * The start time comes from elapsedRealtime, which wall-clock changes do not affect, and is
     * passed to InputLogicLifeCycle.onGetSuggestedWords once results arrive.
     */
    public SuggestedWordsCallback(InputHelper helper, int sessionId){
        this.helper = helper;
        this.sessionId = sessionId;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void handleSuggestedWords(SuggestedWords suggestedWords, boolean typedWordValid)
    {

        int token = InputHelper.getSuggestionToken(helper);

        if (sessionId != token) // No thing to do
            return;

        if (null == suggestedWords) // No thing to do !
            return;

        String typed = InputHelper.getManager(helper).mWordComposer.getTypedWord();

        // log
        if (suggestedWords.mWillAutoCorrect
                && suggestedWords.size() > 1
                && !InputCommit.checkComplete(typed,suggestedWords.getInfo(1).mWord)) {

            // Reached when auto-correct will apply, at least two candidates exist and the
            // candidate at index 1 is not merely a completion of the typed word.
            InputCommit.increaseCorrect();
        }

        // Only the first three candidates, or fewer if the list is shorter, are checked for
        // completions and emoji-dictionary entries.
        for (int i = 0; i < 3 && i < suggestedWords.size(); i++) {

            SuggestedWords.SuggestedWordInfo suggestedWord = suggestedWords.getInfo(i);

            if (InputCommit.checkComplete(typed, suggestedWord.mWord)) {
                InputCommit.increaseComplete();
            }

            if (suggestedWord.mSourceDict != null && suggestedWord.mSourceDict.mDictType.equals("main_emoji")) {
                InputEmoji.increaseEmojiSuggestionShowCount();
            }
        }

        InputLogicLifeCycle.onGetSuggestedWords(startTime);

        // Posts code 2000 with arg1 set to 1 when the typed word is valid and 0 otherwise,
        // carrying the suggestion list as the payload.
        ComUtil.sendMessage(InputHelper.getUIHandler(helper),
                2000,
                typedWordValid ? 1 : 0, suggestedWords);
    }

    @Override
    public void onSuggestedWords(Object suggestedWords,boolean typedWordValid)
    {
        handleSuggestedWords((SuggestedWords)suggestedWords, typedWordValid);
    }
}

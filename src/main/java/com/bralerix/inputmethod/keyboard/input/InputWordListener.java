/*
 * Handles two actions from the suggestion strip: adding a word to the user dictionary and picking
 * a candidate. A pick first updates the InputCommit, InputEfficient, UEFeatureManager and
 * InputEmoji statistics. It then commits the text inside a batch edit on the manager's input
 * connection and sets the space state to 4. Finally it either requests new suggestions or, for
 * some candidates the engine does not know, tells each registered input listener through
 * onAddToDictionary.
 */
package com.bralerix.inputmethod.keyboard.input;

import android.text.TextUtils;

import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.android.inputmethod.latin.utils.CapsModeUtils;
import com.bralerix.inputmethod.keyboard.input.log.InputCommit;
import com.bralerix.inputmethod.keyboard.input.log.InputEfficient;
import com.bralerix.inputmethod.keyboard.input.log.InputEmoji;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.inputmethod.keyboard.ue.UEFeatureManager;

import java.lang.ref.WeakReference;

public final class InputWordListener implements IWordListener
{
    public final InputHelper helper;

    public InputWordListener(InputHelper inputHelper){
        this.helper = inputHelper;
    }

    @Override
    public void addWordToDict(String word) {
        if(TextUtils.isEmpty(word)){
            return;
        }

        // If CapsModeUtils reports the last composed word's capitalized mode as auto-caps, the
        // word is lower-cased with the current subtype locale before saving, e.g. "Hello" is saved
        // as "hello". Otherwise it is saved unchanged; the second argument is always null.
        InputHelper.getInputEngine(helper).addToUserDictionary(
                CapsModeUtils.isAutoCapsMode(helper.mLastComposedWord.mCapitalizedMode) ?
                        word.toLowerCase(SubtypeSwitcher.getInstance().getCurrentSubtypeLocale())
                        : word, null);
    }

    @Override
    public void pickWord(int index, SuggestedWords.SuggestedWordInfo info){
        InputHelper.getManager(helper).mWordComposer.isBatchMode();
        InputCommit.increaseDictType(info.mSourceDict, info.rnnResult);

        // Emoji picks skip click classification and space promotion, and they request suggestions
        // through requestGetSuggestion rather than dispatchRequestUpdateInput.
        if (helper.isEndOfEmoji(info.mWord)) {
            InputEfficient.getInstence().typedCountIncrease();
            UEFeatureManager.getInstance().typedCountIncrease();
            InputCommit.increaseEmoji();

            InputHelper.getManager(helper).mInputConnection.beginBatchEdit();
            helper.mExpectingUpdateSelection = true;
            InputHelper.commitEmoji(helper, info.mWord);
            InputHelper.getManager(helper).mInputConnection.endBatchEdit();
            InputHelper.getManager(helper).mSpaceState = 4;
            helper.requestGetSuggestion();
            InputCommit.increaseSuggest();
        } else {
            InputEfficient.getInstence().typedCountIncrease();
            UEFeatureManager.getInstance().typedCountIncrease();

            //  log
            if (!InputHelper.getManager(helper).mWordComposer.isBatchMode()){
                // Outside batch mode the click is classified in this order. It is a completion
                // when the typed text is a strict prefix of the word, e.g. typed "hel" and picked
                // "hello". Otherwise it is a correction when index 1 was the auto-correct slot and
                // differs from the typed text. Otherwise it counts below when it differs from the
                // typed text, so picking exactly the typed word counts as none of these.
                String typed = InputHelper.getManager(helper).mWordComposer.getTypedWord();
                String word = info.mWord;
                if (InputCommit.checkComplete(typed,word)){
                    InputCommit.increaseCompleteClick();
                } else if (index == 1
                        && InputHelper.getManager(helper).mSuggestedWords.mWillAutoCorrect
                        && !word.equals(InputHelper.getManager(helper).mWordComposer.getTypedWord())) {
                    InputCommit.increaseCorrectClick();
                } else if (!TextUtils.equals(InputHelper.getManager(helper).mWordComposer.getTypedWord(), info.mWord)){
                    // 非补全词，非校错词，记为 主动联想词
                    InputCommit.increaseSuggestClick();
                }

                if (info.mSourceDict != null &&
                        info.mSourceDict.mDictType
                                .equals("main_emoji")) {
                    InputEmoji.increaseEmojiSuggestionClickCount();
                }
            }

            SettingService settingsValues = (SettingService) ServiceManager.getService(
                    ServiceCreator.SERVICE_SETTING);

            InputHelper.getManager(helper).mInputConnection.beginBatchEdit();
            // When the space state is still 4 from a previous commit and batch mode is off,
            // promotePhantomSpace runs first. It is skipped only when the word's first code point
            // is a word separator that the settings do not mark as usually preceded by a space.
            if (4 == InputHelper.getManager(helper).mSpaceState &&
                    info.mWord.length() > 0 && !InputHelper.getManager(helper).mWordComposer.isBatchMode())
            {
                int separatorWord = Character.codePointAt(info.mWord, 0);
                if (!settingsValues.isWordSeparator(separatorWord)
                        || settingsValues.isUsuallyPrecededBySpace(separatorWord)) {
                    helper.promotePhantomSpace();
                }
            }
            helper.mExpectingUpdateSelection = true;
            InputHelper.commitWord(helper, info.mWord);
            InputHelper.getManager(helper).mInputConnection.endBatchEdit();
            InputHelper.getManager(helper).mSpaceState = 4;
            // Suggestions are re-requested unless the candidate is kind 0 or 10, fails the
            // engine's valid-word check and the user dictionary is enabled. Only in that last case
            // are listeners told, and then the suggestion counter is not increased.
            if (!(info.isKindOf(0) || info.isKindOf(10))
                    || InputHelper.getInputEngine(helper).isValidWord(info.mWord)
                    || !InputHelper.getInputEngine(helper).isUserDictionaryEnable()) {
                InputHelper.dispatchRequestUpdateInput(helper);
                InputCommit.increaseSuggest();
            } else {
                for (WeakReference<IInputListener> inputListenerRef : (java.util.List<WeakReference<IInputListener>>) InputHelper.getInputListeners(helper)) {
                    // Listeners are held by weak reference, so entries whose listener has been
                    // collected are skipped.
                    if (null != inputListenerRef.get()) {
                        inputListenerRef.get().onAddToDictionary(info.mWord);
                    }
                }
            }
        }
    }
}

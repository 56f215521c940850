/*
 * Handles a tap on one of a FunctionWordView's three suggestion rows: emoji, bigram or word
 * suggestions. It records usage statistics for the kind of item tapped and works out the item's
 * position across the whole strip and its SuggestedWordInfo. It then passes both to the view's
 * suggestion listener through pickWord. The row is identified by comparing references against the
 * view's layouts; a layout matching none gives index -1 and no info, so nothing is picked.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.bralerix.inputmethod.keyboard.input.InputHelper;
import com.bralerix.inputmethod.keyboard.input.InputManager;
import com.bralerix.inputmethod.keyboard.input.log.InputEmoji;
import com.bralerix.inputmethod.keyboard.ue.UEFeatureManager;
import com.bralerix.inputmethod.keyboard.ui.view.function.layout.FunLayout;

import java.util.Vector;

public final class FunctionWordLayoutClickCallback implements FunLayout.ClickCallback {
    public final FunctionWordView wordView;

    public FunctionWordLayoutClickCallback(FunctionWordView functionWordView) {
        this.wordView = functionWordView;
    }

    @Override
    public final void onClick(FunLayout funLayout) {
        // This reset runs on every tap, whichever row was hit.
        UEFeatureManager.getInstance().resetIsDefaultSuggestReported();
        FunctionWordView functionWordView = this.wordView;
        Vector<String> allText = FunctionWordView.getEmojiLayout(functionWordView).getAllText();
        Vector<String> allText2 = FunctionWordView.getBigramLayout(functionWordView).getAllText();
        Vector<String> allText3 = FunctionWordView.getSuggestLayout(functionWordView).getAllText();
        Vector<String> vector = new Vector<>();
        if (allText != null) {
            vector.addAll(allText);
        }
        if (allText2 != null) {
            vector.addAll(allText2);
        }
        if (allText3 != null) {
            vector.addAll(allText3);
        }
        int clickedIndex;
        SuggestedWords.SuggestedWordInfo suggestedWordInfo;
        if (funLayout == FunctionWordView.getEmojiLayout(functionWordView)) {
            // An emoji tap counts as a bigram click when the bigram row has text. Otherwise it
            // counts as a unigram click, reported as 1 in emoji mode and 2 outside it.
            if (allText2 != null && allText2.size() > 0) {
                InputEmoji.increaseEmojiBigramClick();
                UEFeatureManager.getInstance().onEmojiItemClick(2);
            } else {
                InputEmoji.increaseEmojiUnigramClick();
                if (FunctionWordView.isEmojiMode(functionWordView)) {
                    UEFeatureManager.getInstance().onEmojiItemClick(1);
                } else {
                    UEFeatureManager.getInstance().onEmojiItemClick(2);
                }
            }
            // The index and its info are both read before clearClickState is called.
            clickedIndex = FunctionWordView.getEmojiLayout(functionWordView).getClickedIndex();
            suggestedWordInfo = FunctionWordView.getEmojiLayout(functionWordView).getSuggestedWordsInfo(FunctionWordView.getEmojiLayout(functionWordView).getClickedIndex());
            FunctionWordView.clearClickState(functionWordView);
        } else if (funLayout == FunctionWordView.getSuggestLayout(functionWordView)) {
            clickedIndex = FunctionWordView.getSuggestLayout(functionWordView).getClickedIndex();
            // Shift past the emoji slot when an emoji row is shown before the words
            if (FunctionWordView.getEmojiLayout(functionWordView).getRealColumns() > 0 || FunctionWordView.getBigramLayout(functionWordView).getRealColumns() > 0) {
                clickedIndex++;
            }
            // The info lookup uses the unshifted row index, and only the reported clickedIndex
            // includes the shift. For example, tapping word 2 with an emoji shown reports index 3
            // but reads the info at 2.
            int suggestIndex = FunctionWordView.getSuggestLayout(functionWordView).getClickedIndex();
            suggestedWordInfo = FunctionWordView.getSuggestLayout(functionWordView).getSuggestedWordsInfo(suggestIndex);
            InputHelper helper = InputManager.getInstance().getHelper();
            if (UEFeatureManager.getInstance().isEmojiWordTrace()) {
                // In emoji word-trace mode, a word that the input helper sees as ending in an
                // emoji counts as an emoji unigram click. Other words fall through to the usual
                // word or default-item reporting.
                if (suggestedWordInfo != null && helper != null && helper.isEndOfEmoji(suggestedWordInfo.mWord)) {
                    InputEmoji.increaseEmojiUnigramClick();
                    UEFeatureManager.getInstance().onEmojiItemClick(2);
                } else if (!FunctionWordView.isDefaultSuggestion(functionWordView)) {
                    String str = FunctionWordView.getSuggestLayout(functionWordView).getAllText().get(suggestIndex);
                    // The flag tells whether the tapped word equals the whole text in the input
                    // connection.
                    UEFeatureManager.getInstance().onSuggestWordClick(clickedIndex, str != null && str.equals(InputManager.getInstance().getInputConnection().getTextAll()));
                } else {
                    UEFeatureManager.getInstance().onDefaultItemClick(clickedIndex);
                }
            } else if (!FunctionWordView.isDefaultSuggestion(functionWordView)) {
                String str2 = FunctionWordView.getSuggestLayout(functionWordView).getAllText().get(suggestIndex);
                UEFeatureManager.getInstance().onSuggestWordClick(clickedIndex, str2 != null && str2.equals(InputManager.getInstance().getInputConnection().getTextAll()));
            } else {
                UEFeatureManager.getInstance().onDefaultItemClick(clickedIndex);
            }
        } else if (funLayout == FunctionWordView.getBigramLayout(functionWordView)) {
            InputEmoji.increaseEmojiBigramClick();
            // Bigram positions follow the emoji row: with one emoji column and a tap on bigram
            // item 2, the index is 1 + 2 = 3.
            clickedIndex = FunctionWordView.getEmojiLayout(functionWordView).getRealColumns() + FunctionWordView.getBigramLayout(functionWordView).getClickedIndex();
            suggestedWordInfo = FunctionWordView.getBigramLayout(functionWordView).getSuggestedWordsInfo(FunctionWordView.getBigramLayout(functionWordView).getClickedIndex());
            FunctionWordView.clearClickState(functionWordView);
            if (FunctionWordView.isEmojiMode(functionWordView)) {
                UEFeatureManager.getInstance().onEmojiItemClick(1);
            } else {
                UEFeatureManager.getInstance().onEmojiItemClick(2);
            }
        } else {
            clickedIndex = -1;
            suggestedWordInfo = null;
        }
        // Nothing is picked when there is no listener or when the tapped row gave no info.
        if (FunctionWordView.getSuggestionListener(functionWordView) != null && suggestedWordInfo != null) {
            FunctionWordView.getSuggestionListener(functionWordView).pickWord(clickedIndex, suggestedWordInfo);
        }
    }
}

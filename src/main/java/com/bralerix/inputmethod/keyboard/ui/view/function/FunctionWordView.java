/*
 * Fills a horizontal row with up to MAX_SHOWN equal-weight word views, adds a more button when
 * there are more words, and turns a tap into a pick. The other layout shows one word beside a
 * double-width offer to add it to the dictionary. Every fill first removes all children, so the
 * row holds one layout at a time, and mAddToDictionaryWord is non-null only while the offer layout
 * is up. The more button builds a panel of further words over the keyboard view reached through
 * LatinIME. Only one panel is tracked, and opening a new one dismisses the old.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.ViewGroup;

import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.bralerix.inputmethod.keyboard.input.IWordListener;
import com.android.inputmethod.latin.suggestions.MoreSuggestions;
import com.android.inputmethod.latin.suggestions.MoreSuggestionsView;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.MoreKeysPanel;
import com.bralerix.inputmethod.keyboard.ui.helper.FunctionWordHelper;
import com.android.inputmethod.latin.LatinIME;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.plugin.R;
import com.bralerix.plugin.databinding.MoreSuggestionsBinding;

/**
 * The suggested words row of the function strip: the best words side by side; a tap picks one.
 * After a picked word no dictionary knows, it offers to add that word to the dictionary instead.
 */
public class FunctionWordView extends LinearLayout {
    /** Told which word was picked. */
    public interface OnWordPickListener {
        void onWordPicked(String word);
    }

    /**
     * With 5 words, the row shows the first 3 and a more button; with exactly 3 words, no button
     * is added.
     */
    public static final int MAX_SHOWN = 3;

    private IWordListener mSuggestionListener;
    private String mAddToDictionaryWord;
    /**
     * setSuggestWord takes no color and reuses this one, which stays white until setSuggestions or
     * showAddToDictionary passes a color.
     */
    private int mTextColor = android.graphics.Color.WHITE;

    public FunctionWordView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public FunctionWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSuggestionListener(IWordListener listener) {
        mSuggestionListener = listener;
    }

    public static IWordListener getSuggestionListener(FunctionWordView view) {
        return view.mSuggestionListener;
    }

    /** The row the words (or the add-to-dictionary offer) are shown in. */
    public static ViewGroup getContainer(FunctionWordView view) {
        // The view itself is the row; there is no inner container.
        return view;
    }

    public String getAddToDictionaryWord() {
        return mAddToDictionaryWord;
    }

    /** Shows the words; a tap picks one through the suggestion listener. */
    public void setSuggestWord(SuggestedWords words, boolean isDefault) {
        // The tapped text is matched back to its index: the first equal word wins, so with
        // duplicates the earlier index and its info are sent. Nothing happens when no suggestion
        // listener is set.
        setSuggestions(words, mTextColor, word -> {
            for (int i = 0; i < words.size(); i++) {
                if (words.getWord(i).equals(word) && mSuggestionListener != null) {
                    mSuggestionListener.pickWord(i, words.getInfo(i));
                    return;
                }
            }
        });
    }

    /** Offers to add the word to the dictionary: the word, and the offer to tap. */
    public void showAddToDictionary(String word, int textColor) {
        // Clearing first drops any word views and more button. Weights 1 and 2 give the word one
        // third of the row and the offer two thirds.
        removeAllViews();
        mAddToDictionaryWord = word;
        mTextColor = textColor;
        TextView wordView = new TextView(getContext());
        wordView.setText(word);
        wordView.setGravity(Gravity.CENTER);
        wordView.setTextColor(textColor);
        addView(wordView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        TextView offer = new TextView(getContext());
        offer.setText(R.string.add_to_dictionary);
        offer.setGravity(Gravity.CENTER);
        offer.setTextColor(textColor);
        offer.setId(R.id.add_to_dictionary);
        // The click listener is handed this view, and getAddToDictionaryWord returns the word
        // stored above.
        offer.setOnClickListener(new FunctionWordAddToDictClickListener(this));
        addView(offer, new LayoutParams(0, LayoutParams.MATCH_PARENT, 2f));
    }

    public void setSuggestions(SuggestedWords words, int textColor, OnWordPickListener listener) {
        removeAllViews();
        // Leaving the offer layout clears the stored word, so getAddToDictionaryWord returns null
        // while words are shown.
        mAddToDictionaryWord = null;
        mTextColor = textColor;
        // Zero words leaves an empty row. Each word is held in its own final local, so each view's
        // tap reports its own word.
        int count = Math.min(MAX_SHOWN, words.size());
        for (int i = 0; i < count; i++) {
            final String word = words.getWord(i);
            TextView view = new TextView(getContext());
            view.setText(word);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(textColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // The listener is called only on a tap, without a null check, so callers must pass a
            // non-null one.
            view.setOnClickListener(v -> listener.onWordPicked(word));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (words.size() > MAX_SHOWN) {
            // The more button ("…") shows the other suggestions in a panel over the keyboard.
            ImageView more = new ImageView(getContext());
            // The hint is sized from 16sp converted to pixels, the same size as the word text, and
            // tinted with the same color.
            more.setImageDrawable(FunctionWordHelper.getMoreHint(getResources(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()), textColor));
            more.setScaleType(ImageView.ScaleType.CENTER);
            more.setOnClickListener(v -> showMoreSuggestions(words));
            // Wrap-content width, so the weighted word views share whatever space the button
            // leaves.
            addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    private MoreKeysPanel mMoreKeysPanel;

    public static MoreKeysPanel getMoreKeysPanel(FunctionWordView view) {
        return view.mMoreKeysPanel;
    }

    /** The suggestions the strip has no room for, as keys over the top of the keyboard. */
    private void showMoreSuggestions(SuggestedWords words) {
        // Returns without a panel when the service instance, its keyboard view, or that view's
        // keyboard is missing.
        KeyboardView keyboardView = LatinIME.getInstance() == null ? null : LatinIME.getInstance().getUIManager().getKeyboardView();
        if (keyboardView == null || keyboardView.getKeyboard() == null) {
            return;
        }
        Keyboard keyboard = keyboardView.getKeyboard();
        MoreSuggestionsBinding binding = MoreSuggestionsBinding.inflate(LayoutInflater.from(getContext()));
        MoreSuggestionsView panel = binding.moreSuggestionsView;
        // Falls back to the keyboard's own width while the view is unlaid out and reports 0. Rows
        // use the keyboard's most common key height.
        MoreSuggestions moreSuggestions = MoreSuggestions.build(keyboard, words, MAX_SHOWN,
                keyboardView.getWidth() > 0 ? keyboardView.getWidth() : keyboard.getWidth(),
                keyboard.mMostCommonKeyHeight);
        panel.setKeyboard(moreSuggestions);
        // Measured before showing, because the position passed below uses the measured height.
        binding.getRoot().measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A panel still open from an earlier tap is dismissed before the reference is replaced, so
        // at most one is tracked.
        if (mMoreKeysPanel != null) {
            mMoreKeysPanel.dismissMoreKeysPanel();
        }
        mMoreKeysPanel = panel;
        // Its top row at the top of the keyboard, from the left.
        panel.showMoreKeysPanel(keyboardView, new FunctionWordMoreKeysController(this), moreSuggestions.getDefaultCoordX(),
                binding.getRoot().getMeasuredHeight(), new FunctionWordMoreSuggestionsListener(this));
    }

    /** The words shown, left to right. */
    public String[] getShownWords() {
        // Only TextView children are read, so the more button (an ImageView) is skipped. In the
        // offer layout this returns the word and the offer text.
        java.util.List<String> words = new java.util.ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                words.add(((TextView) getChildAt(i)).getText().toString());
            }
        }
        return words.toArray(new String[0]);
    }
}

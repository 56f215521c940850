package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.inputmethod.core.engine.suggest.SuggestedWords;

/** The suggested words row of the function strip: the best words side by side; a tap picks one. */
public class FunctionWordView extends LinearLayout {
    /** Told which word was picked. */
    public interface OnWordPickListener {
        void onWordPicked(String word);
    }

    public static final int MAX_SHOWN = 3;

    public FunctionWordView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public FunctionWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSuggestions(SuggestedWords words, int textColor, OnWordPickListener listener) {
        removeAllViews();
        int count = Math.min(MAX_SHOWN, words.size());
        for (int i = 0; i < count; i++) {
            final String word = words.getWord(i);
            TextView view = new TextView(getContext());
            view.setText(word);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(textColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setOnClickListener(v -> listener.onWordPicked(word));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /** The words shown, left to right. */
    public String[] getShownWords() {
        String[] words = new String[getChildCount()];
        for (int i = 0; i < words.length; i++) {
            words[i] = ((TextView) getChildAt(i)).getText().toString();
        }
        return words;
    }
}

/*
 * Lays out suggested words as a grid of keys for a more-keys panel, and keeps the SuggestedWords
 * so a picked key can be mapped back to its word. build() walks the words from fromIndex, placing
 * the n-th key at column n % COLUMNS and row n / COLUMNS. MoreSuggestionsView subtracts
 * SUGGESTION_CODE_BASE from a key's code to recover the index. The listener base class makes the
 * general keyboard callbacks no-ops, so panels only handle selection.
 */
package com.android.inputmethod.latin.suggestions;

import com.android.inputmethod.core.engine.suggest.SuggestedWords;
import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.inputmethod.keyboard.Keyboard;
import com.bralerix.inputmethod.keyboard.KeyboardActionListener;
import com.bralerix.inputmethod.keyboard.MoreKeysKeyboard;

import java.util.ArrayList;
import java.util.List;

/**
 * The typed word's suggestions beyond those the strip shows, one key each (its code
 * {@link #SUGGESTION_CODE_BASE} + the suggestion's index), in rows of {@link #COLUMNS} from the top.
 */
public final class MoreSuggestions extends MoreKeysKeyboard {
    public static final int SUGGESTION_CODE_BASE = 1024;
    public static final int COLUMNS = 3;
    public final SuggestedWords mSuggestedWords;

    private MoreSuggestions(Keyboard parent, List<Key> keys, int width, int height, int keyWidth, int keyHeight,
                            SuggestedWords suggestedWords) {
        super(parent, keys, width, height, keyWidth, keyHeight);
        mSuggestedWords = suggestedWords;
    }

    /** The suggestions from fromIndex on, in keys of width / COLUMNS by keyHeight. */
    public static MoreSuggestions build(Keyboard parent, SuggestedWords words, int fromIndex, int width, int keyHeight) {
        // Integer division drops the remainder, so the panel can be up to COLUMNS - 1 pixels
        // narrower than width. Example: 1000 gives keys of 333 and a panel of 999.
        int keyWidth = width / COLUMNS;
        List<Key> keys = new ArrayList<>();
        for (int i = fromIndex; i < words.size(); i++) {
            int n = i - fromIndex;
            // The code uses the absolute index i, not n, so the view can look the word up in the
            // full list. Example: fromIndex 3 gives the first key the code 1027.
            keys.add(new Key(SUGGESTION_CODE_BASE + i, words.getWord(i), null, null, null, null,
                    (n % COLUMNS) * keyWidth, (n / COLUMNS) * keyHeight, keyWidth, keyHeight, 0, n / COLUMNS,
                    n % COLUMNS, false, false));
        }
        // Rounds up, so 7 keys give 3 rows. An empty range gives 0 rows and a zero-height panel.
        int rows = (keys.size() + COLUMNS - 1) / COLUMNS;
        return new MoreSuggestions(parent, keys, keyWidth * COLUMNS, rows * keyHeight, keyWidth, keyHeight, words);
    }

    /** Told which suggestion was picked on the panel, or that it was left without a pick. */
    public abstract static class MoreSuggestionsListener implements KeyboardActionListener {
        /**
         * index points into the full suggested words, not into the range that starts at fromIndex.
         */
        public abstract void onSuggestionSelected(int index, SuggestedWords.SuggestedWordInfo info);

        /**
         * Not abstract, so implementations that ignore a cancel need not override it.
         */
        public void onCancelInput() {
        }

        @Override
        public void onPressKey(int code, Key key, int repeatCount, boolean isSinglePointer) {
        }

        @Override
        public void onReleaseKey(int code, boolean withSliding) {
        }

        @Override
        public void onCodeInput(int code, int x, int y, boolean isKeyRepeat) {
        }

        @Override
        public void onTextInput(String text) {
        }

        @Override
        public boolean onCustomRequest(int requestCode) {
            return false;
        }
    }
}

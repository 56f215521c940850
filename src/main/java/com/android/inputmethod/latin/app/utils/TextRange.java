/*
 * Holds a word cut out of the editor's text around the cursor, with the offsets needed to tell
 * where the cursor sits inside it. The indices must satisfy 0 <= start <= end <= text length. The
 * before and after counts assume the cursor lies between start and end. getSuggestionSpansAtWord
 * reuses the same indices to look up spans on the original text.
 */
package com.android.inputmethod.latin.app.utils;

import android.text.Spanned;
import android.text.style.SuggestionSpan;

import java.util.ArrayList;
import java.util.List;

/** The word around the cursor in the text read from the editor, with where the cursor is in it. */
public final class TextRange {
    private final CharSequence mTextAtCursor;
    private final int mWordAtCursorStartIndex;
    private final int mWordAtCursorEndIndex;
    private final int mCursorIndex;
    public final CharSequence mWord;

    public TextRange(CharSequence textAtCursor, int wordAtCursorStartIndex, int wordAtCursorEndIndex,
                     int cursorIndex) {
        mTextAtCursor = textAtCursor;
        mWordAtCursorStartIndex = wordAtCursorStartIndex;
        mWordAtCursorEndIndex = wordAtCursorEndIndex;
        mCursorIndex = cursorIndex;
        // subSequence throws if the indices are out of order or past the end of the text.
        mWord = textAtCursor.subSequence(wordAtCursorStartIndex, wordAtCursorEndIndex);
    }

    public int length() {
        return mWord.length();
    }

    public int getNumberOfCharsInWordBeforeCursor() {
        // Example: a word from 4 to 9 with the cursor at 6 gives 2 before and 3 after. The two
        // counts always add up to length().
        return mCursorIndex - mWordAtCursorStartIndex;
    }

    public int getNumberOfCharsInWordAfterCursor() {
        return mWordAtCursorEndIndex - mCursorIndex;
    }

    /** The suggestion spans the editor keeps exactly over the word (the suggestions it was typed with). */
    public SuggestionSpan[] getSuggestionSpansAtWord() {
        if (!(mTextAtCursor instanceof Spanned)) {
            // Plain text carries no spans, so an empty array is returned instead of null.
            return new SuggestionSpan[0];
        }
        Spanned spanned = (Spanned) mTextAtCursor;
        List<SuggestionSpan> result = new ArrayList<>();
        // getSpans also returns spans that merely overlap the range, hence the exact start and end
        // check below.
        for (SuggestionSpan span : spanned.getSpans(mWordAtCursorStartIndex, mWordAtCursorEndIndex, SuggestionSpan.class)) {
            if (spanned.getSpanStart(span) == mWordAtCursorStartIndex
                    && spanned.getSpanEnd(span) == mWordAtCursorEndIndex) {
                result.add(span);
            }
        }
        return result.toArray(new SuggestionSpan[0]);
    }
}

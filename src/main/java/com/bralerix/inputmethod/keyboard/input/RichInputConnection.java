/*
 * Wraps the service's editor connection call by call. Every edit is skipped and every read gives
 * null when there is no service or no current connection, so callers must allow for null reads.
 * Word reads look at most 40 characters each side of the cursor. They split words at whitespace or
 * at the separators from the setting service, so their answers follow both the editor's text and
 * the current settings.
 */
package com.bralerix.inputmethod.keyboard.input;

import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.InputConnection;

import com.android.inputmethod.latin.app.utils.TextRange;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;

/**
 * The editor connection of the keyboard service, with the word-level reads the input logic needs
 * (the word at the cursor, the n-th previous word, the code point before the cursor). Each call
 * goes to the service's current connection; without an editor, reads give null and edits nothing.
 */
public final class RichInputConnection {
    /**
     * A word running past 40 characters before or after the cursor is cut at this limit.
     */
    private static final int LOOKBACK = 40;
    /**
     * getTextAll reads up to 10000 characters on each side, so a longer text comes back cut.
     */
    private static final int TEXT_ALL_LIMIT = 10000;
    private final InputMethodService mService;

    public RichInputConnection(InputMethodService service) {
        mService = service;
    }

    private InputConnection ic() {
        // Asked on every call, so the wrapper follows whatever editor the service has now.
        return mService == null ? null : mService.getCurrentInputConnection();
    }

    public InputConnection getConnection() {
        return ic();
    }

    public void beginBatchEdit() {
        InputConnection ic = ic();
        if (ic != null) {
            ic.beginBatchEdit();
        }
    }

    public void endBatchEdit() {
        InputConnection ic = ic();
        if (ic != null) {
            ic.endBatchEdit();
        }
    }

    public void commitText(CharSequence text, int newCursorPosition) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.commitText(text, newCursorPosition);
        }
    }

    public void setComposingText(CharSequence text, int newCursorPosition) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.setComposingText(text, newCursorPosition);
        }
    }

    public void setComposingRegion(int start, int end) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.setComposingRegion(start, end);
        }
    }

    public void finishComposingText() {
        InputConnection ic = ic();
        if (ic != null) {
            ic.finishComposingText();
        }
    }

    public void deleteSurroundingText(int beforeLength, int afterLength) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public void setSelection(int start, int end) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.setSelection(start, end);
        }
    }

    public void performEditorAction(int actionId) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.performEditorAction(actionId);
        }
    }

    public void sendKeyEvent(KeyEvent event) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.sendKeyEvent(event);
        }
    }

    public void commitCorrection(CorrectionInfo correctionInfo) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.commitCorrection(correctionInfo);
        }
    }

    public CharSequence getTextBeforeCursor(int n, int flags) {
        InputConnection ic = ic();
        return ic == null ? null : ic.getTextBeforeCursor(n, flags);
    }

    public CharSequence getTextAfterCursor(int n, int flags) {
        InputConnection ic = ic();
        return ic == null ? null : ic.getTextAfterCursor(n, flags);
    }

    public CharSequence getTextBeforeCursorWhenDelete(int n, int flags) {
        // No separate read for deletion; this is the same plain read.
        return getTextBeforeCursor(n, flags);
    }

    public CharSequence getTextBeforeCursorFromCache(int n) {
        // No cache is kept; this reads the editor too.
        return getTextBeforeCursor(n, 0);
    }

    public CharSequence getSelectedText(int flags) {
        InputConnection ic = ic();
        return ic == null ? null : ic.getSelectedText(flags);
    }

    /** The whole text of the editor: before the cursor, the selection and after it. */
    public String getTextAll() {
        CharSequence before = getTextBeforeCursor(TEXT_ALL_LIMIT, 0);
        // No text before the cursor means no editor, and the whole read gives null; a missing
        // selection or text after the cursor becomes empty.
        if (before == null) {
            return null;
        }
        CharSequence selected = getSelectedText(0);
        CharSequence after = getTextAfterCursor(TEXT_ALL_LIMIT, 0);
        return before.toString() + (selected == null ? "" : selected) + (after == null ? "" : after);
    }

    /** The code point just before the cursor, -1 when there is none. */
    public int getCodePointBeforeCursor() {
        // Two chars are read so that a surrogate pair before the cursor is taken whole: for
        // U+1F600 this gives 0x1F600, not its low surrogate.
        CharSequence before = getTextBeforeCursor(2, 0);
        if (TextUtils.isEmpty(before)) {
            return -1;
        }
        return Character.codePointBefore(before, before.length());
    }

    public boolean sameAsTextBeforeCursor(CharSequence text) {
        // A null read (no editor) never equals the text.
        return TextUtils.equals(text, getTextBeforeCursor(text.length(), 0));
    }

    /** A space just before the cursor is removed. */
    public void removeTrailingSpace() {
        // Only a space, code point 32, is removed; tabs and other whitespace stay.
        if (getCodePointBeforeCursor() == ' ') {
            deleteSurroundingText(1, 0);
        }
    }

    /** Resets after the cursor moved: a word that was being composed is finished where it is. */
    public void resetCache(int newCursorPosition, boolean shouldFinishComposition) {
        // Only finishes composing, and only when asked.
        if (shouldFinishComposition) {
            finishComposingText();
        }
    }

    /**
     * The n-th word before the cursor, counting the one the cursor touches as the first
     * ("abc def|" gives "abc" for n = 2); null when there are not n words or that word ends a
     * sentence.
     */
    public String getNthPreviousWord(String sentenceSeparators, int n) {
        CharSequence before = getTextBeforeCursor(LOOKBACK, 0);
        if (before == null) {
            return null;
        }
        // Example: "abc def" splits to [abc, def], so n = 2 gives "abc". Trailing whitespace adds
        // no element, but leading whitespace gives an empty first one, which returns null.
        String[] words = before.toString().split("\\s+");
        if (words.length < n || words[words.length - n].isEmpty()) {
            return null;
        }
        String word = words[words.length - n];
        // Only the word's last char is checked: with '.' among the separators, "end." gives null.
        if (sentenceSeparators != null && sentenceSeparators.indexOf(word.charAt(word.length() - 1)) >= 0) {
            return null;
        }
        return word;
    }

    private static SettingService settings() {
        return (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
    }

    private static boolean isWordChar(int codePoint, String separators) {
        return !Character.isWhitespace(codePoint) && separators.indexOf(codePoint) < 0;
    }

    /** Whether the character before or after the cursor belongs to a word. */
    public boolean isCursorTouchingWord() {
        String separators = settings().getWordSeparators();
        int before = getCodePointBeforeCursor();
        if (before != -1 && isWordChar(before, separators)) {
            return true;
        }
        CharSequence after = getTextAfterCursor(1, 0);
        // Either side is enough; an empty editor, or one with only separators or whitespace around
        // the cursor, gives false.
        return !TextUtils.isEmpty(after) && isWordChar(after.charAt(0), separators);
    }

    /** The word the cursor is in or at the edge of, null when the editor cannot be read. */
    public TextRange getWordRangeAtCursor(String separators, int additionalPrecedingWordsCount,
                                          boolean checkTextAfter) {
        // GET_TEXT_WITH_STYLES keeps the spans on the text put into the range.
        CharSequence before = getTextBeforeCursor(LOOKBACK, InputConnection.GET_TEXT_WITH_STYLES);
        // When the text after the cursor is not wanted it is taken as empty, so the word ends at
        // the cursor.
        CharSequence after = checkTextAfter ? getTextAfterCursor(LOOKBACK, InputConnection.GET_TEXT_WITH_STYLES) : "";
        if (before == null || after == null) {
            return null;
        }
        int start = before.length();
        int words = additionalPrecedingWordsCount;
        while (start > 0) {
            int cp = Character.codePointBefore(before, start);
            if (!isWordChar(cp, separators)) {
                // Each non-word code point crossed uses up one of additionalPrecedingWordsCount,
                // and the walk stops at the first one when none are left. Example: "foo bar|" with
                // 0 gives start 4 ("bar"); with 1, the space is crossed and start reaches 0 ("foo
                // bar").
                if (words-- <= 0) {
                    break;
                }
            }
            // Steps by whole code points, so surrogate pairs are not split.
            start -= Character.charCount(cp);
        }
        int end = 0;
        // Forward, the word ends at the first non-word code point; additional words are never
        // taken after the cursor.
        while (end < after.length()) {
            int cp = Character.codePointAt(after, end);
            if (!isWordChar(cp, separators)) {
                break;
            }
            end += Character.charCount(cp);
        }
        // Example: "foo ba" before and "r baz" after give start 4 and end 7 in "foo bar baz", with
        // the cursor at 6.
        return new TextRange(TextUtils.concat(before, after), start, before.length() + end, before.length());
    }

    /** The word ending at the cursor when nothing of a word follows it, else null. */
    public CharSequence getWordBeforeCursorIfAtEndOfWord() {
        TextRange range = getWordRangeAtCursor(settings().getWordSeparators(), 0, true);
        // Also null for an empty word, and when the word goes on after the cursor, as with "ba|r".
        if (range == null || range.length() == 0 || range.getNumberOfCharsInWordAfterCursor() > 0) {
            return null;
        }
        return range.mWord.toString();
    }
}

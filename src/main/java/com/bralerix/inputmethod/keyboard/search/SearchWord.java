/*
 * An immutable pair of a word and its list type; the type is one of the two constants and decides
 * whether the row is a history entry or a hot word.
 */
package com.bralerix.inputmethod.keyboard.search;

/** A row of the search view's list: a word the user searched ({@link #TYPE_HISTORY}) or a hot word offered ({@link #TYPE_HOT}). */
public class SearchWord {
    public static final int TYPE_HOT = 0;
    public static final int TYPE_HISTORY = 1;

    private final String word;
    private final int type;

    public SearchWord(String word, int type) {
        this.word = word;
        this.type = type;
    }

    public String getWord() {
        return word;
    }

    public int getType() {
        return type;
    }
}

package com.android.inputmethod.core.dictionary.internal;

/** A source of suggestions, named by its type ("main", "user", "hardcoded", …). */
public class BaseDictionary {
    /** Suggestions that come from the keyboard itself, e.g. punctuation. */
    public static final BaseDictionary DICTIONARY_HARDCODED = new BaseDictionary("hardcoded");
    public static final String TYPE_MAIN = "main";

    public final String mDictType;

    public BaseDictionary(String dictType) {
        mDictType = dictType;
    }
}

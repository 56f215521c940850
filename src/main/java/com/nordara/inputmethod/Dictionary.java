/*
 * Base for dictionaries; fixes a type string at construction that subclasses cannot change.
 */
package com.nordara.inputmethod;

/** A dictionary of a kind ("main", "user", "history", …): the kind suggestions are credited to. */
public abstract class Dictionary {
    public final String mDictType;

    protected Dictionary(String dictType) {
        mDictType = dictType;
    }
}

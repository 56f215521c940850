/*
 * Holds the dictionaries of one locale, keyed by kind, in a concurrent map so other threads can
 * read and replace them.
 */
package com.android.inputmethod.core.dictionary;

import com.android.inputmethod.core.dictionary.internal.BaseDictionary;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/** The dictionaries of one locale by kind ("main", "user", "history", …). */
public class DictionaryGroup {
    public final Locale locale;
    public final ConcurrentHashMap<String, BaseDictionary> dictionaries = new ConcurrentHashMap<>();

    public DictionaryGroup() {
        // The no-argument form uses a Locale built with an empty language.
        this(new Locale(""));
    }

    public DictionaryGroup(Locale locale) {
        this.locale = locale;
    }

    public BaseDictionary getDictionary(String type) {
        return dictionaries.get(type);
    }

    public void put(String type, BaseDictionary dictionary) {
        // ConcurrentHashMap rejects null values, so passing null removes the kind instead.
        if (dictionary == null) {
            dictionaries.remove(type);
        } else {
            dictionaries.put(type, dictionary);
        }
    }
}

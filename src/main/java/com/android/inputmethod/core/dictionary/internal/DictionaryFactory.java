/*
 * Builds a locale's main dictionary by finding its file through DictionaryFileHelper and wrapping
 * it in a collection.
 */
package com.android.inputmethod.core.dictionary.internal;

import android.content.Context;
import android.text.TextUtils;

import com.android.inputmethod.core.dictionary.DictionaryFileHelper;
import com.android.inputmethod.core.engine.Engine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Makes the main dictionary of a locale from the main dictionary file on the device. */
public final class DictionaryFactory {
    private DictionaryFactory() {
    }

    /** Always a collection; it is unavailable when the locale has no main dictionary file. */
    public static DictionaryCollection createMainDictionary(Context context, Locale locale, boolean useFullEditDistance) {
        List<BaseDictionary> dictionaries = new ArrayList<>();
        // The engine type is derived from the locale itself.
        String path = DictionaryFileHelper.getMainDictionaryFilePath(context, locale, Engine.getDictEngineType(locale));
        // With no path, the collection is built with no members.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // The whole file is read, from offset 0 for its full length.
            dictionaries.add(new ReadOnlyBinaryDictionary(path, 0, file.length(), useFullEditDistance, locale,
                    BaseDictionary.TYPE_MAIN));
        }
        return new DictionaryCollection(BaseDictionary.TYPE_MAIN, locale, dictionaries);
    }
}

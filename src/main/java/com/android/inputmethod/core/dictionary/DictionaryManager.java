/*
 * Looks up dictionary file paths for a locale through DictionaryFileHelper, always using the
 * application context. A single instance is kept per process.
 */
package com.android.inputmethod.core.dictionary;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/** Where the dictionary files of a locale are on the device. */
public final class DictionaryManager {
    private static DictionaryManager sInstance;
    private final Context mContext;

    private DictionaryManager(Context context) {
        // The application context is kept rather than the caller's, so an activity or service is
        // not held after it ends.
        mContext = context.getApplicationContext();
    }

    public static synchronized DictionaryManager getInstance(Context context) {
        // The instance is rebuilt whenever the caller's application context differs from the
        // stored one. Otherwise every caller gets the same object.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new DictionaryManager(context);
        }
        return sInstance;
    }

    public boolean hasMainDictionary(Locale locale, int engineType) {
        // An empty or null path means there is no main dictionary for this locale and engine.
        return !TextUtils.isEmpty(DictionaryFileHelper.getMainDictionaryFilePath(mContext, locale, engineType));
    }

    /** The file of a dictionary kind (engine type, dictionary type) for the locale, or "". */
    public String getDictionaryFilePath(Locale locale, int engineType, int dictType) {
        return DictionaryFileHelper.getDictionaryFilePath(mContext, locale, engineType, dictType);
    }
}

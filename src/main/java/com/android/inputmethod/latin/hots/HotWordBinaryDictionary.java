/*
 * Creates an expandable dictionary named "hot_" plus the locale's string form, e.g. "hot_en_US"
 * for Locale.US, so each locale gets its own. The fourth argument is always "hot".
 */
package com.android.inputmethod.latin.hots;

import android.content.Context;

import com.android.inputmethod.core.dictionary.internal.ExpandableBinaryDictionary;

import java.util.Locale;

/** Trending words, refreshed from the server and reloaded on demand. */
public class HotWordBinaryDictionary extends ExpandableBinaryDictionary {
    public HotWordBinaryDictionary(Context context, Locale locale) {
        super(context, "hot_" + locale, locale, "hot");
    }
}

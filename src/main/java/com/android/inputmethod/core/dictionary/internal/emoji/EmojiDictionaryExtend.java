/*
 * Stores emoji that were learned while typing, in a writable dictionary of the kind given by the
 * caller.
 */
package com.android.inputmethod.core.dictionary.internal.emoji;

import android.content.Context;

import com.android.inputmethod.core.dictionary.internal.ExpandableBinaryDictionary;

import java.util.Locale;

/** Emoji the user typed after words, learnt while typing. */
public class EmojiDictionaryExtend extends ExpandableBinaryDictionary {
    public EmojiDictionaryExtend(Context context, Locale locale, String dictType) {
        // The file is named <kind>_<locale>. With kind "history" this is the same file
        // PersonalizationHelper uses.
        super(context, dictType + "_" + locale, locale, dictType);
    }
}

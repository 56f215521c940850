/*
 * Reads emoji suggestions from a section of a dictionary file, the same way as any read-only
 * binary dictionary.
 */
package com.android.inputmethod.core.dictionary.internal.emoji;

import android.content.Context;

import com.android.inputmethod.core.dictionary.internal.ReadOnlyBinaryDictionary;

import java.util.Locale;

/** Emoji for words, from the emoji dictionary file. */
public class EmojiDictionary extends ReadOnlyBinaryDictionary {
    public EmojiDictionary(Context context, String filename, long offset, long length, boolean useFullEditDistance,
            Locale locale, String dictType) {
        // Every argument except the context goes straight to the read-only dictionary.
        super(filename, offset, length, useFullEditDistance, locale, dictType);
    }
}

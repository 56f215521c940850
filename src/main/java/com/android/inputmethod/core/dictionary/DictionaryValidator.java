/*
 * Rejects dictionary files that cannot be read as dictionaries before they are opened.
 */
package com.android.inputmethod.core.dictionary;

import java.io.File;

/** Checks a dictionary file before it is used. */
public final class DictionaryValidator {
    /** The smallest file that can hold a dictionary header. */
    private static final long MIN_DICT_SIZE = 8;

    private DictionaryValidator() {
    }

    public static boolean checkDictFileSize(File file) {
        // Null, missing files, directories and files shorter than 8 bytes all fail.
        return file != null && file.isFile() && file.length() >= MIN_DICT_SIZE;
    }
}

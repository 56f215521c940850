/*
 * Stores names from the contacts in a writable dictionary of kind "contacts".
 */
package com.android.inputmethod.core.dictionary.internal.contact;

import android.content.Context;

import com.android.inputmethod.core.dictionary.internal.ExpandableBinaryDictionary;

import java.util.Locale;

/** Names from the contacts, suggested like words (filled when the contacts dictionary is enabled). */
public class ContactsBinaryDictionary extends ExpandableBinaryDictionary {
    public ContactsBinaryDictionary(Context context, Locale locale) {
        // For Locale.US the file is files/dicts/contacts_en_US.dict.
        super(context, "contacts_" + locale, locale, "contacts");
    }

    public ContactsBinaryDictionary(Context context, Locale locale, String name) {
        // The name goes between the prefix and the locale, for example contacts_work_en_US, so
        // each named contact set gets its own file.
        super(context, "contacts_" + name + "_" + locale, locale, "contacts");
    }
}

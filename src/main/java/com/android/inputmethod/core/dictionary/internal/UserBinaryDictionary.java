package com.android.inputmethod.core.dictionary.internal;

import android.content.Context;

import java.util.Locale;

/** The words the user added to the keyboard's dictionary for a locale. */
public class UserBinaryDictionary extends ExpandableBinaryDictionary {
    public UserBinaryDictionary(Context context, Locale locale) {
        // For Locale.US the file is files/dicts/user_en_US.dict.
        super(context, "user_" + locale, locale, "user");
    }

    public UserBinaryDictionary(Context context, String localeString) {
        this(context, com.android.inputmethod.latin.app.utils.LocaleUtils.stringToLocale(localeString));
    }
}

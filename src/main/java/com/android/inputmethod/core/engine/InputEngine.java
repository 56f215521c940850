package com.android.inputmethod.core.engine;

import java.util.Locale;

/** The word engine of the keyboard: follows the typing language and gives the suggestions for what is typed. */
public class InputEngine {
    private Locale mLocale = Locale.US;

    public Locale getLocale() {
        return mLocale;
    }

    /** The subtype's language changed: the engine works in the new locale from now on. */
    public void onLocaleChanged(Locale locale) {
        if (locale != null) {
            mLocale = locale;
        }
    }
}

/*
 * Static helpers that convert between locales and their underscore-joined strings, and test
 * whether a locale's language is Chinese, Japanese or Korean.
 */
package com.android.inputmethod.latin.app.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/** Locale strings of the form "en", "en_US" or "en_US_variant" and locale tests. */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** "en_US" style string of the locale; the system locale when it is null. */
    public static String localeToString(Resources res, Locale locale) {
        if (locale == null) {
            // With no resources, the JVM's default locale takes the place of the system one.
            locale = res != null ? res.getConfiguration().getLocales().get(0) : Locale.getDefault();
        }
        return locale.toString();
    }

    public static Locale stringToLocale(String localeString) {
        if (TextUtils.isEmpty(localeString)) {
            // null and "" both give Locale.ROOT.
            return Locale.ROOT;
        }
        // The limit of 3 keeps a variant that contains '_' whole: "en_US_POSIX_x" gives the
        // variant "POSIX_x".
        String[] parts = localeString.split("_", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        } else if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }

    public static String getDefaultLocaleString() {
        return Locale.getDefault().toString();
    }

    public static boolean isZh(Locale locale) {
        // These language tests return false for a null locale.
        return locale != null && "zh".equals(locale.getLanguage());
    }

    public static boolean isJapan(Locale locale) {
        return locale != null && "ja".equals(locale.getLanguage());
    }

    public static boolean isKorean(Locale locale) {
        return locale != null && "ko".equals(locale.getLanguage());
    }
}

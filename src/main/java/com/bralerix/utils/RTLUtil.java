/*
 * Answers whether layout runs right to left, either for the app's current resource configuration
 * or for a given locale. The locale form falls back to the configuration when no locale is passed.
 */
package com.bralerix.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Right-to-left layout checks.
 */
public final class RTLUtil {

    private RTLUtil() {
    }

    /** Whether the app's configured locale is laid out right to left. */
    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Whether the given locale (for example a keyboard language) is laid out right to left. */
    public static boolean isRTL(Context context, Locale locale) {
        // A null locale means the app's own layout direction is used instead.
        if (locale == null) {
            return isRTL(context);
        }
        // The direction comes from the locale's script alone, independent of the app's current
        // configuration.
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }
}

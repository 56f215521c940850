/*
 * Reads and writes boolean switches in a private preference file of their own, kept apart from
 * other settings. Writes go through apply(), which updates memory at once and disk in the
 * background.
 */
package com.bralerix.utils.app;

import android.content.Context;

/**
 * Stored switches of the developer options screen, kept in their own preference file.
 */
public final class DeveloperOptionsUtils {
    private static final String PREF_NAME = "developer_options";

    private DeveloperOptionsUtils() {
    }

    public static boolean readValue(Context context, String key, boolean defaultValue) {
        // The default is returned for any key that was never written.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void writeValue(Context context, String key, boolean value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}

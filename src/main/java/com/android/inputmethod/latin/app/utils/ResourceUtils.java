/*
 * Resolves per-device string values and reads screen size for keyboard layout. A static block
 * copies four Build fields into sBuildKeyValues once per class load. getDeviceOverrideValue
 * matches each array item's conditions against that map, falls back to the item without a colon,
 * and caches the result per resource entry name, so each array is parsed once per process.
 */
package com.android.inputmethod.latin.app.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;

/**
 * Device-dependent values and keyboard sizes. A device override array holds items
 * "KEY=regexp[,KEY=regexp]:value" matched against Build fields (MODEL, MANUFACTURER, …), plus an
 * item without ':' used as the default value.
 */
public final class ResourceUtils {
    public static final String[] BUILD_KEYS_AND_VALUES = {
            "HARDWARE", Build.HARDWARE,
            "MODEL", Build.MODEL,
            "BRAND", Build.BRAND,
            "MANUFACTURER", Build.MANUFACTURER
    };
    /**
     * Maps each Build field name to its value. A null field becomes "", so the regex match below
     * never sees null for a known key.
     */
    public static final HashMap<String, String> sBuildKeyValues = new HashMap<>();
    public static final String sBuildKeyValuesDebugString;
    /**
     * Cache keyed by resource entry name, not by id. All access is guarded by synchronizing on the
     * map itself.
     */
    public static final HashMap<String, String> sDeviceOverrideValueMap = new HashMap<>();

    static {
        StringBuilder debug = new StringBuilder();
        // Steps by two: the even index holds the key and the next index holds the value.
        for (int i = 0; i < BUILD_KEYS_AND_VALUES.length; i += 2) {
            String value = BUILD_KEYS_AND_VALUES[i + 1] == null ? "" : BUILD_KEYS_AND_VALUES[i + 1];
            sBuildKeyValues.put(BUILD_KEYS_AND_VALUES[i], value);
            debug.append('[').append(BUILD_KEYS_AND_VALUES[i]).append('=').append(value).append(']');
        }
        sBuildKeyValuesDebugString = debug.toString();
    }

    private ResourceUtils() {
    }

    public static String getDeviceOverrideValue(Resources res, int overrideResId) {
        String key = res.getResourceEntryName(overrideResId);
        synchronized (sDeviceOverrideValueMap) {
            // containsKey is enough because stored values are never null: the default lookup
            // returns "" when no item lacks a colon.
            if (sDeviceOverrideValueMap.containsKey(key)) {
                return sDeviceOverrideValueMap.get(key);
            }
            String[] overrideArray = res.getStringArray(overrideResId);
            String value = findConstantForKeyValuePairs(overrideArray);
            if (value == null) {
                value = findDefaultConstant(overrideArray);
            }
            sDeviceOverrideValueMap.put(key, value);
            return value;
        }
    }

    /**
     * The first item in array order whose conditions all hold wins. Example: with MODEL "A10", the
     * item "MODEL=A.*:0.5" returns "0.5".
     */
    private static String findConstantForKeyValuePairs(String[] array) {
        for (String element : array) {
            int colon = element.indexOf(':');
            // Items with no colon, or starting with one, are skipped here. The colon-less ones are
            // found as the default later.
            if (colon <= 0) {
                continue;
            }
            boolean all = true;
            for (String condition : element.substring(0, colon).split(",")) {
                int eq = condition.indexOf('=');
                // A condition with no key, meaning no '=' or '=' first, fails the whole item.
                if (eq <= 0) {
                    all = false;
                    break;
                }
                String value = sBuildKeyValues.get(condition.substring(0, eq));
                // String.matches needs the entire value to match the pattern. An unknown key fails
                // the item.
                if (value == null || !value.matches(condition.substring(eq + 1))) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return element.substring(colon + 1);
            }
        }
        return null;
    }

    private static String findDefaultConstant(String[] array) {
        for (String element : array) {
            if (element.indexOf(':') < 0) {
                return element;
            }
        }
        // With no default item, callers get "" rather than null, and "" is what gets cached.
        return "";
    }

    public static boolean isScreenOrientationPortrait(Context context) {
        // Any orientation that is not landscape counts as portrait, including an undefined one.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The full width the keyboard may take: the screen width. */
    public static int getDefaultKeyboardMaxWidth(Resources res) {
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getDefaultKeyboardWidthFillScreen(Resources res) {
        return res.getDisplayMetrics().widthPixels;
    }
}

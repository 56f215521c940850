/*
 * Reads the system's secure setting for the default input method to tell whether this app's
 * keyboard is the selected one.
 */
package com.android.inputmethod.latin.app.utils;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

/** Input-method state of this app as the system settings record it. */
public final class IMEUtils {

    private IMEUtils() {
    }

    /** Whether this app's keyboard is the one currently selected. */
    public static boolean isThisImeCurrent(Context context, InputMethodManager imm) {
        if (context == null || imm == null) {
            return false;
        }
        // The setting holds a flattened component name of the form "package/class"; a missing
        // value, or one that does not parse, gives false.
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName component = current == null ? null : ComponentName.unflattenFromString(current);
        // Only the package is compared, so any input method class of this app counts.
        return component != null && context.getPackageName().equals(component.getPackageName());
    }
}

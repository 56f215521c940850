/*
 * Writes an info log line tagged Keyboard each time a keyboard loads, naming the current subtype
 * and the raw orientation value from the resources' configuration. hasCorrect is a global flag
 * that any code can set or read.
 */
package com.bralerix.inputmethod.keyboard.ui.helper;

import android.content.Context;

import com.android.inputmethod.latin.SubtypeSwitcher;
import com.bralerix.utils.app.LogUtils;

/** Log lines of the keyboard's life cycle. */
public final class LogHelper {
    /** Set when an auto-correction was offered while typing. */
    public static boolean hasCorrect;

    private LogHelper() {
    }

    public static void logLoadKeyboard(Context context) {
        LogUtils.i("Keyboard", "load keyboard " + SubtypeSwitcher.getInstance().getCurrentSubtype()
                + " orientation=" + context.getResources().getConfiguration().orientation);
    }
}

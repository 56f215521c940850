/*
 * Static helpers returning the ordinal of each ICU DateFormat.HourCycle constant, plus one that
 * registers a back-invoked callback.
 */
package com.bralerix.ext;

import android.icu.text.DateFormat;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.y_2;

public abstract class HourCycleUtils {
    public static int hourCycle24Ordinal() {
        // Ordinals follow the enum's declaration order, not the hour-cycle numbers.
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static int hourCycle12Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static int hourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static int hourCycle11Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, y_2 callback) {
        // Priority 0 is OnBackInvokedDispatcher.PRIORITY_DEFAULT, so callbacks registered at
        // overlay priority run first.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, callback);
    }
}

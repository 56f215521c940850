/*
 * Exposes a hot-upgrade check entry point; calling it has no effect.
 */
package com.bralerix.tinker;

import android.content.Context;

import androidx.annotation.NonNull;

public class TinkerManager {

    public static void checkHotUpgrade(@NonNull Context context) {
    }

}

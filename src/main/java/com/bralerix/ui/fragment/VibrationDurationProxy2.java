/*
 * Subclass that adds nothing, so it reads, writes and vibrates exactly as VibrationDurationProxy
 * does.
 */
package com.bralerix.ui.fragment;

import android.content.SharedPreferences;
import android.content.res.Resources;

/** The vibration-length proxy of {@link VibrationDurationProxy}, under the name SettingsFragment uses. */
public final class VibrationDurationProxy2 extends VibrationDurationProxy {

    public VibrationDurationProxy2(SharedPreferences prefs, Resources res) {
        super(prefs, res);
    }
}

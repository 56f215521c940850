/*
 * Hides the settings screen's keyboard view on any broadcast it receives, without looking at the
 * intent's action or extras.
 */
package com.bralerix.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class KeyboardHideReceiver extends BroadcastReceiver {
    public final SettingsActivity settingsActivity;

    public KeyboardHideReceiver(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.settingsActivity.hideKeyboardView();
    }
}

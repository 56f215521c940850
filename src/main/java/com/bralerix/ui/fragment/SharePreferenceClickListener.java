/*
 * Builds a plain-text share intent from the preference's summary plus the store listing address
 * for this package. It shows the intent in a chooser titled with the preference title.
 */
package com.bralerix.ui.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;

/** "Share with friends" opens the system share sheet with the app's name and store page. */
public final class SharePreferenceClickListener implements Preference.OnPreferenceClickListener {
    @Override
    public boolean onPreferenceClick(Preference preference) {
        Context context = preference.getContext();
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, preference.getSummary() + "\nhttps://play.google.com/store/apps/details?id="
                        + context.getPackageName());
        // NEW_TASK lets the chooser start even when the preference's context is not an activity.
        context.startActivity(Intent.createChooser(send, preference.getTitle()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}

/*
 * Handles the clear typing data click by having the advanced settings fragment show its
 * confirmation.
 */
package com.bralerix.ui.fragment;

import androidx.preference.Preference;

/** "Clear typing data" asks for confirmation first. */
public final class ClearTypingDataClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsAdvancedFragment fragment;

    public ClearTypingDataClickListener(SettingsAdvancedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsAdvancedFragment.showClearTypingData(fragment);
        // Returning true marks the click as handled, so the preference does nothing further.
        return true;
    }
}

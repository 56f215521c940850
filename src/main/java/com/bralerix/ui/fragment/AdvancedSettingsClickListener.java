/*
 * Handles the advanced settings click by passing the advanced fragment's class name to the
 * settings fragment's interaction listener.
 */
package com.bralerix.ui.fragment;

import androidx.preference.Preference;

/** "Advanced settings" opens the advanced settings screen. */
public final class AdvancedSettingsClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsFragment fragment;

    public AdvancedSettingsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // With no listener, nothing opens, yet the click still counts as handled.
        OnFragmentInteractionListener listener = SettingsFragment.getInteractionListener(fragment);
        if (listener != null) {
            listener.onFragmentInteraction("com.bralerix.ui.fragment.SettingsAdvancedFragment");
        }
        return true;
    }
}

/*
 * Handles taps on the current-language entry of the auto-correct settings screen. It asks the
 * fragment's interaction listener to open the language settings screen, naming it by fragment
 * class.
 */
package com.bralerix.ui.fragment;

import androidx.preference.Preference;

/** The current language's entry opens its language settings. */
public final class LanguageSettingsClickListener implements Preference.OnPreferenceClickListener {
    private final SettingsAutoCorrectFragment fragment;

    public LanguageSettingsClickListener(SettingsAutoCorrectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The listener is fetched from the fragment at click time and not kept here.
        OnFragmentInteractionListener listener = SettingsAutoCorrectFragment.getListener(fragment);
        if (listener != null) {
            listener.onFragmentInteraction(SettingsLanguageFragment.class.getName());
        }
        // Returning true marks the click as handled even when no listener was found and nothing
        // opened.
        return true;
    }
}

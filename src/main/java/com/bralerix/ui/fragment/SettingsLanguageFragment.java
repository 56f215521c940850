/*
 * Adds two per-locale preferences to a language settings screen: an auto-correction threshold list
 * and a next-word prediction checkbox, both keyed by the locale string plus a suffix.
 * setLocaleString must be called before the preferences are built, and the value is saved and
 * restored across recreation. onActivityCreated builds both preferences once and registers a
 * listener. Whenever this locale's threshold becomes the off value, the listener disables the
 * prediction checkbox.
 */
package com.bralerix.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.plugin.R;
import com.bralerix.preference.SeekBarPreference;

public class SettingsLanguageFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Bundle key used to carry mLocaleString across recreation.
     */
    private static final String STATE_LOCALE_STRING = "locale_string";
    /**
     * Prefix for both dynamic keys; if it was never set, string concatenation makes the keys start
     * with "null_".
     */
    private String mLocaleString;
    private ListPreference mAutoCorrectionPreference;
    private CheckBoxPreference mNextWordPredictionPreference;

    public static SettingsLanguageFragment newInstance() {
        return new SettingsLanguageFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The preferences are added only once per instance; a repeated call returns before adding
        // or registering again.
        if (mAutoCorrectionPreference != null) {
            return;
        }
        mAutoCorrectionPreference = new ListPreference(getContext());
        mAutoCorrectionPreference.setKey(mLocaleString + "_" + "auto_correction_threshold");
        mAutoCorrectionPreference.setPersistent(true);
        mAutoCorrectionPreference.setTitle(R.string.auto_correction);
        mAutoCorrectionPreference.setEntries(R.array.auto_correction_threshold_modes);
        mAutoCorrectionPreference.setEntryValues(R.array.auto_correction_threshold_mode_indexes);
        // Selects the entry value at index 1 as the initial value.
        mAutoCorrectionPreference.setValueIndex(1);
        mAutoCorrectionPreference.setSummary(R.string.auto_correction_summary);
        PreferenceScreen prefScreen = getPreferenceScreen();
        prefScreen.addPreference(mAutoCorrectionPreference);

        mNextWordPredictionPreference = new CheckBoxPreference(getContext());
        mNextWordPredictionPreference.setKey(mLocaleString + "_" + "next_word_prediction");
        mNextWordPredictionPreference.setPersistent(true);
        mNextWordPredictionPreference.setTitle(R.string.bigram_prediction);
        mNextWordPredictionPreference.setSummary(R.string.bigram_prediction_summary);
        // Must run after the list has a value, because setCheckBoxEnabled reads that value.
        setCheckBoxEnabled();
        prefScreen.addPreference(mNextWordPredictionPreference);

        // Registered only after both preferences exist, because the handler dereferences them.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The restored locale replaces any value set earlier, so the dynamic keys match those
        // built before recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_LOCALE_STRING)) {
            mLocaleString = savedInstanceState.getString(STATE_LOCALE_STRING);
        }
        addPreferencesFromResource(R.xml.prefs_language_settings);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_LOCALE_STRING, mLocaleString);
    }

    public void setLocaleString(String localeString) {
        mLocaleString = localeString;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(sg.bigo.ads.R.color.white);
        // A divider height of 0 removes the lines between preference rows.
        setDividerHeight(0);
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        if (preference instanceof SeekBarPreference) {
            ((SeekBarPreference) preference).show(this);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, final String key) {
        // Only this locale's threshold key is handled; keys for other locales are ignored.
        if (key.equals(mLocaleString + "_" + "auto_correction_threshold")) {
            setCheckBoxEnabled();
        }
    }

    /**
     * Prediction stays enabled unless the list value equals the off index, because next-word
     * prediction depends on auto-correction being on.
     */
    private void setCheckBoxEnabled() {
        final Context context = ApplicationHelper.getInstance().getContext();
        final Resources res = context.getResources();
        final String autoCorrectionOffValue = res.getString(
                R.string.auto_correction_threshold_mode_index_off);
        String autoCorrectionValue = mAutoCorrectionPreference.getValue();
        mNextWordPredictionPreference.setEnabled(!autoCorrectionValue.equals(autoCorrectionOffValue));
    }
}

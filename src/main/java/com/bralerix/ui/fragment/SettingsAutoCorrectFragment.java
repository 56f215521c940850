/*
 * Builds the auto-correct settings screen from an XML resource, then adds one entry per active
 * subtype, titled with its locale string. The host activity must implement
 * OnFragmentInteractionListener, which is cast in onAttach, exposed to click listeners through a
 * static getter and cleared on detach.
 */
package com.bralerix.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.bralerix.plugin.R;
import com.bralerix.subtype.SubtypeContainer;
import com.bralerix.subtype.SubtypeIME;

public class SettingsAutoCorrectFragment extends PreferenceFragmentCompat {

    private OnFragmentInteractionListener mListener;

    /**
     * Returns null before onAttach and after onDetach.
     */
    public static OnFragmentInteractionListener getListener (SettingsAutoCorrectFragment holder) {
        return holder.mListener;
    }

    public static SettingsAutoCorrectFragment newInstance() {
        return new SettingsAutoCorrectFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SubtypeContainer container = SubtypeContainer.getInstance();
        // With no container or no active subtype list, the screen shows only the XML entries.
        if (container == null || container.getActiveSubtypeDatas() == null) {
            return;
        }
        for (SubtypeIME subtypeIME : container.getActiveSubtypeDatas()) {
            Preference languageSettings = new Preference(getContext());
            // Every added entry shares this key.
            languageSettings.setKey("pref_language_settings");
            languageSettings.setTitle(subtypeIME.getLocaleStr());
            languageSettings.setOnPreferenceClickListener(new LanguageSettingsClickListener(this));
            getPreferenceScreen().addPreference(languageSettings);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement
        // OnFragmentInteractionListener.
        mListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.prefs_auto_correct_settings);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // White background with no list dividers.
        view.setBackgroundResource(sg.bigo.ads.R.color.white);
        setDividerHeight(0);
    }
}

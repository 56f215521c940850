/*
 * Shows the advanced keyboard settings screen from a preference XML resource and keeps it in step
 * with the stored preferences and the setting service. onActivityCreated looks up the preferences,
 * registers the fragment as a shared-preference listener, hides entries the device or build cannot
 * support and gives the three seek-bar entries their value proxies. onResume and every preference
 * change then re-sync the auto-correction entries and summaries. Each change also pushes listed
 * boolean keys into the setting service, requests a backup and asks a hosting SettingsActivity to
 * refresh its keyboard. The clear-typing-data confirmation dialog lives in one field, replaced on
 * each show and dismissed on destroy.
 */
package com.bralerix.ui.fragment;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.KeyboardLayoutSet;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.plugin.R;
import com.bralerix.preference.SeekBarPreference;
import com.bralerix.ui.SettingsActivity;

public class SettingsAdvancedFragment extends PreferenceFragmentCompat implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Preference key holding the last auto-correction mode other than off;
     * ensureConsistencyOfAutoCorrectionSettings reads and writes it.
     */
    public static final String PRE_AUTO_CORRECT_STATUS = "previous_auto_correct_status";

    /**
     * Assigned by findPreference in onActivityCreated, so it is null until then; onResume and the
     * change listener rely on it being set.
     */
    private ListPreference mAutoCorrectionThresholdPreference;
    private ListPreference mShowCorrectionSuggestionsPreference;
    private CheckBoxPreference mBigramPrediction;
    private PreferenceScreen mClearTypingData;
    /**
     * Dialog built by showClearTypingDataDialog, or null when none is held.
     */
    private MaterialDialog mDialog;

    /**
     * Static entry point so listener objects can open the confirmation dialog on a given fragment.
     */
    public static void showClearTypingData (SettingsAdvancedFragment holder) {
        holder.showClearTypingDataDialog();
    }

    /**
     * Loads the stored auto-correction mode (defaulting to modest) into the list preference and
     * disables next-word prediction while that mode is off. It then stores the current mode under
     * PRE_AUTO_CORRECT_STATUS only when it is neither off nor already stored. For example, with
     * modest stored and the mode now off, nothing is written, so modest is kept as the last
     * non-off choice.
     */
    private void ensureConsistencyOfAutoCorrectionSettings() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationHelper.getInstance().getContext());
        String currentStr = SettingService.getAutoCorrection(prefs, ApplicationHelper.getInstance().getContext().getString(R.string.auto_correction_threshold_mode_index_modest));
        mAutoCorrectionThresholdPreference.setValue(currentStr);

        final Resources res = ApplicationHelper.getInstance().getContext().getResources();
        final String offValue = res.getString(R.string.auto_correction_threshold_mode_index_off);
        final String autoCorrection = mAutoCorrectionThresholdPreference.getValue();
        mBigramPrediction.setEnabled(!autoCorrection.equals(offValue));

        String modeStr = res.getString(R.string.auto_correction_threshold_mode_index_modest);
        String autoStatus = prefs.getString(PRE_AUTO_CORRECT_STATUS,
                modeStr);

        // Remember the last non-off correction mode
        if (!autoStatus.equals(currentStr) && !offValue.equals(currentStr)) {
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                    .putString(PRE_AUTO_CORRECT_STATUS, currentStr).apply();
        }
    }


    public static SettingsAdvancedFragment newInstance() {
        return new SettingsAdvancedFragment();
    }

    /**
     * Enables the vibration-duration and sound-volume sliders only while the setting service
     * reports vibration or sound on; entries missing from the screen are skipped by
     * setPreferenceEnabled.
     */
    private void refreshEnableStateOfKeyPressedSoundAndVibrationSettings(
            final SharedPreferences prefs, final Resources res) {
        SettingService mService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        setPreferenceEnabled("pref_vibration_duration_settings",
                mService.isVibrateOn());
        setPreferenceEnabled("pref_keypress_sound_volume",
                mService.isSoundOn());
    }

    private void setPreferenceEnabled(final String key, final boolean enabled) {
        // The key may be absent or hidden, so a null result is ignored rather than dereferenced.
        final Preference pref = findPreference(key);
        if (pref != null) {
            pref.setEnabled(enabled);
        }
    }

    private void setupKeyLongpressTimeoutSettings(final SharedPreferences prefs,
            final Resources res) {
        // Returns without effect when the slider is not on this screen; otherwise the slider gets
        // a KeyLongpressTimeoutProxy built from the same prefs and resources.
        final SeekBarPreference pref = (SeekBarPreference) findPreference(
                "pref_key_longpress_timeout");
        if (pref == null) {
            return;
        }
        pref.setValueProxy(new KeyLongpressTimeoutProxy(prefs, res));
    }

    private void setupKeypressSoundVolumeSettings(final SharedPreferences prefs,
            final Resources res) {
        final SeekBarPreference pref = (SeekBarPreference) findPreference(
                "pref_keypress_sound_volume");
        if (pref == null) {
            return;
        }
        // The AudioManager comes from the host activity, which is attached because this runs from
        // onActivityCreated.
        final Activity activity = getActivity();
        final AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        pref.setValueProxy(new KeypressSoundVolumeProxy(prefs, res, am));
    }

    private void setupKeypressVibrationDurationSettings(final SharedPreferences prefs,
            final Resources res) {
        final SeekBarPreference pref = (SeekBarPreference) findPreference(
                "pref_vibration_duration_settings");
        if (pref == null) {
            return;
        }
        pref.setValueProxy(new VibrationDurationProxy(prefs, res));
    }

    private void showClearTypingDataDialog () {
        // Any earlier dialog is dismissed first, so at most one confirmation dialog is held at a
        // time.
        dismissDialog ();
        mDialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_clear_typing_data, false)
                .positiveText(R.string.dialog_yes)
                .positiveColor(getResources().getColor(R.color.app_main_color))
                .negativeColor(getResources().getColor(R.color.app_main_color))
                .onPositive(new ClearTypingDataPositiveListener(this))
                .negativeText(R.string.dialog_cancel)
                .onNegative(new ClearTypingDataNegativeListener(this))
                .build();
        // Touches outside do not cancel, so the dialog closes through its buttons, the key
        // listener or dismissDialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnKeyListener(new DialogKeyListener());
        mDialog.show();
    }

    /**
     * Sets the summary to the entry of prefs_suggestion_visibilities at the index of the current
     * value. This relies on the current value being one of the list's entry values, because
     * findIndexOfValue returns -1 otherwise.
     */
    private void updateShowCorrectionSuggestionsSummary() {
        mShowCorrectionSuggestionsPreference.setSummary(
                ApplicationHelper.getInstance().getContext().getResources().getStringArray(
                        R.array.prefs_suggestion_visibilities)[
                        mShowCorrectionSuggestionsPreference.findIndexOfValue(
                        mShowCorrectionSuggestionsPreference.getValue())]);
    }

    /**
     * Can be called with no dialog present; the field is cleared either way so a later show starts
     * fresh.
     */
    public void dismissDialog () {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both initialisations come before hasVibrator is queried below.
        SubtypeSwitcher.init(getContext());
        AudioAndHapticFeedbackManager.getInstance().init();
        final Resources res = getResources();
        final SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        // Paired with the unregister call in onDestroy.
        prefs.registerOnSharedPreferenceChangeListener(this);
        mShowCorrectionSuggestionsPreference = (ListPreference) findPreference(
                "show_suggestions_setting");
        mAutoCorrectionThresholdPreference = (ListPreference) findPreference(
                "auto_correction_threshold");
        mBigramPrediction = (CheckBoxPreference) findPreference("next_word_prediction");
        mClearTypingData = (PreferenceScreen) findPreference("pref_clear_typing_data");
        // The summary text is formatted with the app name.
        mClearTypingData.setSummary(getString(R.string.pref_clear_typing_data_content,
                getString(com.common.R.string.app_name)));
        mClearTypingData.setOnPreferenceClickListener(new ClearTypingDataClickListener(this));
        CheckBoxPreference mShare = (CheckBoxPreference) findPreference("pref_key_share");
        mShare.setSummary(getString(R.string.pref_key_share, getString(com.common.R.string.app_name)));
        mShare.setOnPreferenceClickListener(new SharePreferenceClickListener());
        // When device doesn't have vibrator, visible = false
        if (!AudioAndHapticFeedbackManager.getInstance().hasVibrator()) {
            // Hidden rather than disabled, so devices without a vibrator never see the duration
            // slider.
            findPreference("pref_vibration_duration_settings").setVisible(false);
        }
        // When gesture typing is not enabled to the build configuration, hides preference.
        if (!SettingService.readFromBuildConfigIfGestureInputEnabled(res)) {
            findPreference("gesture_typing_settings").setVisible(false);
        }
        // Proxies are attached before the enable states are refreshed, so each slider is
        // configured before it is enabled or disabled.
        setupKeyLongpressTimeoutSettings(prefs, res);
        setupKeypressVibrationDurationSettings(prefs, res);
        setupKeypressSoundVolumeSettings(prefs, res);
        refreshEnableStateOfKeyPressedSoundAndVibrationSettings(prefs, res);
        // Redraws the list so the visibility and summary changes made above show at once.
        getListView().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflated here, before onActivityCreated looks up its keys.
        addPreferencesFromResource(R.xml.prefs_advanced_compat);
    }

    @Override
    public void onDestroy() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        dismissDialog ();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Activity activity = getActivity();
        // Restores the activity title only if the activity is staying, undoing enableAdvancedTitle
        // from onViewCreated.
        if(activity instanceof SettingsActivity && !activity.isFinishing()){
            ((SettingsActivity)activity).resumeTitle();
        }
        super.onDestroyView();
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // Seek-bar entries show their own dialog hosted by this fragment; other types use the
        // default dialog handling.
        if (preference instanceof SeekBarPreference) {
            ((SeekBarPreference) preference).show(this);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forced visible on each resume before the auto-correction entries are re-synced.
        mAutoCorrectionThresholdPreference.setVisible(true);
        ensureConsistencyOfAutoCorrectionSettings();
        updateShowCorrectionSuggestionsSummary();
    }

    /**
     * Applies one changed key to the setting service, then re-syncs the screen and refreshes the
     * keyboard.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("PREF_SHARE_FILE_NAME")) {
            return;
        }
        // Removed keys report null; returning here also avoids calling toString on null below.
        if (sharedPreferences.getAll().get(key) == null) {
            return;
        }
        SettingService mService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        String currentValue = sharedPreferences.getAll().get(key).toString();
        // Values other than "true" leave isOpen false; only the boolean keys in the switch below
        // read it.
        boolean isOpen = false;
        if (currentValue.equals("true")) {
            isOpen = true;
        } else if (currentValue.equals("false")) {
            isOpen = false;
        }
        try {
            // These keys skip the service setters but still reach the backup and refresh steps.
            if (!key.equals("pref_keyboard_layout")
                    && !key.equals("emoji_recent_keys")
                    && !key.startsWith("pref_keyboard_font")
                    && !key.equals("pref_apktheme_package_name")
                    && !key.equals("last_user_dictionary_write_time")) {
                switch (key) {
                    case "gesture_input":
                        mService.setGestureInputEnabled(isOpen);
                        break;
                    case "pref_key_block_potentially_offensive":
                        mService.setBlockPotentiallyOffensive(isOpen);
                        break;
                    case "pref_gesture_preview_trail":
                        mService.setGestureTrailEnabled(isOpen);
                        break;
                    case "next_word_prediction":
                        mService.setBigramPredictionEnabled(isOpen);
                        break;
                    case "pref_sliding_key_input_preview":
                        mService.setSlidingKeyInputPreviewEnabled(isOpen);
                        break;
                    case "pref_key_use_double_space_period":
                        mService.setDoubleSpacePeriod(isOpen);
                        break;
                }
            }
        } catch (Exception e) {
            // A failing setter is only printed; the backup and refresh below still run.
            e.printStackTrace();
        }
        // Every change that passed the early returns asks the system backup service to back up
        // again.
        BackupManager mBackupMgr = new BackupManager(ApplicationHelper.getInstance().getContext());
        mBackupMgr.dataChanged();
        final Resources res = ApplicationHelper.getInstance().getContext().getResources();
        switch (key) {
            case "keyboard_size_setting":
                // A size change flags the input method for restart instead of applying in place.
                mService.setRestartIME(true);
                break;
            case "auto_correction_threshold":
            case "pref_auto_correct_settings":
                // Both auto-correction keys make the service recompute whether correction is
                // enabled.
                mService.refreshCorrectEnabled();
                break;
            case "pref_emoji_key":
                // Cached layouts are dropped so the emoji key setting applies when layouts are
                // rebuilt.
                KeyboardLayoutSet.clearKeyboardCache();
                break;
            default:
                break;
        }
        // Re-sync after every change, since the auto-correction mode may have been edited in this
        // screen.
        ensureConsistencyOfAutoCorrectionSettings();
        updateShowCorrectionSuggestionsSummary();
        refreshEnableStateOfKeyPressedSoundAndVibrationSettings(sharedPreferences,
                ApplicationHelper.getInstance().getContext().getResources());
        Activity activity = getActivity();
        if (activity instanceof SettingsActivity) {
            ((SettingsActivity) activity).refreshKeyboard();
        }
    }

    /**
     * Switches the host activity to the advanced title; onDestroyView switches it back.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        if(activity instanceof SettingsActivity){
            ((SettingsActivity)activity).enableAdvancedTitle();
        }
    }
}

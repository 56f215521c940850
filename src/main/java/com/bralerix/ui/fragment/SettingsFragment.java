/*
 * Builds the main keyboard settings screen from an XML preference resource and removes entries
 * that the device or configuration cannot support. It then keeps checkbox states in step with
 * values held by the setting service. onCreatePreferences registers the fragment as a
 * shared-preference listener and onDestroy unregisters it, so changes to those preferences reach
 * onSharedPreferenceChanged while the fragment lives. That handler forwards boolean toggles to the
 * setting service, maps the auto-correction checkbox onto a stored threshold string and requests a
 * backup. For keys that alter the layout it also flags a keyboard restart or clears the layout
 * cache. onResume and the refresh helpers read state back from the service, so the screen shows
 * values that were changed elsewhere.
 */
package com.bralerix.ui.fragment;

import android.app.Dialog;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import com.android.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.android.inputmethod.latin.SubtypeSwitcher;
import com.android.inputmethod.latin.userdictionary.UserDictionaryList;
import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.KeyboardLayoutSet;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.plugin.R;
import com.bralerix.preference.SeekBarPreference;
import com.bralerix.ui.SettingsActivity;

public class SettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = "SettingsFragment";
    private static final boolean DBG_USE_INTERNAL_PERSONAL_DICTIONARY_SETTINGS = false;
    /**
     * Set in the static block from the debug constant; it decides which screen
     * getPersonalDictIntent targets.
     */
    private static final boolean USE_INTERNAL_PERSONAL_DICTIONARY_SETTINGS;

    /**
     * Host activity cast in onAttach and cleared in onDetach, so it is null whenever the fragment
     * is detached.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Dialog currently shown through showDialog, kept so that a new dialog replaces it and
     * dismissDialog can close it.
     */
    private Dialog mDialog;
    private CheckBoxPreference mVibratePreference;
    private CheckBoxPreference mVoiceInputPreference;
    private static final String KEY_AUTO_CORRECTION = "auto_correction";
    /**
     * Checkbox for auto-correction, whose checked state refreshStateOfAutoCorrectionSettings
     * recomputes from the stored threshold string.
     */
    private CheckBoxPreference mAutoCorrectionPreference;
    static {
        USE_INTERNAL_PERSONAL_DICTIONARY_SETTINGS =
                DBG_USE_INTERNAL_PERSONAL_DICTIONARY_SETTINGS;
    }

    /**
     * Returns the listener captured in onAttach, so it gives null before attach or after detach.
     */
    public static OnFragmentInteractionListener getInteractionListener(
            SettingsFragment fragment) {
        return fragment.mListener;
    }

    /**
     * With the internal flag set, the intent targets SettingsActivity and names the
     * UserDictionaryList fragment as the fragment to show. With the flag unset, as the static
     * block leaves it, the intent uses the system user dictionary settings action. The new-task
     * flag lets callers start it from a context that is not an activity.
     */
    public static Intent getPersonalDictIntent(final Context context) {
        final Intent intent = new Intent();
        if (USE_INTERNAL_PERSONAL_DICTIONARY_SETTINGS) {
            intent.setClass(context, SettingsActivity.class);
            intent.putExtra(
                    PreferenceActivity.EXTRA_SHOW_FRAGMENT,
                    UserDictionaryList.class.getName());
        } else {
            intent.setAction(Settings.ACTION_USER_DICTIONARY_SETTINGS);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The XML must define every key looked up below, and the casts assume those keys are
        // CheckBoxPreference and PreferenceGroup entries.
        addPreferencesFromResource(R.xml.prefs_compat);
        mVibratePreference = (CheckBoxPreference) findPreference("vibrate_on");
        mVoiceInputPreference = (CheckBoxPreference) findPreference("pref_voice_input_key");
        mAutoCorrectionPreference =
                (CheckBoxPreference) findPreference(KEY_AUTO_CORRECTION);
        final Resources res = getResources();
        // These singletons are initialised here because hasVibrator is called below and
        // isShortcutImeEnabled is called in onResume.
        SubtypeSwitcher.init(getActivity());
        AudioAndHapticFeedbackManager.getInstance().init();
        final SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        // Registered here and unregistered in onDestroy; every later write to these preferences
        // calls back into onSharedPreferenceChanged.
        prefs.registerOnSharedPreferenceChangeListener(this);
        final PreferenceGroup generalSettings = (PreferenceGroup) findPreference("general_settings");

        // The voice key option is dropped from the general group when the resource configuration
        // turns it off.
        if (!res.getBoolean(R.bool.config_enable_show_voice_key_option)) {
            generalSettings.removePreference(mVoiceInputPreference);
        }
        // The duration seek bar gets its value proxy first; its enabled state then follows the
        // vibration switch read from the service.
        setupKeypressVibrationDurationSettings(prefs, res);
        refreshEnableStateOfVibrationSettings();

        CheckBoxPreference selectorBar = (CheckBoxPreference) findPreference("pref_selector_bar");
        CheckBoxPreference pushKey = (CheckBoxPreference) findPreference("pref_push_key");
        final PreferenceGroup advancedSettings = (PreferenceGroup) findPreference("pref_advanced_settings");
        advancedSettings.setOnPreferenceClickListener(new AdvancedSettingsClickListener(this));
        String sticker2Desc = getString(R.string.prefs_sticker2_description);
        int length = sticker2Desc.length();
        if (length > 1 && sticker2Desc.endsWith(".")) {
            sticker2Desc.substring(0, length - 1);
        }
        // On devices without a vibrator the checkbox leaves the screen, and later
        // setPreferenceChecked calls for "vibrate_on" find nothing and do nothing.
        if (!AudioAndHapticFeedbackManager.getInstance().hasVibrator()) {
            generalSettings.removePreference(mVibratePreference);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads sound and vibration from the service, in case they changed while the screen was
        // hidden.
        refreshCheckStateOfKeyPressedSoundAndVibrationSettings();
        if (!SubtypeSwitcher.getInstance().isShortcutImeEnabled()) {
            getPreferenceScreen().removePreference(mVoiceInputPreference);
        }
        // The checkbox is made visible, then its checked state is recomputed from the threshold
        // string.
        mAutoCorrectionPreference.setVisible(true);
        refreshStateOfAutoCorrectionSettings();
    }

    private void trackFirebase(String key, String target) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, final String key) {
        // The listener can fire before an activity exists; the activity is needed below for
        // BackupManager and the keyboard refresh.
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            Log.w(TAG, "onSharedPreferenceChanged called before activity starts.");
            return;
        }
        // Changes to this key skip everything, including the backup notification.
        if (key.equals("PREF_SHARE_FILE_NAME")) {
            return;
        }
        // Any exception while forwarding is printed and swallowed, so the backup and refresh steps
        // below still run. For example, a key whose value was removed gives null from get(key).
        try {
            // These keys are not reported to the setting service
            if (!(key.equals("pref_keyboard_layout")
                    || key.equals("emoji_recent_keys")
                    || key.startsWith("pref_keyboard_font")
                    || key.equals("pref_apktheme_package_name")
                    || key.equals("last_user_dictionary_write_time"))) {
                // Booleans become "on" or "off", and newValue is true only for "true". Other
                // values keep their text and leave newValue false, so a threshold of "1" stays
                // "1".
                String status = prefs.getAll().get(key).toString();
                boolean newValue = false;
                if (status.equals("true")) {
                    status = "on";
                    newValue = true;
                } else if (status.equals("false")) {
                    status = "off";
                }
                final SettingService setService = (SettingService) ServiceManager
                        .getService(ServiceCreator.SERVICE_SETTING);
                switch (key) {
                    case "sound_on":
                        setService.setSoundOn(newValue);
                        break;
                    case "vibrate_on":
                        setService.setVibrationOn(newValue);
                        trackFirebase("vibrate_on", status);
                        break;
                    case "popup_on":
                        setService.setKeyPreviewPopOn(newValue);
                        break;
                    case "auto_cap":
                        setService.setAutoCap(newValue);
                        break;
                    // The checkbox drives the threshold. Checked restores the previous value,
                    // unchecked writes the off index, and then the checkbox is re-synced from the
                    // resulting threshold.
                    case "auto_correction":
                        trackFirebase("correction", status);
                        if (mAutoCorrectionPreference.isChecked()) {
                            enableAutoCorrection();
                        } else {
                            disableAutoCorrection();
                        }
                        refreshStateOfAutoCorrectionSettings();
                        break;
                    // The threshold can change from the language screen or from
                    // enable/disableAutoCorrection, so the checkbox is re-synced each time.
                    case "auto_correction_threshold":
                        refreshStateOfAutoCorrectionSettings();
                        break;
                    case "pref_selector_bar":
                        setService.writeSelectorBarMode(newValue);

                        break;
                    case "pref_number_input_key":
                        setService.writeNumberEnabled(newValue);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every key that was not returned on above asks the backup service to schedule a backup of
        // changed data.
        BackupManager bm = new BackupManager(activity);
        bm.dataChanged();
        refreshEnableStateOfVibrationSettings();
        final SettingService setService2 = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        // A size change needs an IME restart, and the emoji key only needs cached layouts rebuilt.
        // The number key and selector bar need both, plus a local broadcast so a running keyboard
        // refreshes.
        if (key.equals("keyboard_size_setting")) {
            setService2.setRestartIME(true);
        } else if (key.equals("pref_emoji_key")) {
            KeyboardLayoutSet.clearKeyboardCache();
        } else if (key.equals("pref_number_input_key") || key.equals("pref_selector_bar")) {
            setService2.setRestartIME(true);
            KeyboardLayoutSet.clearKeyboardCache();
            LocalBroadcastManager.getInstance(ApplicationHelper.getInstance().getContext()).sendBroadcast(new Intent("action_refresh_keyboard"));
        }
        if (activity instanceof SettingsActivity) {
            ((SettingsActivity) activity).refreshKeyboard();
        }
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // SeekBarPreference shows its own dialog hosted by this fragment; every other type falls
        // back to the library dialogs.
        if (preference instanceof SeekBarPreference) {
            ((SeekBarPreference) preference).show(this);
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so that no change callbacks arrive while the fragment is torn
        // down.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    /**
     * Pushes service state into both checkboxes: vibration comes from the service instance, sound
     * from a static read.
     */
    private void refreshCheckStateOfKeyPressedSoundAndVibrationSettings() {
        final SettingService setService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        setPreferenceChecked(
                "vibrate_on",
                setService.isVibrateOn());
        setPreferenceChecked(
                "sound_on",
                SettingService.readKeypressSoundEnabled());
    }

    /**
     * The duration seek bar is enabled only while vibration is on, and setShouldDisableView(true)
     * makes the disabled state grey out its view as well.
     */
    private void refreshEnableStateOfVibrationSettings() {
        final SettingService setService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        final boolean vibrationSettingOn = setService.isVibrateOn();
        setPreferenceChecked("vibrate_on", vibrationSettingOn);
        setPreferenceEnabled("pref_vibration_duration_settings", vibrationSettingOn);
        Preference pref = findPreference("pref_vibration_duration_settings");
        if (pref != null) {
            pref.setShouldDisableView(true);
        }
        setPreferenceChecked(
                "sound_on", SettingService.readKeypressSoundEnabled());
    }

    /**
     * The checkbox is checked for any threshold other than the off index. The modest index is
     * passed as the default, so an unset threshold shows as checked.
     */
    private void refreshStateOfAutoCorrectionSettings() {
        final Context context = ApplicationHelper.getInstance().getContext();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final String autoCorrectionOffValue = context.getString(
                R.string.auto_correction_threshold_mode_index_off);
        final String defaultAutoCorrectionValue = context.getString(
                R.string.auto_correction_threshold_mode_index_modest);
        final String value = SettingService.getAutoCorrection(prefs, defaultAutoCorrectionValue);
        mAutoCorrectionPreference.setChecked(!autoCorrectionOffValue.equals(value));
    }

    /**
     * Does nothing when the XML has no seek bar under this key.
     */
    private void setupKeypressVibrationDurationSettings(
            SharedPreferences prefs, Resources res) {
        final SeekBarPreference vibrationDurationSettingsPref =
                (SeekBarPreference) findPreference("pref_vibration_duration_settings");
        if (vibrationDurationSettingsPref == null) {
            return;
        }
        vibrationDurationSettingsPref.setValueProxy(new VibrationDurationProxy2(prefs, res));
    }

    private void setPreferenceEnabled(final String preferenceKey,
            final boolean enabled) {
        final Preference pref = findPreference(preferenceKey);
        if (pref != null) {
            pref.setEnabled(enabled);
        }
    }

    private void setPreferenceChecked(final String preferenceKey,
            final boolean checked) {
        final Preference pref = findPreference(preferenceKey);
        // Keys that are missing or that belong to a non-checkbox preference are ignored.
        if (pref instanceof CheckBoxPreference) {
            ((CheckBoxPreference) pref).setChecked(checked);
        }
    }

    /**
     * Any previous dialog is dismissed first, so at most one dialog is tracked; the argument must
     * be non-null.
     */
    public void showDialog(Dialog dialog) {
        dismissDialog();
        mDialog = dialog;
        mDialog.show();
    }

    /**
     * Can be called when nothing is shown, and the reference is cleared in either case.
     */
    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /**
     * Writes the off index as the threshold with apply(), which commits in memory at once and
     * writes to disk in the background.
     */
    public void disableAutoCorrection() {
        Context context = ApplicationHelper.getInstance().getContext();
        String automaticOff = context.getString(R.string.auto_correction_threshold_mode_index_off);
        android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putString("auto_correction_threshold", automaticOff)
                .apply();
    }

    /**
     * 开启纠错
     */
    public void enableAutoCorrection() {
        // Restores the threshold from "previous_auto_correct_status", falling back to the modest
        // index when that key is absent; nothing in this class writes that key.
        Context context = ApplicationHelper.getInstance().getContext();
        String originalValue = context.getString(R.string.auto_correction_threshold_mode_index_modest);
        String automaticOn = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .getString("previous_auto_correct_status", originalValue);
        android.preference.PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putString("auto_correction_threshold", automaticOn)
                .apply();
    }

}

/*
 * Value proxy through which a SeekBarPreference reads, writes and previews the key press vibration
 * length. Reads go through SettingService, writes go straight to the shared preferences, and
 * feedback runs the system vibrator.
 */
package com.bralerix.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Vibrator;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.plugin.R;
import com.bralerix.preference.SeekBarPreference;

/** Key press vibration length in ms (1–100), stored under the preference's key; moving the bar vibrates that long. */
public class VibrationDurationProxy implements SeekBarPreference.ValueProxy {
    private final SharedPreferences prefs;
    private final Resources res;

    public VibrationDurationProxy(SharedPreferences prefs, Resources res) {
        this.prefs = prefs;
        this.res = res;
    }

    @Override
    public int getMinValue() {
        return 1;
    }

    @Override
    public int getMaxValue() {
        // The upper bound comes from a resource rather than a constant.
        return res.getInteger(R.integer.config_max_vibration_duration);
    }

    @Override
    public int readValue(String key) {
        return SettingService.readKeypressVibrationDuration(prefs, res);
    }

    @Override
    public int readDefaultValue(String key) {
        return SettingService.readDefaultKeypressVibrationDuration(res);
    }

    @Override
    public void writeValue(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public void writeDefaultValue(String key) {
        // Removing the key, rather than writing the default, drops the stored value.
        prefs.edit().remove(key).apply();
    }

    @Override
    public String getValueText(int value) {
        // Example: a value of 30 is shown as the milliseconds abbreviation string with 30 filled
        // in.
        return res.getString(R.string.abbreviation_unit_milliseconds, String.valueOf(value));
    }

    @Override
    public void feedbackValue(int value) {
        // Uses the application context, so feedback works whatever context the preference has.
        Vibrator vibrator = (Vibrator) ApplicationHelper.getInstance().getContext()
                .getSystemService(Context.VIBRATOR_SERVICE);
        // When no vibrator service is available, the feedback is skipped.
        if (vibrator != null) {
            vibrator.vibrate(value);
        }
    }
}

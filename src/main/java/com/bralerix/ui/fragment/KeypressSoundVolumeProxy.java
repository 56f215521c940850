/*
 * Connects a SeekBarPreference to a float in the given preferences. The bar shows 0 to 100, the
 * stored value is that number divided by 100, and the default from SettingService is also a
 * fraction. Resetting removes the key, so the default applies again.
 */
package com.bralerix.ui.fragment;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.preference.SeekBarPreference;

/** Key press sound volume in percent (0–100), stored as a fraction; moving the bar plays a click at that volume. */
public final class KeypressSoundVolumeProxy implements SeekBarPreference.ValueProxy {
    private final SharedPreferences prefs;
    private final Resources res;
    private final AudioManager am;

    public KeypressSoundVolumeProxy(SharedPreferences prefs, Resources res, AudioManager am) {
        this.prefs = prefs;
        this.res = res;
        this.am = am;
    }

    @Override
    public int getMinValue() {
        return 0;
    }

    @Override
    public int getMaxValue() {
        return 100;
    }

    @Override
    public int readValue(String key) {
        float volume = prefs.getFloat(key, -1f);
        // -1f marks that nothing is stored. Rounding rather than truncating keeps a stored
        // fraction that lands slightly under its percent from reading back one lower.
        return volume >= 0 ? Math.round(volume * 100) : readDefaultValue(key);
    }

    @Override
    public int readDefaultValue(String key) {
        return Math.round(SettingService.readDefaultKeypressSoundVolume(res) * 100);
    }

    @Override
    public void writeValue(int value, String key) {
        // Example: 40 is stored as 0.4f and reads back as 40.
        prefs.edit().putFloat(key, value / 100f).apply();
    }

    @Override
    public void writeDefaultValue(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public String getValueText(int value) {
        return value + "%";
    }

    @Override
    public void feedbackValue(int value) {
        // Without an AudioManager, the bar moves silently. Otherwise, the standard key click plays
        // with the bar's fraction as its volume, so 0 plays at volume 0.
        if (am != null) {
            am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, value / 100f);
        }
    }
}

/*
 * Connects a SeekBarPreference to an int in the given preferences, with bounds of 100 and 700 and
 * a default taken from a resource integer. A stored negative value, or none, reads as that
 * default. Resetting removes the key so the default applies again. Moving the bar gives no
 * feedback.
 */
package com.bralerix.ui.fragment;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.bralerix.plugin.R;
import com.bralerix.preference.SeekBarPreference;

/** How long a key is held before its more keys show, in ms (100–700), stored under the preference's key. */
public final class KeyLongpressTimeoutProxy implements SeekBarPreference.ValueProxy {
    private static final int MIN = 100;
    private static final int MAX = 700;
    private final SharedPreferences prefs;
    private final Resources res;

    public KeyLongpressTimeoutProxy(SharedPreferences prefs, Resources res) {
        this.prefs = prefs;
        this.res = res;
    }

    @Override
    public int getMinValue() {
        return MIN;
    }

    @Override
    public int getMaxValue() {
        return MAX;
    }

    @Override
    public int readValue(String key) {
        int value = prefs.getInt(key, -1);
        // Example: with nothing stored, the read gives -1, so the resource default is returned; a
        // stored 300 comes back as 300.
        return value < 0 ? readDefaultValue(key) : value;
    }

    @Override
    public int readDefaultValue(String key) {
        return res.getInteger(R.integer.config_default_longpress_key_timeout);
    }

    @Override
    public void writeValue(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public void writeDefaultValue(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public String getValueText(int value) {
        return res.getString(R.string.abbreviation_unit_milliseconds, String.valueOf(value));
    }

    @Override
    public void feedbackValue(int value) {
    }
}

package com.bralerix.ui;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.preference.PreferenceManager;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.preference.SeekBarPreference;
import com.bralerix.ui.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SeekBar findSeekBar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SeekBar found = findSeekBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void vibrationDurationChosenOnTheSeekBarIsStored() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        SeekBarPreference duration = settings.findPreference(SettingService.PREF_VIBRATION_DURATION_SETTINGS);

        duration.performClick();
        AlertDialog dialog = duration.getDialog();
        findSeekBar(dialog.getWindow().getDecorView()).setProgress(39);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(40, SettingService.readKeypressVibrationDuration(
                PreferenceManager.getDefaultSharedPreferences(activity), activity.getResources()));
        assertEquals("40 ms", duration.getSummary().toString());
    }

    @Test
    public void advancedSettingsOpenAndStoreTheLongPressDelay() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        settings.findPreference("pref_advanced_settings").performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        com.bralerix.ui.fragment.SettingsAdvancedFragment advanced =
                (com.bralerix.ui.fragment.SettingsAdvancedFragment) activity.getSupportFragmentManager().getFragments().get(0);
        SeekBarPreference delay = advanced.findPreference(SettingService.PREF_KEY_LONGPRESS_TIMEOUT);
        delay.performClick();
        findSeekBar(delay.getDialog().getWindow().getDecorView()).setProgress(400);
        delay.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(500, PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt(SettingService.PREF_KEY_LONGPRESS_TIMEOUT, -1));
    }
}

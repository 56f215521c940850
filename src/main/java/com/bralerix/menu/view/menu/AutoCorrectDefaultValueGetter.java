/*
 * Reports whether auto-correct is on. It reads the stored auto-correction setting from the default
 * shared preferences, falling back to the modest index string, and compares the result with the
 * off index string.
 */
package com.bralerix.menu.view.menu;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.menu.view.menu.item.SwitchActionItem;
import com.bralerix.plugin.R;

/**
 * Implements {@link SwitchActionItem.DefaultValueGetter},
 * supplying the default value of the auto-correct switch.
 */
public final class AutoCorrectDefaultValueGetter implements SwitchActionItem.DefaultValueGetter {

    @Override
    public boolean getDefaultValue() {
        String modeOff = ApplicationHelper.getInstance().getContext().getResources().getString(R.string.auto_correction_threshold_mode_index_off);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ApplicationHelper.getInstance().getContext());
        String autoCorrect = SettingService.getAutoCorrection(sharedPreferences, ApplicationHelper.getInstance().getContext().getString(R.string.auto_correction_threshold_mode_index_modest));
        // Any value other than the off string gives true, including the modest fallback used when
        // nothing is stored.
        return !autoCorrect.equals(modeOff);
    }
}

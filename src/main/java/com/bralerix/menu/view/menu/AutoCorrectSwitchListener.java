/*
 * Keeps the auto_correction_threshold preference in step with the auto-correct switch, then has
 * the setting service reload its correction flag. Switching on restores the value stored under
 * previous_auto_correct_status, or the modest index when that key is absent. Switching off writes
 * the off index.
 */
package com.bralerix.menu.view.menu;

import android.preference.PreferenceManager;

import com.bralerix.application.ApplicationHelper;
import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.menu.view.menu.item.SwitchActionItem;
import com.bralerix.plugin.R;

/**
 * Implements {@link SwitchActionItem.SwitchListener}, writing the
 * auto-correct threshold preference when the switch changes and
 * refreshing the setting service.
 */
public final class AutoCorrectSwitchListener implements SwitchActionItem.SwitchListener {

    @Override
    public void switchChanged(SwitchActionItem menuItem) {
        if (menuItem.isOpen()) {
            String defaultAutoCorrectValue = ApplicationHelper.getInstance().getContext().getResources().getString(R.string.auto_correction_threshold_mode_index_modest);
            // This class only reads previous_auto_correct_status; whenever the key is missing,
            // switching on stores the modest index.
            String translateAutoCorrectValue = PreferenceManager.getDefaultSharedPreferences(ApplicationHelper.getInstance().getContext()).getString("previous_auto_correct_status", defaultAutoCorrectValue);
            PreferenceManager.getDefaultSharedPreferences(ApplicationHelper.getInstance().getContext()).edit().putString("auto_correction_threshold", translateAutoCorrectValue).apply();
        } else {
            String offAutoCorrectValue = ApplicationHelper.getInstance().getContext().getResources().getString(R.string.auto_correction_threshold_mode_index_off);
            PreferenceManager.getDefaultSharedPreferences(ApplicationHelper.getInstance().getContext()).edit().putString("auto_correction_threshold", offAutoCorrectValue).apply();
        }
        // apply() updates the in-memory preferences before it returns and saves to disk in the
        // background, so the refresh runs after the new value is already in memory.
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        settingService.refreshCorrectEnabled();
    }
}

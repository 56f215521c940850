/*
 * Writes the vibrate switch's new state into the setting service, which is looked up in the
 * service manager on every change. isOpen() returning true turns vibration on, and false turns it
 * off.
 */
package com.bralerix.menu.view.menu;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.menu.view.menu.item.SwitchActionItem;

/**
 * Implements {@link SwitchActionItem.SwitchListener}, storing the
 * vibrate switch state in the setting service.
 */
public final class VibrateSwitchListener implements SwitchActionItem.SwitchListener {
    @Override
    public void switchChanged(SwitchActionItem menuItem) {
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        settingService.setVibrationOn(menuItem.isOpen());
    }
}

/*
 * Takes the vibrate switch's starting state from the setting service. The service is looked up in
 * the service manager on every call, not cached, so the answer follows whatever the service
 * reports at that moment.
 */
package com.bralerix.menu.view.menu;

import com.bralerix.inputmethod.keyboard.service.SettingService;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator;
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager;
import com.bralerix.menu.view.menu.item.SwitchActionItem;

/**
 * Implements {@link SwitchActionItem.DefaultValueGetter},
 * supplying the default value of the vibrate switch.
 */
public final class VibrateDefaultValueGetter implements SwitchActionItem.DefaultValueGetter {
    @Override
    public boolean getDefaultValue() {
        SettingService settingService = (SettingService) ServiceManager.getService(ServiceCreator.SERVICE_SETTING);
        return settingService.isVibrateOn();
    }
}

/*
 * Writes the given keypress sound volume through the setting service, which is looked up on each
 * call to save.
 */
package com.bralerix.sound.ui.viewmodel

import com.bralerix.inputmethod.keyboard.service.SettingService
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager

class KeyboardVolumeSetter(private val volume: Float) {
    suspend fun save() {
        // The cast throws if the service lookup returns something other than a SettingService.
        // Nothing here catches that exception.
        val settingService = ServiceManager.getService(ServiceCreator.SERVICE_SETTING) as SettingService
        settingService.setKeypressSoundVolume(volume)
    }
}

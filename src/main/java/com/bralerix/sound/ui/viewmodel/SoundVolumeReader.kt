/*
 * Reads the keypress sound volume from the setting service. A stored value equal to -1 is reported
 * as 0.5. Any exception, including a failed service cast, is logged and gives 0.
 */
package com.bralerix.sound.ui.viewmodel

import com.bralerix.inputmethod.keyboard.service.SettingService
import com.bralerix.inputmethod.keyboard.service.manager.ServiceCreator
import com.bralerix.inputmethod.keyboard.service.manager.ServiceManager
import com.bralerix.utils.app.MiscUtil

class SoundVolumeReader {
    suspend fun read(): Float {
        return try {
            val settingService = ServiceManager.getService(ServiceCreator.SERVICE_SETTING) as SettingService
            var volume = settingService.getKeypressSoundVolume()
            if (MiscUtil.equalFloats(volume, -1.0f)) volume = 0.5f
            volume
        } catch (e: Exception) {
            e.printStackTrace()
            0.0f
        }
    }
}

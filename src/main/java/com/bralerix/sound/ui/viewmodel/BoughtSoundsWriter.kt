/*
 * Appends one package to the bought-sounds list and saves it back as JSON in shared preferences.
 * It then posts event code 37 on the default EventBus.
 */
package com.bralerix.sound.ui.viewmodel

import androidx.room.util.CommonHelpers
import com.bluelinelabs.logansquare.LoganSquare
import com.bralerix.utils.app.SharedPreferencesUtils
import org.greenrobot.eventbus.EventBus

class BoughtSoundsWriter(
    private val viewModel: SoundDetailViewModel,
    private val newSoundPkg: String
) {
    suspend fun write() {
        // The current list is read through the view model. The new package is added without a
        // duplicate check, so writing the same package twice stores it twice.
        val list = viewModel.readBoughtSounds().toMutableList()
        list.add(newSoundPkg)
        val result = LoganSquare.serialize(list)
        SharedPreferencesUtils.setString("pref_local_bought_sounds", result)
        CommonHelpers.postEvent(37, EventBus.getDefault())
    }
}

/*
 * Relocks one item: it deletes the item's current profile through the repository, sets unlocked to
 * false through the view model, and then posts an event with the item's type.
 */
package com.bralerix.ui.britenix.list

import com.bralerix.data.source.remote.BritenixRepository
import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg
import org.greenrobot.eventbus.EventBus

class CanvasAnimatorUpdateListener(val model: BritenixListViewModel, val item: BritenixViewItem) {

    suspend fun update() {
        BritenixRepository.deleteUnlockedBritenix(item.profile)
        model.updateItem(
            item
        ) { it.unlocked = false }
        EventBus.getDefault().post(EventMsg(49, item.britenixType))
    }
}

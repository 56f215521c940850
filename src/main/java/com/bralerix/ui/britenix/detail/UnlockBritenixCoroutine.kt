/*
 * Sets status 2, advances the progress value to 100, then marks the current detail item and its
 * profile unlocked, saves them, sets status 3 and posts two EventBus messages.
 */
package com.bralerix.ui.britenix.detail

import com.bralerix.data.source.remote.BritenixRepository
import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class UnlockBritenixCoroutine(private val viewModel: BritenixDetailViewModel) {
    suspend fun unlock() {
        viewModel._resStatus.value = 2
        // Simulated download progress in steps of 5 with a random pause between steps
        for (i in 0..100 step 5) {
            viewModel._downloadProgress.value = i
            delay((50..100).random().toLong())
        }
        // With no detail item loaded, progress still reaches 100, but the status stays 2 and
        // nothing is saved.
        viewModel._detailItem.value?.let {
            val profile = it.profile
            profile.unlocked = true
            it.unlocked = true
            BritenixRepository.saveUnlockedBritenix(profile, it.kbGroup)
            viewModel._resStatus.value = 3
            EventBus.getDefault().post(EventMsg(48, it))
            EventBus.getDefault().post(EventMsg(49, it.britenixType))
        }
    }
}

/*
 * Each invocation calls GalvedexRewardManager.fetchRewardConfig once, and as a suspend
 * (CoroutineScope) -> Unit it can be handed to launch.
 */
package com.quaberia.diy.theme.ai.dialog

import com.bralerix.ui.entry.galvedex.GalvedexRewardManager

import kotlinx.coroutines.CoroutineScope

class FetchRewardConfigCoroutine() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GalvedexRewardManager.fetchRewardConfig()
    }
}

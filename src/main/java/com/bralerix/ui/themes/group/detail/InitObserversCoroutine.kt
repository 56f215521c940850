/*
 * Suspends until GalvedexRewardManager.fetchRewardConfig returns and holds no state.
 */
package com.bralerix.ui.themes.group.detail

import com.bralerix.ui.entry.galvedex.GalvedexRewardManager

class InitObserversCoroutine() {

    suspend fun run() {
        GalvedexRewardManager.fetchRewardConfig()
    }

}

/*
 * Suspends while GalvedexRewardManager fetches its reward config, returning nothing.
 */
package com.bralerix.ui.detail

import com.bralerix.ui.entry.galvedex.GalvedexRewardManager

class GalvedexRewardFetch {
    suspend fun fetch() {
        GalvedexRewardManager.fetchRewardConfig()
    }
}

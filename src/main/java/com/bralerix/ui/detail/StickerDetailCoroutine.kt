/*
 * Suspends while the reward manager fetches its reward configuration.
 */
package com.bralerix.ui.detail

import com.bralerix.ui.entry.galvedex.GalvedexRewardManager

/**
 * 请求激励广告配置
 */
internal suspend fun stickerDetailCoroutine() {
    GalvedexRewardManager.fetchRewardConfig()
}

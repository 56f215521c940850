package com.bralerix.ui.common

import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.FullscreenAd

/**
 * A page whose resource is unlocked through the unlock sheet: the sheet shows [embeddedAd], plays
 * [unlockAd] and, once its reward is earned, asks the page to [unlockResource]; the page then
 * reports the download to the listener the sheet sets, and [applyResource] uses it.
 */
interface UnlockResourcePage {
    val unlockAd: FullscreenAd?
    val embeddedAd: EmbeddedAd?
    val unlockedTitle: String?

    fun unlockResource()
    fun applyResource()
    fun reportAction(action: String)
    fun setResourceListener(listener: ResourceDownloadListener?)
}

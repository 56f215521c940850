/*
 * Picks the action a font item offers by checking, in order, whether it is applied, already added
 * (on the item or per CoolFontsManager) or subscribed; the VIP flag locks the item only for
 * non-subscribers.
 */
package com.bralerix.zallerio.ui.viewmodel

import com.kk.subscribe.ui.Subscribe
import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.zallerio.model.ZalleRioResouce
import com.bralerix.zallerio.ui.ZalleRioStatus

internal suspend fun ZalleRioDetailViewModel.getZalleRioStatus(item: ZalleRioResouce): ZalleRioStatus {
    if (item.mPreview == CoolFontsManager.getInstance().applyZalleRio?.mPreview) {
        return ZalleRioStatus.APPLIED
    }
    if (item.isAdded) {
        return ZalleRioStatus.APPLY
    }
    val hasAdded = CoolFontsManager.getInstance().hasAddedCoolFonts(item)
    if (hasAdded) {
        // Caches the manager's answer so later checks stop at the isAdded test.
        item.isAdded = true
        return ZalleRioStatus.APPLY
    }
    val isSubscribe = Subscribe.isSubscribed()
    if (isSubscribe) {
        return ZalleRioStatus.ADD
    }
    if (item.isVip()) {
        return ZalleRioStatus.LOCKED
    }
    return ZalleRioStatus.ADD
}

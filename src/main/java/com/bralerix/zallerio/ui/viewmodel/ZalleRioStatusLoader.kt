package com.bralerix.zallerio.ui.viewmodel

import com.bralerix.zallerio.model.ZalleRioResouce

/**
 * Publishes the status computed by getZalleRioStatus to the observed state.
 */
internal suspend fun ZalleRioDetailViewModel.loadZalleRioStatus(item: ZalleRioResouce) {
    _zalleRioStatus.value = getZalleRioStatus(item)
}

package com.bralerix.ui.themes.download.recommend

private suspend fun RecommendViewModel.updateStickerListJob(items: List<Any>?) {
    // Added status is updated before the list is published so observers see current flags.
    updateAddedStatus(items)
    _stickerList.value = addMoreItem(items)
}

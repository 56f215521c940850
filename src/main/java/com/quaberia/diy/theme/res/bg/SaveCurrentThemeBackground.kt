/*
 * Saves the item's drawable under its key through the save task and stores the URI on the item.
 * Then it publishes the item with the selection and clears the download flag.
 */
package com.quaberia.diy.theme.res.bg

import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.BgCurrentSaveResult

suspend fun SaveCurrentThemeBackground(
    viewModel: BackgroundViewModel,
    item: BackgroundCurrentThemeItem,
    selected: Boolean
) {
    item.uri = viewModel.saveTask.saveCurrentThemeUri(item.key, item.drawable)
    viewModel._saveCurrentThemeItem.value = BgCurrentSaveResult(item, selected)
    viewModel.hasAlreadyDownload = false
}

/*
 * Downloads the URL through the save task and stores the URI string on the item, or null. Then it
 * publishes the item with the selection and clears the download flag.
 */
package com.quaberia.diy.theme.res.bg

import com.quaberia.diy.theme.ai.data.BgAiSaveResult
import com.quaberia.diy.theme.ai.data.DiyBgAiItem

suspend fun SaveAiThemeBackground(
    viewModel: BackgroundViewModel,
    url: String,
    item: DiyBgAiItem,
    selected: Boolean
) {
    item.targetUri = viewModel.saveTask.download(viewModel.getApplication(), url)?.toString()
    viewModel._saveAiThemeItem.value = BgAiSaveResult(item, selected)
    viewModel.hasAlreadyDownload = false
}

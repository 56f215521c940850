/*
 * Downloads the view model's current URL through its save task. Then it syncs the item status,
 * publishes the URI with the URL and the selection flag, and clears the download flag.
 */
package com.quaberia.diy.theme.res.bg

import com.quaberia.diy.theme.res.bg.model.BgDownloadResult

suspend fun DownloadBackground(
    viewModel: BackgroundViewModel,
    selected: Boolean
) {
    val uri = viewModel.saveTask.download(viewModel.getApplication(), viewModel.downloadUrl)
    viewModel.syncBgItemStatus(viewModel.downloadUrl)
    viewModel._downloadItems.value =
        BgDownloadResult(uri, viewModel.downloadUrl, selected)
    viewModel.hasAlreadyDownload = false
}

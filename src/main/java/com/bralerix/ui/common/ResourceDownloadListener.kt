/*
 * Start, progress, success and failure callbacks for one resource download.
 */
package com.bralerix.ui.common

/** Follows the download of a resource that was just unlocked. */
interface ResourceDownloadListener {
    fun onStartDownload()
    fun onProgress(progress: Int)
    fun onDownloaded()
    fun onDownloadedFailed()
}

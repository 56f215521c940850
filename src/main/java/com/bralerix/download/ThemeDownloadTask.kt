/*
 * Holds one theme download's identity, file paths and progress; progress fields are volatile, so
 * writes on one thread are seen by readers on others.
 */
package com.bralerix.download

import com.bralerix.application.ApplicationHelper
import com.bralerix.utils.app.FileUtils2

class ThemeDownloadTask(val name: String, val url: String, val packageName: String) {
    var tempPath = ""
    var savePath = ""

    @Volatile
    var fileSize = 0
    @Volatile
    var complete = 0
    @Volatile
    var status = 0

    /**
     * Paths are set only on the first call, with the temp file beside the final one.
     */
    fun initSavePath() {
        if (savePath.isEmpty()) {
            savePath = FileUtils2.getPackThemeCacheFile(ApplicationHelper.getInstance().context, packageName).absolutePath
            tempPath = savePath + ".tmp"
        }
    }

    /**
     * Only url and packageName count, so tasks for the same file are equal regardless of name or
     * progress.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ThemeDownloadTask
        if (url != other.url) return false
        if (packageName != other.packageName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + packageName.hashCode()
        return result
    }

    /**
     * Complete 50 of fileSize 200 gives 25.
     */
    fun getPercent() = if (fileSize < 0) 0 else (complete.toFloat() / fileSize * 100).toInt()
}

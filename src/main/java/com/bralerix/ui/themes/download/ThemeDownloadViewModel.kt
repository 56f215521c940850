/*
 * Follows one theme from the detail page through its download to the point where it can be
 * applied. attach must run first: it reads the Theme and its package name from the intent, and
 * without them proceedDownloadTheme returns early. proceedDownloadTheme starts the download only
 * from the DOWNLOAD state. Progress and status broadcasts are passed to handleDownloadingProgress,
 * which keeps those for this theme's URL. After every status broadcast the button state is worked
 * out again from ThemeManager and ThemeDownloadManager. Every report goes to one event,
 * "rs_download_page", carrying the theme's name, package and source.
 */
package com.bralerix.ui.themes.download

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.ext.getSource
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.manager.ThemeDownloadManager
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.addTrackSpec
import com.bralerix.plugin.track.getTrackSpecOrCreate
import com.bralerix.plugin.track.imeExtra
import com.bralerix.ui.themes.detail.ThemeStatus
import com.bralerix.ui.viptheme.ThemeStatusManager
import com.kika.kikaguide.moduleBussiness.theme.model.Theme

/**
 * The download page of a theme the detail page handed over ("theme_object"): downloads it and
 * follows the download until the theme can be applied.
 */
class ThemeDownloadViewModel : ViewModel() {

    /**
     * LiveData.setValue must run on the main thread, so every method here that writes these
     * values, including handleDownloadingProgress, has to be called there.
     */
    private val _themeStatus = MutableLiveData<ThemeStatus>()
    val themeStatus: LiveData<ThemeStatus> = _themeStatus
    private val _downloadingProgress = MutableLiveData<Int>()
    val downloadingProgress: LiveData<Int> = _downloadingProgress
    private val _downloadFailed = MutableLiveData<Boolean>()
    val downloadFailed: LiveData<Boolean> = _downloadFailed
    private val _startDownload = MutableLiveData<Boolean>()
    val startDownload: LiveData<Boolean> = _startDownload

    private var theme: Theme? = null
    private var trackIntent: Intent? = null
    var packageName: String = ""
        private set
    var reportSource: String = ""
        private set

    /**
     * The raw zip URL wins over download_url when both are set. The same value is used both to
     * start the download and to match broadcasts, so the two always agree.
     */
    private val downloadUrl: String?
        get() = theme?.android_raw_zip_url ?: theme?.download_url

    /**
     * The cast is nullable, so an intent without "theme_object" leaves theme null and packageName
     * "", and the button then starts at DOWNLOAD.
     */
    fun attach(intent: Intent) {
        trackIntent = intent
        @Suppress("DEPRECATION")
        theme = intent.getSerializableExtra("theme_object") as Theme?
        packageName = theme?.pkg_name ?: ""
        reportSource = intent.getSource()
        setActionStatus()
    }

    private fun setActionStatus() {
        val manager = ThemeManager.getInstance()
        // The order sets priority: a theme that is both downloaded and in use shows APPLIED, and a
        // downloaded theme is never shown as DOWNLOADING.
        _themeStatus.value = when {
            manager.isUsingTheme(packageName) -> ThemeStatus.APPLIED
            manager.packThemeExists(packageName) -> ThemeStatus.APPLY
            ThemeDownloadManager.isDownloading(downloadUrl) -> ThemeStatus.DOWNLOADING
            else -> ThemeStatus.DOWNLOAD
        }
    }

    /** Downloads the theme unless it is already downloaded or downloading. */
    fun proceedDownloadTheme() {
        val url = downloadUrl
        if (url.isNullOrBlank() || packageName.isBlank()) return
        // Only the DOWNLOAD state goes on. The state becomes DOWNLOADING right after the download
        // starts, so a second tap cannot start the download again.
        if (_themeStatus.value != ThemeStatus.DOWNLOAD) return
        _startDownload.value = true
        ThemeStatusManager.onBoughtTheme(packageName)
        ThemeDownloadManager.download(theme?.name ?: "", url, packageName)
        _themeStatus.value = ThemeStatus.DOWNLOADING
        report("download")
    }

    fun handleDownloadingProgress(intent: Intent?) {
        intent ?: return
        // Broadcasts carry the URL of the download they are about, so updates for other themes'
        // downloads are dropped here.
        if (!TextUtils.equals(intent.getStringExtra("url"), downloadUrl)) return
        when (intent.action) {
            ThemeDownloadManager.ACTION_PROGRESS_CHANGED ->
                _downloadingProgress.value = intent.getIntExtra("progress", -1)

            ThemeDownloadManager.ACTION_STATUS_CHANGED -> {
                val status = intent.getIntExtra("status", -1)
                if (status == ThemeDownloadManager.STATUS_SUCCESS) {
                    ThemeManager.getInstance().notifyLocalThemeChange()
                    report("download_success")
                } else if (status == ThemeDownloadManager.STATUS_FAILED && intent.getBooleanExtra("show_tip", false)) {
                    _downloadFailed.value = true
                }
                // The button follows what the managers now report rather than the broadcast's
                // status, so on failure it falls back to whichever state their checks give.
                setActionStatus()
            }
        }
    }

    fun addReportSpecToTryout(intent: Intent) {
        // Copies the tracking spec of the intent given to attach onto the intent that opens the
        // tryout.
        intent.addTrackSpec(trackIntent.getTrackSpecOrCreate())
    }

    fun reportApplied() = report("apply")

    /**
     * The name and package are empty strings when no theme was attached.
     */
    private fun report(action: String) {
        MultiReporter.customEvent("rs_download_page", action, imeExtra(App.getContext()).apply {
            put("name", theme?.name ?: "")
            put("key", packageName)
            put("source", reportSource)
        })
    }
}

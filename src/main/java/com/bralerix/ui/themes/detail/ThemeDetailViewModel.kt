/*
 * Keeps the theme detail page's state in LiveData. attach reads the theme key and package from the
 * launching intent and starts FetchThemeDetailLambda with this view model. setModelData stores the
 * lock and download url, then publishes the theme and its status. proceedDownloadTheme starts a
 * download, and handleDownloadingProgress turns the download broadcasts into progress, a failure
 * flag and a recomputed status. Every report sends the rs_detail_page event with the theme name,
 * package, source and unlock type, so these values only fill in after attach and setModelData.
 */
package com.bralerix.ui.themes.detail

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.manager.ThemeDownloadManager
import com.bralerix.model.app.Item
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.addTrackSpec
import com.bralerix.plugin.track.getTrackSpecOrCreate
import com.bralerix.plugin.track.imeExtra
import com.bralerix.plugin.track.toReportUnlockType
import com.bralerix.ui.viptheme.ThemeStatusManager
import com.kika.kikaguide.moduleBussiness.Lock
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.kk.subscribe.ui.Subscribe
import kotlinx.coroutines.launch

/**
 * The detail page of one online theme: loads it from the server, works out what the action button
 * does (ThemeStatus), downloads it and follows the download broadcasts. A locked theme stays
 * REWARD_UNLOCK (for a non-subscriber) until the page's unlock path marks it obtained (ThemeStatusManager).
 */
class ThemeDetailViewModel : ViewModel() {

    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _dataError = MutableLiveData(false)
    val dataError: LiveData<Boolean> = _dataError
    private val _theme = MutableLiveData<Theme>()
    val theme: LiveData<Theme> = _theme
    private val _themeStatus = MutableLiveData<ThemeStatus>()
    val themeStatus: LiveData<ThemeStatus> = _themeStatus
    private val _downloadingProgress = MutableLiveData<Int>()
    val downloadingProgress: LiveData<Int> = _downloadingProgress
    private val _downloadFailed = MutableLiveData<Boolean>()
    val downloadFailed: LiveData<Boolean> = _downloadFailed
    private val _startDownload = MutableLiveData<Boolean>()
    val startDownload: LiveData<Boolean> = _startDownload

    /**
     * Read from the intent in attach, then replaced by the loaded theme's pkg_name when that is
     * non-empty.
     */
    var packageName: String = ""
        private set
    private var source = ""
    private var downloadUrl: String? = null
    /**
     * Null means no lock, which setActionStatus treats like a type-0 lock.
     */
    private var currentLock: Lock? = null
    private var hasApkTheme = false

    /**
     * Reads the theme from the launching intent ("key_theme", else "key_item", else "key" and
     * "package_name") and loads it. An APK theme (the app's own) needs no loading.
     */
    fun attach(intent: Intent, hasApkTheme: Boolean) {
        this.hasApkTheme = hasApkTheme
        // Clearing the error first lets a repeated attach undo an earlier error state.
        _dataError.value = false
        source = intent.getStringExtra("key_source") ?: ""
        ThemeStatusManager.onInit()
        // For the app's own theme, only the source and the ThemeStatusManager init are set up; no
        // theme, package or status is loaded.
        if (hasApkTheme) return
        @Suppress("DEPRECATION")
        val theme = intent.getSerializableExtra("key_theme") as Theme?
        @Suppress("DEPRECATION")
        val item = intent.getParcelableExtra<Item>("key_item")
        // The key is looked up in order: serialized Theme, then parcelled Item, then the plain
        // extra. An intent with only key and package_name extras uses those.
        val key = theme?.key ?: item?.key ?: intent.getStringExtra("key")
        packageName = theme?.pkg_name ?: item?.pkgName ?: intent.getStringExtra("package_name") ?: ""
        // A blank or missing key sets dataError and loads nothing.
        if (key.isNullOrBlank()) {
            onDataErrorState()
            return
        }
        viewModelScope.launch { FetchThemeDetailLambda(this@ThemeDetailViewModel, key, item).invoke() }
    }

    internal fun onDataErrorState() {
        _dataError.value = true
    }

    /** Publishes the loaded theme, then its status (which reads the lock and url kept here). */
    internal fun setModelData(theme: Theme, lock: Lock?) {
        currentLock = lock
        // The raw zip url wins over download_url. When both are null, proceedDownloadTheme does
        // nothing.
        downloadUrl = theme.android_raw_zip_url ?: theme.download_url
        // An empty pkg_name keeps the package read from the intent.
        if (!theme.pkg_name.isNullOrEmpty()) packageName = theme.pkg_name
        _theme.value = theme
        setActionStatus()
    }

    /** In use, then downloaded, then obtained (downloading or not), then locked (not for a subscriber) or free. */
    private fun setActionStatus() {
        val manager = ThemeManager.getInstance()
        // Example: a locked theme that is neither in use nor present but is marked bought shows
        // DOWNLOAD, or DOWNLOADING while its url is in progress. Its lock is not checked at all in
        // that case.
        _themeStatus.value = when {
            manager.isUsingTheme(packageName) -> ThemeStatus.APPLIED
            manager.packThemeExists(packageName) -> ThemeStatus.APPLY
            ThemeStatusManager.isBoughtTheme(packageName) ->
                if (ThemeDownloadManager.isDownloading(downloadUrl)) ThemeStatus.DOWNLOADING else ThemeStatus.DOWNLOAD
            // A lock of type 0 counts as no lock, and a subscriber gets FREE whatever the lock.
            currentLock != null && currentLock?.type != 0 && !Subscribe.isSubscribed() -> ThemeStatus.REWARD_UNLOCK
            else -> ThemeStatus.FREE
        }
    }

    fun getReportSource(): String = source

    /**
     * Starts the download and records the theme as obtained. The page calls this for a free theme
     * or once its unlock path (reward ad, partner page) has granted a locked one.
     */
    fun proceedDownloadTheme() {
        val url = downloadUrl
        // Without a url or a package, nothing starts and no event is reported.
        if (url.isNullOrBlank() || packageName.isBlank()) return
        _startDownload.value = true
        // The theme is marked bought before the download begins. From then on setActionStatus
        // shows DOWNLOAD or DOWNLOADING instead of REWARD_UNLOCK, even if the download fails.
        ThemeStatusManager.onBoughtTheme(packageName)
        ThemeDownloadManager.download(theme.value?.name ?: "", url, packageName)
        _themeStatus.value = ThemeStatus.DOWNLOADING
        report("download", null)
    }

    /** Follows this theme's download broadcasts; other urls are ignored. */
    fun handleDownloadingProgress(intent: Intent?) {
        intent ?: return
        // TextUtils.equals treats two nulls as equal, so a broadcast without a url matches only
        // while downloadUrl is null.
        if (!TextUtils.equals(intent.getStringExtra("url"), downloadUrl)) return
        when (intent.action) {
            // A broadcast without a progress extra publishes -1.
            ThemeDownloadManager.ACTION_PROGRESS_CHANGED ->
                _downloadingProgress.value = intent.getIntExtra("progress", -1)

            ThemeDownloadManager.ACTION_STATUS_CHANGED -> {
                val status = intent.getIntExtra("status", -1)
                // Only success and failure act beyond the status update, and a failure raises
                // downloadFailed only when show_tip is true.
                if (status == ThemeDownloadManager.STATUS_SUCCESS) {
                    ThemeManager.getInstance().notifyLocalThemeChange()
                    report("download_success", null)
                } else if (status == ThemeDownloadManager.STATUS_FAILED && intent.getBooleanExtra("show_tip", false)) {
                    _downloadFailed.value = true
                }
                // The status is recomputed after every status broadcast, whatever its value, so
                // the button follows the theme and download managers' current state.
                setActionStatus()
            }
        }
    }

    /** Passes this page's tracking spec on to the try-out page. */
    fun addReportSpecToTryout(from: Intent?, to: Intent) {
        to.addTrackSpec(from.getTrackSpecOrCreate())
    }

    fun reportPageShow(intent: Intent?) = report("show", intent)
    fun reportUnlockClick(intent: Intent?) = report("unlock_click", intent)
    fun reportUnlockDialogShow(intent: Intent?) = report("unlock_dialog_show", intent)
    /**
     * A null action gives the event name unlock_dialog_ with nothing after it.
     */
    fun reportUnlockDialogAction(intent: Intent?, action: String?) = report("unlock_dialog_${action ?: ""}", intent)
    fun reportUnlocked(intent: Intent?) = report("unlocked", intent)
    fun reportApplyClick(intent: Intent?) = report("apply_click", intent)
    fun reportApplied(intent: Intent?) = report("apply", intent)
    fun reportMainThemeShow() = report("main_theme_show", null)
    fun reportMainThemeApplyClick() = report("main_theme_apply_click", null)
    fun reportMainThemeApply() = report("main_theme_apply", null)

    private fun report(action: String, intent: Intent?) {
        MultiReporter.customEvent("rs_detail_page", action, imeExtra(App.getContext()).apply {
            put("name", theme.value?.name ?: "")
            put("key", packageName)
            put("source", source)
            put("unlock", currentLock.toReportUnlockType())
            // page_name is added only when the given intent carries it, so reports made with a
            // null intent omit it.
            intent?.getStringExtra("page_name")?.let { put("page_name", it) }
        })
    }
}

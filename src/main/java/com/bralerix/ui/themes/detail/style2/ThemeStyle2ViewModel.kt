/*
 * Holds the state of the theme detail page. attach reads the intent to find a request key, package
 * name, source and VIP flag, reports the page view, then fetches the theme from ThemeRepository.
 * setModelData keeps the lock and download URL, then works out the action button state from
 * ThemeManager, ThemeStatusManager and ThemeDownloadManager. Recommendations are filtered, trimmed
 * and given a native ad, or a request to load one. Download broadcasts update progress and
 * failure, report the result and refresh the button state. attach must run before the download and
 * reporting methods, since they read what it stores.
 */
package com.bralerix.ui.themes.detail.style2

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.EventBusHelper
import com.kika.kikaguide.moduleBussiness.Lock
import com.kika.kikaguide.moduleBussiness.theme.model.Designer
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.kk.adpack.cache.EmbeddedAd
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.source.ThemeRepository
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.manager.ThemeDownloadManager
import com.bralerix.plugin.ad.keyboard.KeyboardDetailNativeAd
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.imeExtra
import com.bralerix.ui.themes.detail.ThemeStatus
import com.bralerix.ui.viptheme.ThemeStatusManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ThemeStyle2ViewModel : ViewModel() {

    private val _dataError = MutableLiveData(false)
    val dataError: LiveData<Boolean> = _dataError
    private val _theme = MutableLiveData<Theme>()
    val theme: LiveData<Theme> = _theme
    /**
     * A blank key makes fetch go straight to the error state without calling the repository.
     */
    private var requestKey = ""
    private var _packageName = ""
    private var source = ""
    /**
     * Set from the fetched theme's zip URL. It is used both to start the download and to pick this
     * theme's download broadcasts out of others.
     */
    private var _downloadUrl: String? = null
    private var _designer: Designer? = null
    private var _themeStatus = MutableLiveData<ThemeStatus>()
    var themeStatus: LiveData<ThemeStatus> = _themeStatus
    private val _downloadingProgress = MutableLiveData<Int>()
    val downloadingProgress: LiveData<Int> = _downloadingProgress
    private val _downloadFailed = MutableLiveData<Boolean>()
    val downloadFailed: LiveData<Boolean> = _downloadFailed
    private val _startDownload = MutableLiveData<Boolean>()
    val startDownload: LiveData<Boolean> = _startDownload
    /**
     * Internal so that code in the same module can toggle loading.
     */
    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private var _type = MutableLiveData<Boolean>()
    val type: LiveData<Boolean> = _type
    private var _recommendThemes = MutableLiveData<List<Item>>()
    val recommendThemes: LiveData<List<Item>> = _recommendThemes
    private var _loadFeedNativeAd = MutableLiveData<Boolean>()
    val loadFeedNativeAd: LiveData<Boolean> = _loadFeedNativeAd
    /**
     * When true, setModelData marks every fetched theme as VIP.
     */
    private var fromVip: Boolean = false

    private var hasWaitUnlockTheme = false

    /**
     * When set, download success and failure reports carry cost_cnt = 1.
     */
    private var hasUnlockThemeSuccess = false
    /**
     * A non-null lock whose type is not 0 makes an unowned, uninstalled theme show REWARD_UNLOCK.
     */
    private var currentLock: Lock? = null

    private fun fetch() {
        if (requestKey.isBlank()) {
            onDataErrorState()
        } else {
            fetchTheme(requestKey)
        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. loading stays true
     * while the repository call is pending.
     */
    private fun fetchTheme(key: String) = viewModelScope.launch {
        _loading.value = true
        val data = ThemeRepository.fetchTheme(key)

        val theme = data?.theme
        if (theme == null) {
            onDataErrorState()
        } else {
            setModelData(theme, data?.lock)
        }
        _loading.value = false
    }

    /**
     * Drops the theme being shown, matched by key. When theme is null, only entries whose key is
     * null are dropped.
     */
    internal fun filterThemeList(themeList: List<PageItem>, theme: Theme?) {
        var result = themeList.filter { it.key != theme?.key }
            .map { ThemePageItem(it) }
        var count = result.size
        // keep an even number of items so the grid has no gap
        if (count >= 3 && count % 2 != 0) {
            count--
            result = result.take(count)
        }
        val newThemes = mutableListOf<Item>()
        newThemes.addAll(result)
        val ad = KeyboardDetailNativeAd.getAd()
        // With no ad cached, the UI is asked to load one, and insertFeedNativeAd adds it later.
        if (ad == null) {
            _loadFeedNativeAd.value = true
        } else {
            addFeedNativeAd(newThemes, ad)
        }
        _recommendThemes.value = newThemes
    }

    internal fun onDataErrorState() {
        _dataError.value = true
    }

    private fun reportDownloadTheme() {
        MultiReporter.customEvent(
            "rs_detail_page",
            "download",
            imeExtra(App.getContext()).apply {
                put("name", theme.value?.name ?: "")
                put("key", theme.value?.pkg_name ?: "")
                put("source", source)
            }
        )
    }

    private fun reportDownloadThemeStatus(hasSuccess: Boolean) {
        MultiReporter.customEvent(
            "rs_detail_page",
            "download_success",
            imeExtra(App.getContext()).apply {
                put("key", theme.value?.pkg_name ?: "")
                put("name", theme.value?.name ?: "")
                put("source", source)
                // 0: 下载成功   1：下载失败
                if (hasSuccess) {
                    put("success", "0")
                } else {
                    put("success", "1")
                }
                if (hasUnlockThemeSuccess) {
                    put("cost_cnt", "1")
                }
            }
        )
    }

    /**
     * Puts the ad third once there are at least three themes. For example, four themes become T,
     * T, Ad, T, T. With fewer themes the ad is added at the end.
     */
    private fun addFeedNativeAd(
        newThemes: MutableList<Item>,
        ad: EmbeddedAd
    ) {
        if (newThemes.isEmpty()) {
            val adItem = NativeAdItem(ad)
            newThemes.add(adItem)
            return
        }

        if (newThemes.size < 3) {
            val adItem = NativeAdItem(ad)
            newThemes.add(adItem)
        } else {
            val adItem = NativeAdItem(ad)
            newThemes.add(2, adItem)
        }
    }

    /**
     * With no item, only the key is sent, taken from the package name that attach has already
     * resolved.
     */
    private fun reportPageShow(item: com.bralerix.model.app.Item?) {
        MultiReporter.customEvent(
            "rs_detail_page", "show",
            imeExtra(App.getContext()).apply {
                if (item != null) {
                    put("name", item.name)
                    put("key", item.pkgName)
                } else {
                    put("key", getPackageName())
                }
                put("source", getReportSource())
            }
        )
    }

    /**
     * The first match in this order wins: in use gives APPLIED, an installed pack gives APPLY, and
     * a bought theme gives DOWNLOADING or DOWNLOAD, depending on whether its URL is downloading
     * now. Anything else gives REWARD_UNLOCK or FREE, depending on the lock.
     */
    private fun setActionStatus() {
        val isCurrentUse: Boolean = ThemeManager.getInstance().isUsingTheme(getPackageName())
        val isPackThemeExists: Boolean = ThemeManager.getInstance().packThemeExists(getPackageName())
        val isBoughtTheme: Boolean = ThemeStatusManager.isBoughtTheme(getPackageName())
        if (isCurrentUse) {
            _themeStatus.value = ThemeStatus.APPLIED
        } else if (isPackThemeExists) {
            _themeStatus.value = ThemeStatus.APPLY
        } else if (isBoughtTheme) {
            val isDownloading: Boolean = ThemeDownloadManager.isDownloading(_downloadUrl)
            if (isDownloading) {
                _themeStatus.value = ThemeStatus.DOWNLOADING
            } else {
                _themeStatus.value = ThemeStatus.DOWNLOAD
            }
        } else {
            if (currentLock != null && currentLock?.type != 0) {
                _themeStatus.value = ThemeStatus.REWARD_UNLOCK
            } else {
                _themeStatus.value = ThemeStatus.FREE
            }
        }
    }

    internal fun setModelData(
        mTheme: Theme,
        mLock: Lock?
    ) {
        // The lock, URL and package name are set first because setActionStatus reads them.
        currentLock = mLock
        _downloadUrl = mTheme.android_raw_zip_url

        if (fromVip) {
            // This changes the Theme object itself, so the VIP flag is also present in the value
            // posted to theme.
            mTheme.vip = true
        }
        _packageName = mTheme.pkg_name ?: ""

        _theme.value = mTheme
        setActionStatus()
    }

    /**
     * The key and package name come from the theme extra if present, otherwise from the item
     * extra, otherwise from the plain key and package_name strings. Each falls back to an empty
     * string.
     */
    fun attach(intent: Intent) {
        val item = intent.getParcelableExtra<com.bralerix.model.app.Item>("key_item")
        val mTheme = intent.getSerializableExtra("key_theme") as Theme?
        source = intent.getStringExtra("key_source") ?: ""
        mTheme?.let {
            requestKey = it.key ?: ""
            _packageName = mTheme.pkg_name ?: ""
        } ?: let {
            item?.let {
                requestKey = item.key ?: ""
                _packageName = item.pkgName ?: ""
            } ?: let {
                requestKey = intent.getStringExtra("key") ?: ""
                _packageName = intent.getStringExtra("package_name") ?: ""
            }
        }
        fromVip = intent.getBooleanExtra("key_for_vip", false)
        _designer = intent.getParcelableExtra<Designer>("key_designer")
        // This runs after the package name is resolved, so the fallback key in the report is
        // filled.
        reportPageShow(item)
        fetch()
        ThemeStatusManager.onInit()
    }

    fun closeWaitUnlock() {
        hasWaitUnlockTheme = false
    }

    fun getHasWaitUnlock(): Boolean {
        return hasWaitUnlockTheme
    }

    fun getPackageName(): String {
        return _packageName
    }

    fun getReportSource(): String {
        return source
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a broadcast with no url matches while
     * _downloadUrl is still null.
     */
    fun handleDownloadingProgress(intent: Intent?) {
        if (intent == null) {
            return
        }
        val action = intent.action
        val url = intent.getStringExtra("url")
        if (TextUtils.equals(url, _downloadUrl)) {
            if ("com.nordara.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED" == action) {
                // The progress is -1 when the broadcast has no progress extra.
                val progress = intent.getIntExtra("progress", -1)
                _downloadingProgress.value = progress
            } else if ("com.nordara.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED" == action) {
                val status = intent.getIntExtra("status", -1)
                val showTip = intent.getBooleanExtra("show_tip", false)
                // Status 1 counts as success. Status 3 counts as failure only when show_tip is
                // set, and any other status just refreshes the button state.
                if (status == 1) {
                    ThemeManager.getInstance().notifyLocalThemeChange()
                    EventBusHelper.post(46, EventBus.getDefault())
                    reportDownloadThemeStatus(true)
                } else if (status == 3 && showTip) {
                    _downloadFailed.value = true
                    reportDownloadThemeStatus(false)
                }
                // The button state is recomputed for every status broadcast, so a finished install
                // moves it to APPLY.
                setActionStatus()
            }
        }
    }

    /**
     * Does nothing when no list has been posted yet, when the list already holds an ad, or when no
     * ad is cached. Otherwise it posts a new list instance holding the ad.
     */
    fun insertFeedNativeAd() {
        val value = recommendThemes.value ?: return
        if (value.any { it is NativeAdItem }) return
        var ad = KeyboardDetailNativeAd.getAd()
        if (ad == null) {
            return
        }
        val newThemes = mutableListOf<Item>()
        newThemes.addAll(value)
        addFeedNativeAd(newThemes, ad)
        _recommendThemes.value = newThemes
    }

    /**
     * Needs both a URL and a package name. The theme is recorded as bought before the download
     * starts, so later status checks show DOWNLOAD or DOWNLOADING.
     */
    fun proceedDownloadTheme() {
        if (_downloadUrl.isNullOrBlank()) return
        if (getPackageName().isBlank()) return
        _startDownload.value = true
        ThemeStatusManager.onBoughtTheme(getPackageName())
        ThemeDownloadManager.download(
            theme.value?.name ?: "", _downloadUrl!!, getPackageName()
        )
        reportDownloadTheme()
    }

    fun reportApplyTheme(context: Context, operate: String) {
        MultiReporter.customEvent("rs_detail_page", "apply", imeExtra(context).apply {
            put("name", theme.value?.name ?: "")
            put("key", theme.value?.pkg_name ?: "")
            put("source", source)
            put("operate", operate)
        })
    }

    fun reportApplyThemeSuccess(context: Context) {
        MultiReporter.customEvent("rs_detail_page", "apply_success", imeExtra(context).apply {
            put("name", theme.value?.name ?: "")
            put("key", theme.value?.pkg_name ?: "")
            put("source", source)
            put("success", "0")
        })
    }

    /**
     * Fetches again with the key that attach stored.
     */
    fun retry() {
        fetch()
    }

    /**
     * Only affects download_success reports made after this call.
     */
    fun setUnlockThemeSuccess() {
        hasUnlockThemeSuccess = true
    }

    /**
     * Read back through getHasWaitUnlock and cleared by closeWaitUnlock.
     */
    fun waitUnlock() {
        hasWaitUnlockTheme = true
    }

    companion object {
        private const val TAG = "ThemeStyle2ViewModel"
    }
}

/*
 * Holds the state of a keyboard theme-pack detail screen and sends its tracking reports.
 * attachThemeDetail stores the pack item and its KeyboardDetail, publishes the detail, then
 * derives an integer unlock code from whether the theme is in use, on disk, downloading, free or
 * covered by a subscription. downloadTheme starts the zip download, and handleDownload accepts
 * progress and status broadcasts for that same URL, rebuilding the unlock code when a status
 * arrives. The report methods share isClickPop, clickType and showType, so a click report must run
 * before reportApplied or reportUnlocked reads the pop-up choice.
 */
package com.bralerix.ui.themes.group.keyboard

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kika.kikaguide.moduleBussiness.Lock
import com.kk.subscribe.ui.Subscribe
import com.bralerix.data.model.common.ViewState
import com.bralerix.data.model.pack.KeyboardDetail
import com.bralerix.data.model.pack.ThemePackItem
import com.bralerix.data.model.pack.ThemePackUnlockKeyboard
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.manager.ThemeDownloadManager
import com.bralerix.manager.ThemeListKeeper
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.ResourceReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.appendUnlockParams
import org.greenrobot.eventbus.EventBus

/**
 * <pre>
 * @desc: 超级键盘 主题详情页面 ViewModel
 * </pre>
 */
class ThemePackKeyboardDetailViewModel : ViewModel() {

    /**
     * Passed into every sub-parameter build, so all reports here are tagged with the keyboard
     * resource type.
     */
    private val resType = ResType.KEYBOARD

    /** 主题详情 数据状态 */
    private val _themeInfoState = MutableLiveData<ViewState<KeyboardDetail>>()
    /**
     * Only attachThemeDetail posts here, always with state 2; getUnlockPopItem reads the detail
     * back.
     */
    val themeInfoState: LiveData<ViewState<KeyboardDetail>> = _themeInfoState

    /** 主题解锁状态 */
    private val _unlockState = MutableLiveData<Int>()
    /**
     * Codes set in this class: 9 in use, 6 downloaded but not applied, 4 downloading, 3 free or
     * unlockable by subscription, 1 needs unlock, 2 waiting for an ad, 5 failed download;
     * updateState can post any other value.
     */
    val unlockState: LiveData<Int> = _unlockState

    /** 主题下载进度 */
    private val _downloadProgress = MutableLiveData<Int>()
    /**
     * Receives the raw progress extra, or -1 when the broadcast lacks it.
     */
    val downloadProgress: LiveData<Int> = _downloadProgress

    /** 主题应用就绪状态 */
    private val _previewApplyState = MutableLiveData<ThemeApplyPreviewState>()
    val previewApplyState: LiveData<ThemeApplyPreviewState> = _previewApplyState

    /** 是否点击了解锁弹窗中的应用 */
    var isClickPop = false

    /** 当前主题 */
    private var currentTheme: KeyboardDetail? = null

    /** 当前主题 - 超级键盘 */
    private var currentThemePack: ThemePackItem? = null

    /** 是否有触发主题应用 */
    var isStartApplyIng = false

    /** 应用入口 */
    var clickType = ""

    /** 弹窗样式 */
    var showType: String = "manual"

    /**
     * Checks run in priority order: a theme in use wins over a downloaded one. The download check
     * runs only when the package is found neither by ThemeManager nor in the cached list.
     */
    private fun setThemeStatus(theme: KeyboardDetail) {
        if (ThemeManager.getInstance().isUsingTheme(theme.pkgName)) { // 当前使用主题
            _unlockState.value = 9
            return
        }
        // 本地是否已下载, 也检查一下列表
        val packList = ThemeListKeeper.getInstance().list
        if (!ThemeManager.getInstance().packThemeExists(theme.pkgName)
            && !packList.contains(theme.pkgName)
        ) { // 本地未下载
            // The zip URL is the download key, matching the URL downloadTheme passes.
            if (ThemeDownloadManager.isDownloading(themeDownloadUrl)) { // 当前未下载完成
                _unlockState.value = 4
            } else { // 未下载
                // A missing lock counts as type 1. For example, type 0 gives 3 for everyone, while
                // type 2 gives 3 for a subscriber and 1 otherwise.
                val targetStatus = when (theme.lock?.type ?: 1) {
                    0 -> 3
                    else -> {
                        if (Subscribe.isSubscribed()) { // 会员可以解锁
                            3
                        } else { // 需要解锁会员
                            1
                        }
                    }
                }
                _unlockState.value = targetStatus
            }
        } else { // 已下载 & 未应用
            _unlockState.value = 6
        }
    }

    /** 应用主题预览 */
    fun applyThemePreview() {
        // Both lookups return silently, so nothing is posted when no theme is attached or the pack
        // is not found locally.
        val pkgName = currentTheme?.pkgName ?: return
        val packTheme = ThemeManager.getInstance().getPackTheme(pkgName) ?: return
        ThemeManager.getInstance().applyKeyboardTheme(packTheme, false)
        _previewApplyState.value = ThemeApplyPreviewState(pkgName, "")
    }

    /**
     * 绑定主题
     *
     * @param themePackItem 主题数据
     */
    fun attachThemeDetail(themePackItem: ThemePackItem) {
        // If the pack item cannot be converted, the previous theme and all LiveData stay as they
        // were.
        val keyboardDetail = KeyboardDetail.from(themePackItem) ?: return
        currentThemePack = themePackItem
        currentTheme = keyboardDetail
        _themeInfoState.value = ViewState(2, keyboardDetail)
        setThemeStatus(keyboardDetail)
    }

    /** 触发主题下载 */
    fun downloadTheme() {
        // Needs both a zip URL and a package name; state 4 is posted only when a download was
        // requested.
        val downloadUrl = themeDownloadUrl ?: return
        val pkgName = currentTheme?.pkgName ?: return
        ThemeDownloadManager.download(currentTheme?.name ?: "", downloadUrl, pkgName)
        _unlockState.value = 4
    }

    /**
     * Snapshots the current unlock code and detail, either of which may be null, and marks the
     * item selected when its type equals selectType.
     */
    fun getUnlockPopItem(selectType: String?): ThemePackUnlockKeyboard {
        val item = ThemePackUnlockKeyboard(_unlockState.value, _themeInfoState.value?.date)
        item.isSelect = selectType == item.type
        return item
    }

    private val themeDownloadUrl: String?
        get() = currentTheme?.zipUrl

    fun handleDownload(intent: Intent?) {
        val action = intent?.action ?: return
        val theme = currentTheme ?: return
        val url = themeDownloadUrl
        // TextUtils.equals treats two nulls as equal, so a broadcast without a URL still passes
        // when the current theme has no zip URL.
        if (!TextUtils.equals(intent.getStringExtra(KEY_DOWNLOAD_URL), url)) {
            //如果URL跟现在页面上用户点的不一致，这里就不做处理
            return
        }
        if ("com.nordara.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED" == action) {
            val progress = intent.getIntExtra(KEY_DOWNLOAD_PROGRESS, -1)
            _downloadProgress.value = progress
        } else if ("com.nordara.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED" == action) {
            val status = intent.getIntExtra(KEY_DOWNLOAD_STATUS, -1)
            val showTip = intent.getBooleanExtra(KEY_DOWNLOAD_TIP, false)
            // Status 1 refreshes ThemeManager's local themes before setThemeStatus runs below, so
            // the recomputed code can see the new files.
            if (status == 1) { // 成功
                ThemeManager.getInstance().notifyLocalThemeChange()
                EventBus.getDefault().post(EventAction(46))
            } else if (status == 3 && showTip) {
                //下载失败
                _unlockState.value = 5
            }
            // 下载结束, 触发状态重置
            setThemeStatus(theme)
        }
    }

    /** 当前状态是否已解锁 */
    fun isUnlockState(): Boolean {
        val value = _unlockState.value
        // Codes 1 and 2 count as locked and null as unknown; every other code, including 4 and 5,
        // counts as unlocked.
        return value != null && value != 1 && value != 2
    }

    /** 是否正在等待广告加载 */
    fun isWaitAdLoading(): Boolean {
        val value = _unlockState.value
        return value != null && value == 2
    }

    /** 使用 */
    fun reportApplied(intent: Intent?) {
        // isClickPop is whatever the last click report left, so an apply counts as a pop-up apply
        // only if an earlier click report passed isPop true.
        val packItem = currentThemePack ?: return
        if (intent != null) {
            var subSpec = ResourceReporter.buildSuperThemeSubParams(resType, packItem)
            // A pack without a lock is reported as a video lock.
            subSpec = subSpec.appendUnlockParams(packItem.lock ?: Lock.VIDEO)
            ResourceReporter.reportResDetailApplied(intent, subSpec)
            if (isClickPop) {
                // The pop-up extras are added only after the detail report has been sent.
                appendPopParams(subSpec)
                ResourceReporter.reportResQuickSetApplied(intent, subSpec)
            } else {
                ResourceReporter.reportResDetailSubApplied(intent, subSpec)
            }
        }
    }

    /**
     * 使用按钮点击
     *
     * @param intent
     */
    fun reportApplyClick(intent: Intent?, isPop: Boolean, clickType: String) {
        val packItem = currentThemePack ?: return
        if (intent == null) {
            return
        }
        // Stored before reporting so appendPopParams below uses this click type.
        this.clickType = clickType
        var subSpec = ResourceReporter.buildSuperThemeSubParams(resType, packItem)
        subSpec = subSpec.appendUnlockParams(packItem.lock ?: Lock.VIDEO)
        ResourceReporter.reportResDetailApplyClick(intent, subSpec)
        if (isPop) {
            appendPopParams(subSpec)
            ResourceReporter.reportResQuickSetApplyClick(intent, subSpec)
        } else {
            ResourceReporter.reportResDetailSubApplyClick(intent, subSpec)
        }
        // Set after reporting, so later reportApplied and reportUnlocked calls follow this click's
        // pop-up choice.
        isClickPop = isPop
    }

    /** 解锁点击 */
    fun reportUnlockClick(intent: Intent?, isPop: Boolean, clickType: String) {
        val currentThemePack = currentThemePack ?: return
        if (intent == null) {
            return
        }
        isClickPop = isPop
        this.clickType = clickType

        // 构建基本参数
        val subSpec = ResourceReporter.buildSuperThemeSubParams(resType, currentThemePack)
        ResourceReporter.reportResDetailUnlockClick(intent, subSpec)
        if (isPop) {
            appendPopParams(subSpec)
            ResourceReporter.reportResQuickSetUnlockClick(intent, subSpec)
        } else {
            ResourceReporter.reportResDetailSubUnlockClick(intent, subSpec)
        }
    }

    /** 解锁成功 */
    fun reportUnlocked(intent: Intent?) {
        val packItem = currentThemePack ?: return
        if (intent != null) {
            var subSpec = ResourceReporter.buildSuperThemeSubParams(resType, packItem)
            subSpec = subSpec.appendUnlockParams(packItem.lock ?: Lock.VIDEO)
            ResourceReporter.reportResDetailUnlocked(intent, subSpec)
            if (isClickPop) {
                appendPopParams(subSpec)
                ResourceReporter.reportResQuickSetUnlocked(intent, subSpec)
            } else {
                ResourceReporter.reportResDetailSubUnlocked(intent, subSpec)
            }
        }
    }

    /** 免费解锁 */
    fun reportUnlockedForFree(intent: Intent?, isPop: Boolean, clickType: String) {
        val packItem = currentThemePack ?: return
        val lock = packItem.lock ?: Lock.VIDEO
        if (intent == null) {
            return
        }
        // Nothing is reported or stored for a lock that ResourceReporter does not class as free.
        if (ResourceReporter.isFreeResource(lock)) {
            isClickPop = isPop
            this.clickType = clickType

            // 构建基本参数
            val subSpec = ResourceReporter.buildSuperThemeSubParams(resType, packItem)
                .appendUnlockParams(lock)
            ResourceReporter.reportResDetailUnlocked(intent, subSpec)
            if (isPop) {
                appendPopParams(subSpec)
                ResourceReporter.reportResQuickSetUnlocked(intent, subSpec)
            } else {
                ResourceReporter.reportResDetailSubUnlocked(intent, subSpec)
            }
        }
    }

    /**
     * Reads the fields at call time, so a click report must set clickType first; otherwise the
     * empty default is sent.
     */
    private fun appendPopParams(trackSpec: TrackSpec) {
        trackSpec.putExtra("click_type", clickType)
        trackSpec.putExtra("show_type", showType)
    }

    fun setLockedState() {
        updateState(1)
    }

    /** 设置等待广告状态 */
    fun setWaitAdState() {
        // isWaitAdLoading returns true only while this code remains.
        _unlockState.value = 2
    }

    /** 点击了免费解锁 */
    fun unlockTheme() {
        // Code 3 is posted first and then replaced by 4 inside downloadTheme when a URL and
        // package name exist.
        _unlockState.value = 3
        downloadTheme()
    }

    fun updateState(state: Int) {
        _unlockState.value = state
    }

    /** 预览应用状态 */
    data class ThemeApplyPreviewState(
        val packName: String?,
        val source: String?
    )

    /**
     * Extra keys read from the download broadcasts in handleDownload.
     */
    companion object {
        // 进度
        private const val KEY_DOWNLOAD_PROGRESS = "progress"

        // 下载状态
        private const val KEY_DOWNLOAD_STATUS = "status"

        // 下载 URL
        private const val KEY_DOWNLOAD_URL = "url"

        // 是否展示 toast
        private const val KEY_DOWNLOAD_TIP = "show_tip"
    }
}

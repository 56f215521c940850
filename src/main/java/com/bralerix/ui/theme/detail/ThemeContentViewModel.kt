/*
 * Holds the state of a theme detail screen and publishes it through LiveData. It reads the theme,
 * item, key and package name from the launching Intent, then fetches the full theme from
 * ThemeRepository and shows its preview, author, size and an action status. The status set by
 * setActionStatus decides what obtainTheme does: start a download or pulse a reward prompt.
 * Download broadcasts passed to handleDownloadingProgress update progress and recompute the
 * status. mTheme, mPackageName and mDownloadUrl are set in init and overwritten by setModelData
 * after a successful fetch, so download actions do nothing before then.
 */
package com.bralerix.ui.theme.detail

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kika.kikaguide.moduleBussiness.theme.model.Designer
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.keyboardtheme.KeyboardTheme
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.keyboardtheme.installedapk.InstalledApkTheme
import com.bralerix.manager.ThemeDownloadManager
import com.bralerix.model.app.Item
import com.bralerix.data.source.ThemeRepository
import com.bralerix.inputmethod.keyboard.ui.util.app.EventMsg
import com.bralerix.model.app.ResultData
import com.bralerix.request.RequestManager
import com.bralerix.ui.themes.detail.ThemeStatus
import com.bralerix.ui.viptheme.ThemeStatusManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class ThemeContentViewModel(val intent: Intent) : ViewModel() {
    companion object {
        private const val TAG = "ThemeContentViewModel"
    }

    private val _imageUrl = MutableLiveData<String>()
    val imageUrl : LiveData<String> = _imageUrl

    private val _authorAvatar = MutableLiveData<String>()
    val authorAvatar : LiveData<String> = _authorAvatar

    private val _authorName = MutableLiveData<String>()
    val authorName : LiveData<String> = _authorName

    private val _dataError = MutableLiveData(false)
    val dataError : LiveData<Boolean> = _dataError

    private var _themeStatus = MutableLiveData<ThemeStatus>()
    var themeStatus :  LiveData<ThemeStatus> = _themeStatus

    private val _showAd = MutableLiveData<Boolean>()
    val showAd : LiveData<Boolean> = _showAd

    private val _showReward = MutableLiveData<Boolean>()
    val showReward : LiveData<Boolean> = _showReward

    private var _downloadSize = MutableLiveData<Long>()
    val downloadSize : LiveData<Long> = _downloadSize

    private val _applyThemeName = MutableLiveData<String>()
    val applyThemeName : LiveData<String> = _applyThemeName

    private val _downloadingProgress = MutableLiveData<Int>()
    val downloadingProgress : LiveData<Int> = _downloadingProgress

    private val _downloadFailed = MutableLiveData<Boolean>()
    val downloadFailed : LiveData<Boolean> = _downloadFailed

    private val _openNewDesigner = MutableLiveData<Designer>()
    val openNewDesigner : LiveData<Designer> = _openNewDesigner

    private val _showInterstitialAd = MutableLiveData<Boolean>()
    val showInterstitialAd : LiveData<Boolean> = _showInterstitialAd

    private val _exitThemeContent = MutableLiveData<Boolean>()
    val exitThemeContent : LiveData<Boolean> = _exitThemeContent

    private var _type = MutableLiveData<Boolean>()
    val type : LiveData<Boolean> = _type

    private var mTheme: Theme? = null
    var mSource: String? = null
    private var mPackageName: String? = null

    private var mDownloadUrl: String? = null
    private val mDesigner: Designer?
    private var mIsEnableRefreshAd = false
    private var fromVip = false

    init {
        // _showAd is set only here, so showReward always takes its reward branch.
        _showAd.value = true
        val item: Item? = intent.getParcelableExtra("key_item")
        mTheme = intent.getSerializableExtra("key_theme") as Theme?
        mSource = intent.getStringExtra("key_source")

        // Key precedence is the serialized Theme, then the Item, then the plain "key" extra. For
        // example, with an Item but no Theme, item.key wins even if "key" is present.
        val key: String? = if (mTheme != null) {
            mTheme!!.key
        } else if (item != null) {
            item.key
        } else {
            intent.getStringExtra("key")
        }

        // Uses the same precedence; setModelData replaces it with the fetched pkg_name.
        mPackageName = if (mTheme != null) {
            mTheme!!.pkg_name
        } else {
            item?.pkgName ?: intent.getStringExtra("package_name")
        }
        fromVip = intent.getBooleanExtra("key_for_vip", false)
        mDesigner = intent.getParcelableExtra("key_designer")
        // A blank key only raises dataError. Otherwise the theme is fetched even when one arrived
        // in the Intent.
        if (key.isNullOrBlank()) {
            onDataErrorState()
        } else {
            fetchTheme(key)
        }
        ThemeStatusManager.onInit()
    }


    private fun fetchTheme(key: String) {
        ThemeRepository.fetchTheme(key, object : RequestManager.Callback<ResultData<Theme>>() {
            override fun success(response: Response<ResultData<Theme>>?, result: ResultData<Theme>?) {
                // Null result or null data raises dataError instead of filling the screen.
                if (result?.data != null) {
                    mTheme = result.data
                    setModelData()
                }
                if (result?.data == null) {
                    onDataErrorState()
                }
            }
        })
    }

    private fun onDataErrorState() {
        _dataError.value = true
    }

    /**
     * Priority: APPLIED, then APPLY if the pack already exists, then a bought theme (DOWNLOADING
     * while mDownloadUrl is in progress, else DOWNLOAD), then REWARD_UNLOCK for VIP, else FREE.
     * Before mTheme exists it sets nothing, which leaves obtainTheme inert.
     */
    private fun setActionStatus() {
        if (mTheme == null) {
            return
        }
        if (ThemeManager.getInstance().isUsingTheme(mPackageName)) {
            _themeStatus.value = ThemeStatus.APPLIED
        } else if (ThemeManager.getInstance().packThemeExists(mPackageName)) {
            _themeStatus.value = ThemeStatus.APPLY
        } else {
            if (ThemeStatusManager.isBoughtTheme(mPackageName)) {
                if (ThemeDownloadManager.isDownloading(mDownloadUrl)) {
                    _themeStatus.value = ThemeStatus.DOWNLOADING
                    return
                }
                _themeStatus.value = ThemeStatus.DOWNLOAD
                return
            }
            if (mTheme!!.isVIP()) {
                _themeStatus.value = ThemeStatus.REWARD_UNLOCK
                return
            }
            _themeStatus.value = ThemeStatus.FREE
        }
    }

    private fun setModelData() {
        mTheme?.let {
            mDownloadUrl = it.android_raw_zip_url
            mPackageName = it.pkg_name
            // Sets vip before setActionStatus calls isVIP(), for screens opened with key_for_vip.
            if (fromVip) {
                it.vip = true
            }
            _imageUrl.value = it.preview
            _authorAvatar.value = it.author?.icon
            _authorName.value = it.author?.name
            _downloadSize.value = it.noadZipSize
        }
        setActionStatus()
    }

    /**
     * Prefers the packaged theme over an installed APK theme for the same package; if neither
     * exists, nothing happens. applyThemeName is set only after the IO apply returns to the main
     * thread.
     */
    fun applyTheme() {
        val packTheme: KeyboardTheme? = ThemeManager.getInstance().getPackTheme(mPackageName)
        val installedApkTheme: InstalledApkTheme? =
            ThemeManager.getInstance().getInstalledApkTheme(mPackageName)
        val theme = packTheme ?: installedApkTheme
        theme?.let {
            viewModelScope.launch {
                applyKeyboardTheme(it)
                _applyThemeName.value = it.name
            }
        }
    }

    fun getCurrentTheme(): Theme? {
        return mTheme
    }

    fun getThemPackageName(): String {
        return mPackageName ?: ""
    }

    /**
     * Precondition: a non-null theme, because of the !!.
     */
    private suspend fun applyKeyboardTheme(keyboardTheme: KeyboardTheme?) {
        withContext(Dispatchers.IO) {
            ThemeManager.getInstance().applyKeyboardTheme(keyboardTheme!!, false)
        }
    }

    /**
     * Ignores intents whose "url" differs from mDownloadUrl. A progress action posts the raw value
     * (-1 if the extra is absent) and returns. A status action refreshes local themes and posts
     * EventMsg(46) on 1, or flags downloadFailed on 3 when show_tip is set, and always recomputes
     * themeStatus.
     */
    fun handleDownloadingProgress(intent: Intent?) {
        intent?.let {
            val action = it.action
            val url = intent.getStringExtra("url")
            if (TextUtils.equals(url, mDownloadUrl)) {
                if (TextUtils.equals(action, "com.nordara.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                    val progress =
                        intent.getIntExtra("progress", -1)
                    _downloadingProgress.value = progress
                    return
                }
                if (TextUtils.equals(action, "com.nordara.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                    val status =
                        intent.getIntExtra("status", -1)
                    val showTip = intent.getBooleanExtra("show_tip", false)
                    if (status == 1) {
                        ThemeManager.getInstance().notifyLocalThemeChange()
                        EventBus.getDefault().post(EventMsg(46))
                    } else if (status == 3 && showTip) {
                        _downloadFailed.value = true
                    }
                    setActionStatus()
                }
            }
        }
    }

    /**
     * FREE starts a download and REWARD_UNLOCK goes to showReward; any other status, or none yet,
     * does nothing.
     */
    fun obtainTheme() {
        when (themeStatus.value) {
            ThemeStatus.FREE -> {
                proceedDownloadTheme()
            }
            ThemeStatus.REWARD_UNLOCK -> {
                showReward()
            }
            else -> {
            }
        }
    }

    /**
     * Marking the theme bought before downloading makes later setActionStatus calls report
     * DOWNLOADING or DOWNLOAD instead of FREE or REWARD_UNLOCK.
     */
    fun proceedDownloadTheme() {
        if (mDownloadUrl.isNullOrBlank() || mPackageName.isNullOrBlank()) {
            return
        }
        ThemeStatusManager.onBoughtTheme(mPackageName)
        ThemeDownloadManager.download(
            mTheme?.name ?: "",
            mDownloadUrl!!,
            mPackageName!!,
        )
    }

    fun showReward() {
        // Setting true and then false at once reaches only the observers active at that moment;
        // later observers see false, so the prompt is not replayed.
        if (_showAd.value == true) {
            _showReward.value = true
            _showReward.value = false
        } else {
            proceedDownloadTheme()
        }
        _type.value = true
    }

    fun startDesigner() {
        val mCurrentTheme = mTheme ?: return
        val designer = mCurrentTheme.author ?: return
        // Opened from the same designer (matching non-null keys), the screen signals exit instead
        // of opening that designer again.
        if (mDesigner != null && designer.key != null && mDesigner.key == designer.key) {
            _exitThemeContent.value = true
        } else {
            _openNewDesigner.value = designer
        }
    }
}

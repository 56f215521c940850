/*
 * Shows a keyboard theme's detail page and takes it from loading through download, reward-ad
 * unlock and applying the theme in the tryout keyboard. The companion builds the intents.
 * initViews reads the theme type and attaches the intent to ThemeDetailViewModel, whose LiveData
 * the activity observes to switch the binding's views. Download progress arrives by local
 * broadcast and is passed to the view model. Unlock requests from UnlockSharedViewModel either
 * show the reward ad, or load it while a timeout job waits to launch a fallback reward screen. In
 * APK-theme mode, the close button, back, download and action clicks all go to onApplyApkTheme.
 * The showExitAd flag is cleared by the apply and download-page paths so finish() skips the exit
 * ad.
 */
package com.bralerix.ui.themes.detail

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BindingActivity
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.kk.adpack.ext.util.RewardAdListener
import com.bralerix.ext.EventObserver
import com.bralerix.ext.addPageName
import com.bralerix.ext.forbidEnterAd
import com.bralerix.ext.startActivityCompat
import com.bralerix.model.app.Item
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.font.ZalleRioTryoutBannerAd
import com.bralerix.plugin.ad.keyboard.KeyboardDetailEnterAd
import com.bralerix.plugin.ad.keyboard.KeyboardDetailExitAd
import com.bralerix.plugin.ad.keyboard.KeyboardDetailNativeBannerAd
import com.bralerix.plugin.ad.keyboard.KeyboardRewardAd
import com.bralerix.plugin.ad.keyboard.KeyboardThemeDownloadNativeAd
import com.bralerix.plugin.ad.keyboard.KeyboardTryoutEnterAd
import com.bralerix.plugin.ad.keyboard.KeyboardUnlockNativeAd
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.entry.galvedex.GalvedexReport
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.ui.themes.download.ThemeDownloadActivity
import com.bralerix.ui.themes.download.recommend.RecommendHelper
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThemeDetailActivity : BindingActivity<ThemeDetailViewBinding>() {

    companion object {
        private const val TAG = "ThemeDetailActivity"
        /**
         * Value of the "theme_details_type" extra that selects APK-theme mode; hasApkTheme
         * compares themeType against it.
         */
        private const val INSTALL_APK_THEME = 1

        /**
         * Stores the Theme under "key_theme"; the longer overloads add category name, position, ad
         * flag and VIP flag on top of the same base intent from the private newIntent.
         */
        @JvmStatic
        fun newIntent(context: Context, theme: Theme, source: String?): Intent {
            return newIntent(context, source).apply {
                putExtra("key_theme", theme)
            }
        }

        @JvmStatic
        fun newIntent(
            context: Context, theme: Theme, source: String?,
            categoryName: String?, position: Int, showAd: Boolean
        ): Intent {
            return newIntent(context, source).apply {
                putExtra("key_theme", theme)
                putExtra("key_category_name", categoryName)
                putExtra("key_postion", position)
                putExtra("key_show_ad", showAd)
            }
        }

        @JvmStatic
        fun newIntent(
            context: Context,
            theme: Theme,
            source: String?,
            categoryName: String?,
            position: Int,
            showAd: Boolean,
            forVip: Boolean
        ): Intent {
            return newIntent(context, source).apply {
                putExtra("key_theme", theme)
                putExtra("key_category_name", categoryName)
                putExtra("key_postion", position)
                putExtra("key_show_ad", showAd)
                putExtra("key_for_vip", forVip)
            }
        }

        /**
         * Item-based variant: puts the Item under "key_item" instead of a Theme, plus a preview
         * hint.
         */
        @JvmStatic
        fun newIntent(
            context: Context, item: Item, source: String?,
            categoryName: String?, position: Int, previewHint: String?
        ): Intent {
            return newIntent(context, source).apply {
                putExtra("key_item", item)
                putExtra("key_category_name", categoryName)
                putExtra("key_postion", position)
                putExtra("key_preview_hint", previewHint)
            }
        }

        /**
         * Push variant: carries the Item and the push id under "key_push", with no category or
         * position.
         */
        @JvmStatic
        fun newIntent(context: Context, item: Item, source: String?, pushId: Int): Intent {
            return newIntent(context, source).apply {
                putExtra("key_item", item)
                putExtra("key_push", pushId)
            }
        }

        /**
         * Variant with neither Theme nor Item; the page gets only a key and a package name to work
         * from.
         */
        @JvmStatic
        fun newIntent(
            context: Context, source: String?,
            showAd: Boolean, key: String?, packageName: String?, forVip: Boolean
        ): Intent {
            return newIntent(context, source).apply {
                putExtra("key", key)
                putExtra("package_name", packageName)
                putExtra("key_show_ad", showAd)
                putExtra("key_for_vip", forVip)
            }
        }

        /**
         * 应用内皮肤详情
         */
        fun newAppThemeIntent(
            context: Context,
            source: String
        ): Intent {
            // Sets only theme_details_type = INSTALL_APK_THEME, so the opened page runs with
            // hasApkTheme true.
            return newIntent(
                context, source
            ).apply {
                putExtra("theme_details_type", INSTALL_APK_THEME)
            }
        }

        /**
         * Shared base for every public builder, so every intent carries "key_source", possibly
         * null.
         */
        private fun newIntent(context: Context, source: String?): Intent {
            return Intent(context, ThemeDetailActivity::class.java).apply {
                putExtra("key_source", source)
            }
        }
    }

    /**
     * Read from the "theme_details_type" extra in initViews; stays 0 when the extra is absent,
     * which is the regular downloadable-theme mode.
     */
    private var themeType = 0
    /**
     * Pending timeout coroutine from startTimeoutGalvedex; onAdLoaded cancels it when the reward
     * ad arrives first.
     */
    private var mTimeOutTask: Job? = null

    private val viewModel: ThemeDetailViewModel by viewModels()
    /**
     * Activity-scoped, so the page and its unlock and download dialogs share one instance for
     * progress, control type and events.
     */
    internal val sharedViewModel: UnlockSharedViewModel by viewModels()

    /**
     * Set only when onClickAction opens the unlock dialog; showDownloadProgressDialog checks it to
     * reuse that dialog rather than stack a second one.
     */
    private var unlockDialogFragment: UnlockForActivityDialogFragment? = null

    /**
     * Cleared before finish() by paths that leave for another screen (apply, APK apply, download
     * page); it stays true for a plain close or back, which then shows the exit ad.
     */
    private var showExitAd = true
    private val openSetupKeyboardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result -> onSetupKeyboardResult(result) }

    /**
     * Only a RESULT_OK result in APK-theme mode applies the theme; cancelled results and the
     * regular mode do nothing.
     */
    fun onSetupKeyboardResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            if (hasApkTheme) {
                onApplyApkTheme()
            }
        }
    }

    private val hasApkTheme: Boolean
        get() = themeType == INSTALL_APK_THEME

    override fun getViewBinding(): ThemeDetailViewBinding {
        return ThemeDetailViewBinding.createThemeDetailBinding(this)
    }

    override fun getPageName(): String {
        return TAG
    }

    override fun initViews() {
        super.initViews()
        val intent = intent
        if (intent != null) {
            // themeType must be set before attach, because hasApkTheme is derived from it.
            themeType = intent.getIntExtra("theme_details_type", 0)
            viewModel.attach(intent, hasApkTheme)
        }
        // Hands the unlock native-ad placement to the shared view model before any dialog is
        // opened.
        sharedViewModel.unlockNativeAd = KeyboardUnlockNativeAd
        val forbidEnterAd = intent.forbidEnterAd()
        // The enter ad is shown only in regular mode and only when the intent does not forbid it.
        if (!hasApkTheme && !forbidEnterAd) {
            KeyboardDetailEnterAd.showAd(this@ThemeDetailActivity)
        }
        binding.initProgressView()
        binding.attachView()
    }

    override fun initObservers() {
        super.initObservers()
        binding.showNativeAdView()
        // Stays registered for the page's lifetime and is removed in onDestroy.
        KeyboardRewardAd.addAdListener(adListener)
        // Paired with unregisterReceiver in onDestroy.
        bindReceiver()
        initFragmentResultListener()
        viewModel.loading.observe(
            this,
            Observer { loading ->
                onLoadingChanged(loading)
            },
        )
        viewModel.theme.observe(
            this,
            Observer { theme ->
                onThemeLoaded(theme)
            },
        )
        viewModel.dataError.observe(
            this,
            Observer { error ->
                onErrorChanged(error)
            },
        )
        viewModel.themeStatus.observe(
            this,
            Observer { status ->
                setThemeStatusView(status)
            },
        )
        viewModel.downloadingProgress.observe(
            this,
            Observer { progress ->
                setDownloadProgressView(progress)
            },
        )
        viewModel.downloadFailed.observe(
            this,
            Observer { failed ->
                onDownloadStateChanged(failed)
            },
        )
        // onStartDownload ignores the emitted value; any emission shows progress.
        viewModel.startDownload.observe(
            this,
            Observer {
                onStartDownload(it)
            },
        )
        sharedViewModel.unlockByThemeEvent.observe(
            this,
            EventObserver {
                onStartUnlock()
            },
        )
        sharedViewModel.applyResourceEvent.observe(
            this,
            EventObserver {
                onApplyResource(it)
            },
        )
        sharedViewModel.reportAction.observe(
            this,
            Observer { action ->
                onReportAction(action)
            },
        )
        binding.closeBtn.setOnClickListener {
            handleCloseAction()
        }
        binding.initActionView {
            onClickAction()
        }
        // In APK-theme mode the view is switched once here, independently of the theme LiveData.
        if (hasApkTheme) {
            binding.setApkThemeView()
            viewModel.reportMainThemeShow()
        }
        // Runs in lifecycleScope, so the fetch is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            GalvedexRewardManager.fetchRewardConfig()
        }
    }

    fun onLoadingChanged(loading: Boolean) {
                binding.showDataLoading(loading)
    }

    /**
     * Runs on every emission, so a retry that reloads the theme re-renders the view and reports
     * page show again.
     */
    fun onThemeLoaded(theme: Theme) {
                binding.setThemeView(theme)
                viewModel.reportPageShow(intent)
    }

    /**
     * A false emission leaves the current view as is; the retry callback re-attaches the same
     * intent.
     */
    fun onErrorChanged(error: Boolean) {
                if (error) {
                    binding.showDataError { handleRetryAction() }
                }
    }

    /**
     * Repeats the attach from initViews with the current themeType.
     */
    fun handleRetryAction() {
        intent?.let { viewModel.attach(it, hasApkTheme) }
    }

    /**
     * Marks the failure on both the page and the shared model, keeping an open download dialog in
     * step.
     */
    fun onDownloadStateChanged(failed: Boolean) {
                if (failed) {
                    binding.showDownloadFailedView()
                    sharedViewModel.updateDownloadFailed()
                }
    }

    fun onStartDownload(start: Boolean?) {
                binding.showProgressView()
                showDownloadProgressDialog()
    }

    /**
     * The argument is ignored; the apply is tagged "popup".
     */
    fun onApplyResource(apply: Boolean?) {
                onApplyTheme("popup")
    }

    fun onReportAction(action: String?) {
                viewModel.reportUnlockDialogAction(intent, action)
    }

    fun handleCloseAction() {
            if (hasApkTheme) {
                onApplyApkTheme()
            } else {
                finish()
            }
    }

    /**
     * Both download actions go to the same receiver, which passes each broadcast to the view
     * model.
     */
    private fun bindReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.nordara.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
        intentFilter.addAction("com.nordara.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")
        LocalBroadcastManager.getInstance(
            applicationContext,
        )
            .registerReceiver(downloadReceiver, intentFilter)
    }

    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that arrive after the activity is destroyed are dropped instead of
            // touching the view model.
            if (isActivityDestroyed()) {
                return
            }
            viewModel.handleDownloadingProgress(intent)
        }
    }

    private fun initFragmentResultListener() {
        // Results posted under "request_code_download" are delivered to onFragmentResult while
        // this activity is at least started.
        supportFragmentManager.setFragmentResultListener(
            "request_code_download",
            this,
        ) { key, result -> onFragmentResult(key, result) }
    }

    fun onFragmentResult(key: String, result: Bundle) {
            // Only the "apply_theme" result applies the theme; any other value or a missing key is
            // ignored.
            if (result.getString("result_code_result") == "apply_theme") {
                onApplyTheme("popup")
            }
    }

    /**
     * When the ad is already loaded, it is shown at once. Otherwise the load sets requestToShow so
     * onAdLoaded shows it, the shared model is told the ad is loading, and the timeout fallback
     * starts. Whichever finishes first wins: onAdLoaded cancels the timeout job, and the timeout
     * clears requestToShow.
     */
    fun onStartUnlock() {
        if (KeyboardRewardAd.isLoaded()) {
            showRewardAd()
        } else {
            loadRewardAd(true)
            sharedViewModel.setUnlockAdLoadEvent(true)
            startTimeoutGalvedex()
        }
    }

    private fun showDownloadProgressDialog() {
        val fm = supportFragmentManager
        // A showing unlock dialog is switched to control type 1 instead of opening a second
        // download dialog.
        if (unlockDialogFragment?.isDialogShowing() == true) {
            sharedViewModel.changeControlType(1)
        } else {
            UnlockForActivityDialogFragment.newDownloadDialog()
                .showAllowingStateLoss(fm, "DownloadDialog")
        }
    }

    internal val adListener = object : RewardAdListener() {
        // True only after onStartUnlock asks for a load; showRewardAd and the timeout set it back
        // to false.
        override var requestToShow = false

        override fun onAdLoadError(oid: String, errorMsg: String) {
            super.onAdLoadError(oid, errorMsg)
        }

        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            // The preload from onResume leaves requestToShow false, so a load finishing then shows
            // nothing.
            if (!isFinishing && requestToShow) {
                mTimeOutTask?.cancel()
                showRewardAd()
            }
        }

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            // Passes the listener's rewardEarned on: true goes on to download, false resets the
            // dialog to control type 0.
            onUnlockedTheme(rewardEarned)
        }
    }

    private fun loadRewardAd(showAfterLoad: Boolean) {
        adListener.requestToShow = showAfterLoad
        KeyboardRewardAd.loadAd(this)
    }

    private fun showRewardAd() {
        // Cleared before showing so a later onAdLoaded call does not show the ad a second time.
        adListener.requestToShow = false
        KeyboardRewardAd.showAd(this)
    }

    internal val requestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onRequestResult(result) }

    /**
     * Example: data with galvedex_reward_result true and request 1 unlocks the theme, increases
     * the reward count and reports "reward_video". Request 2 unlocks without counting and reports
     * "reward_video_timeout". Any non-OK result, or a false reward flag, does nothing.
     */
    fun onRequestResult(result: ActivityResult?) {
            if (result?.resultCode == RESULT_OK) {
                result.data?.let {
                    val isReward = it.getBooleanExtra("galvedex_reward_result", false)
                    val request = it.getIntExtra("request", 0)
                    Log.d(pageName) { "request code = $request, isSuccess = $isReward" }
                    if (isReward) {
                        onUnlockedTheme(true)
                        // Request code 2 is the automatic unlock path; only other requests add to
                        // the reward count kept by GalvedexRewardManager.
                        if (request != 2) {
                            // 自动解锁不加计数
                            GalvedexRewardManager.increaseReward()
                        }
                        reportGalvedexReward(request)
                    }
                }
            }
    }

    private fun reportGalvedexReward(requestParam: Int) {
        val enterType =
            if (requestParam == 1) "reward_video" else "reward_video_timeout"
        val trackSpec = TrackSpec().apply {
            putExtra("page_name", intent.getStringExtra("page_name").orEmpty())
            putExtra("enter_type", enterType)
            putExtra("oid", KeyboardRewardAd.getOid())
        }
        GalvedexReport.reportGalvedexReward(this@ThemeDetailActivity, trackSpec)
    }

    private fun startTimeoutGalvedex() {
        // Runs only when the manager enables it; a repeated unlock while a job is still active
        // keeps the first job and its deadline.
        if (GalvedexRewardManager.isTimeoutEnable()) {
            if (mTimeOutTask?.isActive == true) {
                return
            }
            mTimeOutTask = lifecycleScope.launch {
                // The wait length comes from GalvedexRewardManager; if the reward ad loads first,
                // onAdLoaded cancels this job, so only one of the two unlock paths runs.
                delay(GalvedexRewardManager.getTimeoutMillis())
                if (!isFinishing) {
                    // Clearing requestToShow keeps a reward ad that finishes loading after the
                    // fallback launches from being shown too.
                    adListener.requestToShow = false
                    requestLauncher.launch(GalvedexRewardManager.createTimeoutIntent(this@ThemeDetailActivity))
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDownloadProgressView(progress: Int) {
        // Values outside 0..100 are ignored. For example, 42 only updates the bar and the shared
        // progress, while 100 also marks the download complete on the page and in the shared
        // model.
        if (progress in 0..100) {
            binding.updateProgressView(progress)
            sharedViewModel.updateProgress(progress)
        }
        if (100 == progress) {
            binding.completeProgressView()
            sharedViewModel.updateDownloadSuccessful()
        }
    }

    fun setThemeStatusView(status: ThemeStatus?) {
        // Null and any unlisted status leave the current view unchanged.
        when (status) {
            ThemeStatus.DOWNLOAD, ThemeStatus.FREE -> {
                binding.showDownloadView()
            }

            ThemeStatus.APPLY, ThemeStatus.APPLIED -> {
                binding.showApplyView()
            }

            ThemeStatus.REWARD_UNLOCK -> {
                binding.showUnlockView()
            }

            ThemeStatus.DOWNLOADING -> {
                binding.showProgressView()
            }

            else -> {}
        }
    }

    private fun downloadTheme() {
        if (hasApkTheme) {
            onApplyApkTheme()
        } else {
            // Example: when remote "download_page_type" is "1", the page hands off to
            // ThemeDownloadActivity and finishes without the exit ad. It returns with no action if
            // the theme has not loaded yet. Any other value downloads in place through the view
            // model.
            val enableDownloadPage = RemoteConfigHelper.getString("download_page_type") == "1"
            if (enableDownloadPage) {
                val theme = viewModel.theme.value ?: return
                showExitAd = false
                RecommendHelper.sendCloseDownloadEvent(applicationContext)
                val newIntent =
                    ThemeDownloadActivity.newIntent(this@ThemeDetailActivity, theme, viewModel.getReportSource())
                val pageName = intent.getStringExtra("page_name").orEmpty()
                newIntent.addPageName(pageName)
                startActivityCompat(this@ThemeDetailActivity, newIntent)
                finish()
            } else {
                viewModel.proceedDownloadTheme()
            }
        }
    }

    private fun onClickAction() {
        if (hasApkTheme) {
            onApplyApkTheme()
        } else {
            // Status is read at click time; null or an unlisted status makes the click do nothing.
            when (viewModel.themeStatus.value) {
                ThemeStatus.DOWNLOAD, ThemeStatus.FREE -> {
                    downloadTheme()
                    viewModel.reportUnlockClick(intent)
                }

                ThemeStatus.APPLY, ThemeStatus.APPLIED -> {
                    viewModel.reportApplyClick(intent)
                    onApplyTheme("dialog")
                }

                ThemeStatus.REWARD_UNLOCK -> {
                    viewModel.reportUnlockClick(intent)
                    viewModel.reportUnlockDialogShow(intent)
                    // Kept so that showDownloadProgressDialog can reuse this dialog for download
                    // progress.
                    unlockDialogFragment = UnlockForActivityDialogFragment.newUnlockDialog()
                    unlockDialogFragment?.showAllowingStateLoss(
                        supportFragmentManager,
                        "UnlockDialog",
                    )
                }

                else -> {}
            }
        }
    }

    private fun onUnlockedTheme(isUnlocked: Boolean) {
        // Ad and result callbacks can arrive after the page has started finishing; they are
        // ignored then.
        if (isFinishing) {
            return
        }
        if (isUnlocked) {
            downloadTheme()
            viewModel.reportUnlocked(intent)
        } else {
            sharedViewModel.changeControlType(0)
        }
    }

    /**
     * Passes this page's report spec into the tryout intent, closes any download page by broadcast
     * and reports the apply. showExitAd is cleared before finish() because finish() reads it.
     */
    private fun onApplyTheme(operate: String) {
        ThemeDetail.applyThemeToTryout(viewModel.packageName)
        val intent =
            TryoutKeyboardActivity.newPackThemeIntent(
                this@ThemeDetailActivity,
                viewModel.packageName,
                viewModel.getReportSource(),
            )
        viewModel.addReportSpecToTryout(getIntent(), intent)
        startActivity(intent)
        RecommendHelper.sendCloseDownloadEvent(applicationContext)
        viewModel.reportApplied(getIntent())
        showExitAd = false
        finish()
    }

    private fun onApplyApkTheme() {
        // Uses packageName rather than viewModel.packageName, with an empty string in place of
        // null.
        ThemeDetail.applyThemeToTryout(packageName.orEmpty())
        startActivity(TryoutKeyboardActivity.newApkThemeIntent(this, packageName.orEmpty(), "keyboard"))
        showExitAd = false
        viewModel.reportMainThemeApplyClick()
        viewModel.reportMainThemeApply()
        finish()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish and only when no apply or hand-off path cleared showExitAd.
        if (showExitAd) KeyboardDetailExitAd.showAd(this)
    }

    override fun onBackPressed() {
        // In APK-theme mode, back applies the theme and finishes instead of the default back
        // behaviour.
        if (hasApkTheme) {
            onApplyApkTheme()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window background and status bar are set before super.onCreate; the decor view is
        // made transparent again after it.
        window.let { win ->
            win.setBackgroundDrawableResource(R.color.transparent_50)
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            win.statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        // Portrait is requested only on releases before O; on later releases the orientation is
        // left as declared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onResume() {
        super.onResume()
        // Preloads with requestToShow false on every resume; the remaining placements are loaded
        // on every resume too.
        loadRewardAd(false) // 预加载激励广告
        KeyboardUnlockNativeAd.loadAd(this)
        KeyboardDetailNativeBannerAd.loadAd(this)
        KeyboardDetailEnterAd.loadAd(this)
        KeyboardDetailExitAd.loadAd(this)
        KeyboardTryoutEnterAd.loadAd(this)
        ZalleRioTryoutBannerAd.loadAd(this)
        KeyboardThemeDownloadNativeAd.loadAd(this)
    }

    override fun onDestroy() {
        // Undoes the listener and receiver registrations made in initObservers; realBinding may be
        // null here.
        KeyboardRewardAd.removeAdListener(adListener)
        LocalBroadcastManager.getInstance(
            applicationContext,
        )
            .unregisterReceiver(downloadReceiver)
        realBinding?.onDetached()
        super.onDestroy()
    }
}

/*
 * Shows a keyboard theme detail page with the preview and name, a status-dependent action area and
 * a two-column grid of recommended themes mixed with native ads. Intent extras go to
 * ThemeStyle2ViewModel through attach, and the activity observes its LiveData to render theme,
 * status, progress and failures, while taps and shared-dialog events call back into the view
 * model. A locked theme unlocks through a rewarded ad: if the ad is not loaded yet, the page marks
 * a wait, loads it and arms a timeout that opens the fallback galvedex reward page instead.
 * Download progress arrives as local broadcasts that are forwarded to the view model. The ad
 * listeners and receiver registered in initObservers are removed again in onDestroy.
 */
package com.bralerix.ui.themes.detail.style2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import base.BindingActivity
import com.bumptech.glide.Glide
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.kk.adpack.ext.util.RewardAdListener
import com.kk.adpack.listener.AdListener
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemePageItem
import com.bralerix.ext.EventObserver
import com.bralerix.ext.singleClickListener
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.font.ZalleRioTryoutBannerAd
import com.bralerix.plugin.ad.keyboard.KeyboardDetailExitAd
import com.bralerix.plugin.ad.keyboard.KeyboardDetailNativeAd
import com.bralerix.plugin.ad.keyboard.KeyboardRewardAd
import com.bralerix.plugin.databinding.ThemeStyle2ActivityBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.entry.galvedex.GalvedexReport
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.ui.themes.detail.ThemeStatus
import com.bralerix.ui.themes.detail.UnlockForActivityDialogFragment
import com.bralerix.ui.themes.detail.UnlockSharedViewModel
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.utils.StatusBarUtil
import com.bralerix.utils.app.DeviceUtils
import com.bralerix.widget.gone
import com.bralerix.widget.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThemeDetailStyle2Activity : BindingActivity<ThemeStyle2ActivityBinding>() {

    companion object {
        private const val TAG = "ThemeDetailStyle2Activi"
        private const val SPACE_COUNT = 2

        /**
         * Each public overload builds on the private newIntent(context, source), so every intent
         * carries key_source; the overloads differ only in which extras they add.
         */
        @JvmStatic
        fun newIntent(context: Context, theme: Theme, source: String?): Intent {
            return newIntent(context, source).apply {
                putExtra("key_theme", theme)
            }
        }

        /**
         * Used by onRecommendItemClick with the source "theme_detail_feed" to open another theme
         * in this same activity.
         */
        @JvmStatic
        fun newIntent(context: Context, item: com.bralerix.model.app.Item, source: String): Intent {
            return newIntent(context, source).apply {
                putExtra("key_item", item)
            }
        }

        @JvmStatic
        fun newIntent(
            context: Context,
            theme: Theme,
            source: String?,
            categoryName: String?,
            position: Int,
            showAd: Boolean
        ): Intent {
            return newIntent(context, source).apply {
                putExtra("key_theme", theme)
                putExtra("key_category_name", categoryName)
                // The extra name is spelled key_postion here, and the code that reads it must use
                // that exact string.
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

        @JvmStatic
        fun newIntent(context: Context, item: com.bralerix.model.app.Item, source: String?, pushId: Int): Intent {
            return newIntent(context, source).apply {
                putExtra("key_item", item)
                putExtra("key_push", pushId)
            }
        }

        @JvmStatic
        fun newIntent(
            context: Context,
            item: com.bralerix.model.app.Item,
            source: String?,
            categoryName: String?,
            position: Int,
            previewHint: String?
        ): Intent {
            return newIntent(context, source).apply {
                putExtra("key_item", item)
                putExtra("key_category_name", categoryName)
                putExtra("key_postion", position)
                putExtra("key_preview_hint", previewHint)
            }
        }

        /**
         * Passes the theme by key and package_name instead of a Theme or Item object.
         */
        @JvmStatic
        fun newIntent(context: Context, source: String?, showAd: Boolean, key: String?, packageName: String?, forVip: Boolean): Intent {
            return newIntent(context, source).apply {
                putExtra("key", key)
                putExtra("package_name", packageName)
                putExtra("key_show_ad", showAd)
                putExtra("key_for_vip", forVip)
            }
        }

        private fun newIntent(context: Context, source: String?): Intent {
            return Intent(context, ThemeDetailStyle2Activity::class.java).apply {
                putExtra("key_source", source)
            }
        }
    }

    private val viewModel: ThemeStyle2ViewModel by viewModels()
    private val sharedViewModel: UnlockSharedViewModel by viewModels()
    private val recommendAdapter = ThemeRecommendAdapter()
    private var unlockDialogFragment: UnlockForActivityDialogFragment? = null
    /**
     * Read from the theme_details_type extra on every intent delivery; it is 0 when the extra is
     * absent.
     */
    private var themeType = 0

    /**
     * The pending fallback-timeout coroutine; onLoaded cancels it, and startTimeoutGalvedex checks
     * it so only one runs at a time.
     */
    private var mTimeOutTask: Job? = null

    /**
     * Registered on KeyboardRewardAd in initObservers and removed in onDestroy, so callbacks stop
     * once the page is destroyed.
     */
    private val adListener = object : RewardAdListener() {
        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            onLoaded()
        }

        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            // The reward callback unlocks; the close callback only restores the unlock button
            // when no reward was earned.
            onUnlockedTheme(rewardEarned)
        }

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            if (!rewardEarned) onUnlockedTheme(false)
        }
    }

    /**
     * When the detail native ad loads, the view model inserts it into the recommend list shown by
     * the grid.
     */
    private val feedAdListener = object : AdListener {
        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            onFeedAdLoaded()
        }
    }

    /**
     * Result from the fallback reward page; only RESULT_OK with a true "galvedex_reward_result"
     * unlocks.
     */
    private val requestLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Request code 2 is the value startTimeoutGalvedex passes; for example request 2 skips
            // increaseReward and reports enter_type reward_video_timeout, while request 1
            // increases the reward count and reports reward_video.
            val data = result.data
            if (data != null) {
                val success = data.getBooleanExtra("galvedex_reward_result", false)
                val request = data.getIntExtra("request", 0)
                Log.d(pageName) { "request code = $request, isSuccess = $success" }
                if (success) {
                    onUnlockedTheme(true)
                    if (request != 2) {
                        GalvedexRewardManager.increaseReward()
                    }
                    reportGalvedexReward(request)
                }
            }
        }
    }

    /**
     * Broadcasts that arrive after the activity is destroyed are dropped; the rest go to
     * handleDownloadingProgress, which updates the downloading LiveData.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isActivityDestroyed()) return
            viewModel.handleDownloadingProgress(intent)
        }
    }

    /**
     * Vertical padding is a fraction of the screen height picked by aspect ratio: 2400x1080 gives
     * a ratio of 2.22 and padding of 288px top and 168px bottom, while 1920x1080 gives 1.78, so
     * the defaults apply: 86px top and 28px bottom.
     */
    private fun adaptUI() {
        val width = DeviceUtils.getScreenWidth(this)
        val height = DeviceUtils.getScreenHeight(this)
        val ratio = height.toFloat() / width
        var topMargin = 0.045f
        var bottomMargin = 0.015f
        when {
            // The 1.9 check must come first; the other way round, any ratio of 1.9 or more would
            // match the 1.8 branch instead.
            ratio >= 1.9 -> {
                topMargin = 0.12f
                bottomMargin = 0.07f
            }
            ratio >= 1.8 -> {
                topMargin = 0.11f
                bottomMargin = 0.05f
            }
        }
        val padding = resources.getDimensionPixelSize(R.dimen.theme_detail_header_padding_horizontal)
        // The padding is posted to the root view, so it is set on a later pass of the UI thread
        // rather than during initViews.
        binding.root.post {
            binding.llMainLayout.setPadding(
                padding, (topMargin * height).toInt(), padding, (bottomMargin * height).toInt()
            )
        }
    }

    /**
     * Listens for both download status and progress actions; the receiver is unregistered in
     * onDestroy.
     */
    private fun bindReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.nordara.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
        filter.addAction("com.nordara.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(downloadReceiver, filter)
    }

    private fun downloadTheme() {
        viewModel.proceedDownloadTheme()
    }

    /**
     * Opens the tryout keyboard for the theme's package and reports the apply with operate set to
     * "dialog" or "popup", depending on the caller. It then finishes, and the overridden finish
     * also shows the exit ad.
     */
    private fun onApplyTheme(operate: String) {
        startActivity(
            TryoutKeyboardActivity.newPackThemeIntent(
                this, viewModel.getPackageName(), viewModel.getReportSource()
            )
        )
        viewModel.reportApplyTheme(applicationContext, operate)
        finish()
    }

    /**
     * Only the download and apply states act; DOWNLOADING, REWARD_UNLOCK and null do nothing.
     */
    fun onClickAction() {
        when (viewModel.themeStatus.value) {
            ThemeStatus.DOWNLOAD, ThemeStatus.FREE -> downloadTheme()
            ThemeStatus.APPLY, ThemeStatus.APPLIED -> onApplyTheme("dialog")
            else -> {}
        }
    }

    /**
     * The dialog reference is kept so showDownloadProgressDialog can switch it to download mode
     * instead of opening a second dialog.
     */
    private fun onClickUnlock() {
        unlockDialogFragment = UnlockForActivityDialogFragment.newUnlockDialog()
        unlockDialogFragment?.showAllowingStateLoss(supportFragmentManager, "UnlockDialog")
    }

    private fun onFeedAdLoaded() {
        viewModel.insertFeedNativeAd()
    }

    private fun onHandleIntent() {
        intent?.let {
            themeType = it.getIntExtra("theme_details_type", 0)
            viewModel.attach(it)
        }
    }

    /**
     * Shows the reward ad only if the user is still waiting to unlock; cancelling the timeout
     * first keeps the fallback reward page from opening as well.
     */
    private fun onLoaded() {
        if (!isFinishing && viewModel.getHasWaitUnlock()) {
            mTimeOutTask?.cancel()
            KeyboardRewardAd.showAd(this)
            binding.loadingBar.gone()
        }
    }

    fun onRecommendItemClick(item: ThemePageItem) {
        startActivity(newIntent(this, item.pageItem.toItem(), "theme_detail_feed"))
    }

    /**
     * If the ad is ready, it is shown at once. Otherwise the wait is recorded so onLoaded shows
     * the ad on arrival, the dialog is told a load is pending, the unlock button is swapped for a
     * spinner and the fallback timeout starts.
     */
    fun onStartUnlock() {
        if (KeyboardRewardAd.isLoaded) {
            KeyboardRewardAd.showAd(this)
        } else {
            viewModel.waitUnlock()
            sharedViewModel.setUnlockAdLoadEvent(true)
            binding.loadingBar.show()
            binding.btnUnlock.gone()
            KeyboardRewardAd.loadAd(this)
            startTimeoutGalvedex()
        }
    }

    /**
     * closeWaitUnlock runs on both outcomes, so a reward ad that loads later does not pop up
     * again. On failure the unlock button comes back and the shared dialog returns to control type
     * 0.
     */
    private fun onUnlockedTheme(hasSuccess: Boolean) {
        if (isFinishing) {
            return
        }
        viewModel.closeWaitUnlock()
        if (hasSuccess) {
            viewModel.setUnlockThemeSuccess()
            showDownloadUiView(true)
            downloadTheme()
        } else {
            binding.loadingBar.gone()
            binding.btnUnlock.show()
            sharedViewModel.changeControlType(0)
        }
    }

    private fun reportGalvedexReward(request: Int) {
        val enterType = if (request == 1) "reward_video" else "reward_video_timeout"
        val trackSpec = TrackSpec()
        trackSpec.putExtra("page_name", viewModel.getReportSource())
        trackSpec.putExtra("enter_type", enterType)
        trackSpec.putExtra("oid", KeyboardRewardAd.oid)
        GalvedexReport.reportGalvedexReward(this, trackSpec)
    }

    @SuppressLint("SetTextI18n")
    fun setDownloadProgressView(progress: Int) {
        if (progress in 0..100) {
            binding.pbDownloadPercent.progress = progress
            binding.tvDownloadPercent.text = "$progress%"
            sharedViewModel.updateProgress(progress)
        }
        if (progress == 100) {
            sharedViewModel.updateDownloadSuccessful()
        }
    }

    fun setRecommendThemeList(list: List<Item>) {
        recommendAdapter.setList(list)
    }

    /**
     * The placeholder drawable shows until Glide has loaded the preview image.
     */
    fun setThemView(theme: Theme) {
        Glide.with(this)
            .load(theme.preview)
            .placeholder(R.drawable.promotion_theme_placeholder)
            .into(binding.ivPreview)
        binding.tvName.text = theme.name
    }

    /**
     * DOWNLOADING shows the progress frame, bar and percent and hides the action button; null and
     * unlisted states leave the views as they are.
     */
    fun setThemeStatusView(themeStatus: ThemeStatus?) {
        when (themeStatus) {
            ThemeStatus.DOWNLOAD, ThemeStatus.FREE -> showDownloadUiView(false)
            ThemeStatus.APPLY, ThemeStatus.APPLIED -> showApplyUiView()
            ThemeStatus.DOWNLOADING -> {
                binding.flDownload.show()
                binding.pbDownloadPercent.show()
                binding.tvDownloadPercent.show()
                binding.tvAction.gone()
            }
            ThemeStatus.REWARD_UNLOCK -> showUnlockUiView()
            else -> {}
        }
    }

    private fun showApplyUiView() {
        binding.tvThemeStatus.text = getString(R.string.download_theme_success_text)
        binding.flUnlock.gone()
        binding.flDownload.gone()
        binding.tvAction.text = getString(R.string.action_apply_title)
        binding.tvAction.show()
    }

    /**
     * If the unlock dialog is still open, it is switched to control type 1 to show progress
     * instead of stacking a separate download dialog.
     */
    private fun showDownloadProgressDialog() {
        if (unlockDialogFragment != null && unlockDialogFragment!!.isDialogShowing()) {
            sharedViewModel.changeControlType(1)
            return
        }
        UnlockForActivityDialogFragment.newDownloadDialog().showAllowingStateLoss(supportFragmentManager, "DownloadDialog")
    }

    /**
     * The flag only chooses the status text; both cases hide the download and unlock frames and
     * show a Download button.
     */
    private fun showDownloadUiView(hasUnlock: Boolean) {
        if (hasUnlock) {
            binding.tvThemeStatus.text = getString(R.string.unlock_keyboard_successfully)
        } else {
            binding.tvThemeStatus.text = getString(R.string.download_theme_description)
        }
        binding.flDownload.gone()
        binding.flUnlock.gone()
        binding.tvAction.text = getString(R.string.download)
        binding.tvAction.show()
    }

    private fun showUnlockUiView() {
        binding.tvThemeStatus.text = getString(R.string.unlock_keyboard_theme_hint_text)
        binding.flUnlock.show()
        binding.loadingBar.gone()
        binding.btnUnlock.show()
        binding.tvAction.gone()
        binding.flDownload.gone()
    }

    /**
     * Does nothing if the manager has the timeout disabled or a timeout is already running. The
     * coroutine lives in lifecycleScope, so it ends with the activity, and after the delay it
     * checks again that the page is open and still waiting.
     */
    private fun startTimeoutGalvedex() {
        if (!GalvedexRewardManager.isTimeoutEnable) return
        if (mTimeOutTask?.isActive == true) return
        // when the reward ad does not load in time, fall back to the galvedex reward page
        mTimeOutTask = lifecycleScope.launch {
            delay(GalvedexRewardManager.timeoutMillis)
            if (!isFinishing && viewModel.getHasWaitUnlock()) {
                GalvedexRewardManager.launchReward(this@ThemeDetailStyle2Activity, requestLauncher, 2)
            }
        }
    }

    /**
     * Every exit path, including the close button and applying a theme, goes through here and
     * shows the exit ad first.
     */
    override fun finish() {
        KeyboardDetailExitAd.showAd(this)
        super.finish()
    }

    override fun getPageName(): String {
        return "ThemeDetailStyle2Activity"
    }

    /**
     * Listeners and the receiver are attached here and detached in onDestroy. The theme,
     * recommendThemes and downloadingProgress observers use !!, so the view model must not post
     * null to them.
     */
    override fun initObservers() {
        super.initObservers()
        KeyboardRewardAd.addAdListener(adListener)
        KeyboardDetailNativeAd.addAdListener(feedAdListener)
        bindReceiver()
        initViewListeners()
        viewModel.loading.observe(this) { onLoadingChanged(it) }
        viewModel.theme.observe(this) {
            setThemView(it!!)
        }
        viewModel.recommendThemes.observe(this) {
            setRecommendThemeList(it!!)
        }
        viewModel.dataError.observe(this) { onErrorChanged(it) }
        viewModel.themeStatus.observe(this) {
            setThemeStatusView(it)
        }
        viewModel.downloadingProgress.observe(this) {
            setDownloadProgressView(it!!)
        }
        viewModel.downloadFailed.observe(this) { onDownloadFailed(it) }
        viewModel.startDownload.observe(this) { onStartDownload(it) }
        viewModel.loadFeedNativeAd.observe(this) { onLoadFeedNativeAd(it) }
        // These events come from the shared view model used by the unlock/download dialog; they
        // start the reward unlock or apply the theme.
        sharedViewModel.unlockByThemeEvent.observe(this, EventObserver<Unit> {
            onStartUnlock()
        })
        sharedViewModel.applyResourceEvent.observe(this, EventObserver<Boolean> {
            onApplyResource(it)
        })
        // The reward config fetch runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed before it completes.
        lifecycleScope.launch {
            GalvedexRewardManager.fetchRewardConfig()
        }
    }

    fun onLoadingChanged(it: Boolean) {
            binding.statusView.setLoadingVisible(it)
    }

    fun onErrorChanged(it: Boolean) {
            if (it) {
                Toast.makeText(this, R.string.connection_error_network, Toast.LENGTH_SHORT).show()
            }
            binding.statusView.setErrorVisible(it)
    }

    fun onDownloadFailed(it: Boolean) {
            if (it) {
                showSnackbar(R.string.download_failed)
                sharedViewModel.updateDownloadFailed()
            }
    }

    /**
     * The emitted value is ignored; any emission switches the page to the progress frame and opens
     * or reuses the progress dialog.
     */
    fun onStartDownload(it: Boolean?) {
            binding.tvAction.gone()
            binding.flUnlock.gone()
            binding.flDownload.show()
            showDownloadProgressDialog()
    }

    fun onLoadFeedNativeAd(it: Boolean?) {
            KeyboardDetailNativeAd.loadAd(this)
    }

    fun onApplyResource(it: Boolean?) {
            onApplyTheme("popup")
    }

    override fun initStatusBar() {
        StatusBarUtil.setNavigationMainStatusBar(this)
    }

    /**
     * Handles the intent before the grid is built, so the view model is attached before any later
     * setup.
     */
    override fun initViews() {
        super.initViews()
        onHandleIntent()
        recommendAdapter.onItemClickListener = { item ->
            onRecommendItemClick(item)
        }
        val gridLayoutManager = GridLayoutManager(this, SPACE_COUNT)
        // Native ad rows take both columns while theme items take one, so two themes share each
        // row between ads.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (recommendAdapter.getItemViewType(position) == R.layout.native_ad_item) SPACE_COUNT else 1
            }
        }
        binding.recyclerList.layoutManager = gridLayoutManager
        binding.recyclerList.adapter = recommendAdapter
        // The progress bar starts at 0 and the percent text stays hidden until the DOWNLOADING
        // state shows it.
        binding.pbDownloadPercent.progress = 0
        binding.tvDownloadPercent.text = "0%"
        binding.tvDownloadPercent.gone()
        adaptUI()
    }

    override fun onDestroy() {
        KeyboardRewardAd.removeAdListener(adListener)
        KeyboardDetailNativeAd.removeAdListener(feedAdListener)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(downloadReceiver)
        super.onDestroy()
    }

    /**
     * setIntent must come before onHandleIntent, or it would read the old extras; the page then
     * returns to the top for the new theme.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        onHandleIntent()
        binding.appBarLayout.setExpanded(true, true)
        binding.recyclerList.smoothScrollToPosition(0)
    }

    /**
     * All four ads are requested again on every resume, so they are ready when the page needs
     * them.
     */
    override fun onResume() {
        super.onResume()
        KeyboardDetailExitAd.loadAd(this)
        KeyboardRewardAd.loadAd(this)
        KeyboardDetailNativeAd.loadAd(this)
        ZalleRioTryoutBannerAd.loadAd(this)
    }

    override fun getViewBinding(): ThemeStyle2ActivityBinding {
        return ThemeStyle2ActivityBinding.inflate(layoutInflater, null, false)
    }

    private fun initViewListeners() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.statusView.setRetryListener {
            viewModel.retry()
        }
        // The action and unlock buttons use singleClickListener, while the close button uses a
        // plain click listener.
        binding.tvAction.singleClickListener {
            onClickAction()
        }
        binding.btnUnlock.singleClickListener {
            onClickUnlock()
        }
    }
}

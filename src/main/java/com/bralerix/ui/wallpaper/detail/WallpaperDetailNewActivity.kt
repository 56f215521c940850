/*
 * Shows a pager of wallpaper previews built from intent extras, and runs the ads and the unlock
 * flow around it. initObservers reads the list and the selected wallpaper from the intent into
 * WallpaperDetailNewViewModel, whose LiveData fills the preview adapter and jumps to the selected
 * page. An unlock click from WallpaperSharedViewModel shows the reward ad if it is loaded, or else
 * loads it with requestToShow set and starts a Galvedex timeout job. An earned reward and a
 * successful Galvedex result both call sharedViewModel.unlocked(). Interstitials appear on entry,
 * on every third page change and on finish.
 */
package com.bralerix.ui.wallpaper.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BindingActivity
import com.kk.adpack.ext.util.RewardAdListener
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ext.forbidEnterAd
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailChangAd
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailEnterAd
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailExitAd
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailNativeBannerAd
import com.bralerix.plugin.ad.wallpaper.WallpaperResultExitAd
import com.bralerix.plugin.ad.wallpaper.WallpaperRewardAd
import com.bralerix.plugin.ad.wallpaper.WallpaperUnlockNativeAd
import com.bralerix.plugin.databinding.ActivityWallpaperDetailNewBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.detail.WallpaperSharedViewModel
import com.bralerix.ui.entry.galvedex.GalvedexReport
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.utils.StatusBarUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WallpaperDetailNewActivity : BindingActivity<ActivityWallpaperDetailNewBinding>() {
    private val viewModel by viewModels<WallpaperDetailNewViewModel>()
    val sharedViewModel by viewModels<WallpaperSharedViewModel>()

    private val previewAdapter = WallpaperDetailPreviewAdapter(this)
    var source: String = ""
    /**
     * When false, finish() skips the exit interstitial; it starts as true.
     */
    var showExitInterAd = true
    /**
     * Holds the job from startTimeoutGalvedex, so a second unlock does not start another and
     * onAdLoaded can cancel it.
     */
    private var mTimeOutTask: Job? = null

    internal val adListener = object : RewardAdListener() {
        // True only while an unlock is waiting for the ad: loadRewardAd(true) sets it and
        // showRewardAd clears it, so the preload from initObservers loads without showing.
        override var requestToShow = false
        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            // The isFinishing check keeps a late load from showing the ad over a closing screen.
            if (!isFinishing && requestToShow) {
                // The ad arrived before the Galvedex timeout, so the pending timeout job is
                // cancelled.
                mTimeOutTask?.cancel()
                showRewardAd()
            }
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            super.onAdLoadError(oid, errorMsg)
        }

        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            // An earned reward unlocks through the shared view model, the same call a successful
            // Galvedex result makes.
            sharedViewModel.unlocked()
        }
    }

    override fun getViewBinding(): ActivityWallpaperDetailNewBinding {
        return ActivityWallpaperDetailNewBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        StatusBarUtil.setNavigationMainStatusBar(this)
    }


    override fun initViews() {
        source = intent.getStringExtra("key_source").orEmpty()
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Swiping is off, so pages change only through setCurrentItem calls.
        binding.pagerPreview.isUserInputEnabled = false
        binding.pagerPreview.offscreenPageLimit = 1
        binding.pagerPreview.adapter = previewAdapter
        binding.pagerPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var pageChangeCount = 0
            override fun onPageSelected(position: Int) {
                pageChangeCount++
                if (pageChangeCount % 3 == 0) {
                    WallpaperDetailChangAd.showAd(this@WallpaperDetailNewActivity)
                }
            }
        })
        if (!intent.forbidEnterAd()) {
            WallpaperDetailEnterAd.showAd(this)
        }
    }

    override fun finish() {
        // The exit ad runs before super.finish(), so the back button and any other finish() call
        // both trigger it.
        if (showExitInterAd) {
            WallpaperDetailExitAd.showAd(this)
        }
        super.finish()
    }

    override fun initObservers() {
        // Registered before the first load so no callbacks are missed; onDestroy removes it.
        WallpaperRewardAd.addAdListener(adListener)
        // Preload only: requestToShow is false, so onAdLoaded will not show the ad.
        loadRewardAd(false)
        WallpaperUnlockNativeAd.loadAd(this)
        viewModel.wallpaperList.observe(this, ::onWallpaperListChanged)
        sharedViewModel.unlockClick.observe(this, ::onUnlockClicked)
        initWallpaperDetail()
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            actionTaskInterval(GalvedexRewardManager, interval = 2) {
                GalvedexRewardManager.read(this@WallpaperDetailNewActivity)
            }
        }
    }

    fun onWallpaperListChanged(list: List<Wallpaper>) {
        previewAdapter.setWallpapers(list)
        // Jumps to the selected wallpaper's index without animation; with swiping off, this sets
        // the starting page.
        binding.pagerPreview.setCurrentItem(viewModel.defaultItem, false)
    }

    fun isDefaultWallpaper(position: Int): Boolean {
        return position == viewModel.defaultItem
    }

    fun onUnlockClicked(unlockNativeAd: Boolean?) {
        onStartUnlock()
    }

    /**
     * 开始解锁
     */
    private fun onStartUnlock() {
        // A loaded ad is shown at once; otherwise the load is flagged so onAdLoaded shows it, and
        // the Galvedex timeout runs alongside.
        if (WallpaperRewardAd.isLoaded) {
            showRewardAd()
        } else {
            loadRewardAd(true)
            startTimeoutGalvedex()
        }
    }

    private fun initWallpaperDetail() {
        val wallpapers = intent?.getParcelableArrayListExtra<Wallpaper>(EXTRA_WALLPAPER_LIST)
        // Both extras are required; if either one is missing, the view model is never initialised
        // and no list is posted.
        if (wallpapers == null) return
        val selected = intent?.getParcelableExtra<Wallpaper>(EXTRA_SELECT_WALLPAPER)
        if (selected == null) return
        viewModel.initialize(wallpapers, selected)
    }

    private fun loadRewardAd(requestToShow: Boolean) {
        // Set before loadAd so the listener reads the right value when the load completes.
        adListener.requestToShow = requestToShow
        WallpaperRewardAd.loadAd(this)
        if (requestToShow) {
            // loadReward(true) here and loadReward(false) in showRewardAd mark the start and the
            // end of the wait in the shared view model.
            sharedViewModel.loadReward(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        WallpaperRewardAd.removeAdListener(adListener)
    }

    private fun showRewardAd() {
        // Cleared first so a later onAdLoaded does not show the ad again.
        adListener.requestToShow = false
        WallpaperRewardAd.showAd(this)
        sharedViewModel.loadReward(false)
    }

    override fun onResume() {
        super.onResume()
        // Exit ads are reloaded on every resume so they can be ready when finish() runs.
        WallpaperDetailExitAd.loadAd(this)
        WallpaperResultExitAd.loadAd(this)
        WallpaperDetailNativeBannerAd.show(binding.adContainer, this)
    }

    /**
     * 处理 Galvedex 激励页返回的结果
     */
    internal val requestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                val isSuccess = it.getBooleanExtra("galvedex_reward_result", false)
                // request defaults to 0 when the extra is absent.
                val requestParam = it.getIntExtra("request", 0)
                Log.d(TAG) { "request code = $requestParam, isSuccess = $isSuccess" }
                if (isSuccess) {
                    sharedViewModel.unlocked()
                    // The reward count is increased for every request value except 2.
                    if (requestParam != 2) GalvedexRewardManager.increaseReward()
                    reportGalvedexReward(requestParam)
                }
            }
        }
    }

    private fun startTimeoutGalvedex() {
        if (GalvedexRewardManager.isTimeoutEnable()) {
            // An active job means a timeout is already pending, so a repeated unlock click does
            // not start a second one.
            if (mTimeOutTask?.isActive == true) return
            // The job waits, then opens the timeout page; onAdLoaded cancels it when the ad loads
            // first.
            mTimeOutTask = lifecycleScope.launch {
                RewardTimeoutAction(this@WallpaperDetailNewActivity)
            }
        }
    }

    private fun reportGalvedexReward(requestParam: Int) {
        // For example, request 1 gives reward_video, while 0 or 2 give reward_video_timeout.
        val type = if (requestParam == 1) {
            "reward_video"
        } else {
            "reward_video_timeout"
        }
        val spec = TrackSpec().apply {
            putExtra("page_name", intent.getStringExtra("page_name").orEmpty())
            putExtra("enter_type", type)
            // The reward ad's oid at the time of reporting.
            putExtra("oid", WallpaperRewardAd.oid)
        }
        GalvedexReport.reportGalvedexReward(this, spec)
    }

    companion object {
        const val EXTRA_ENTRY_FROM = "extra_entry_from"
        const val ENTRY_FROM_PRIMARY_LIST = 1
        const val ENTRY_FROM_CATEGORY_LIST = 2
        const val ENTRY_FROM_MINE = 3
        const val ENTRY_FROM_RECOMMEND = 4

        private const val EXTRA_WALLPAPER_LIST = "extra_wallpaper_list"
        private const val EXTRA_SELECT_WALLPAPER = "extra_select_wallpaper"
        private const val TAG = "WallpaperDetail"

        fun newIntent(
            context: Context,
            wallpaperList: ArrayList<Wallpaper>,
            wallpaper: Wallpaper,
            pageName: String? = null,
            from: Int? = null
        ): Intent {
            // The list and the selected wallpaper are the two extras initWallpaperDetail needs;
            // page_name is read back when a Galvedex reward is reported.
            return Intent(context, WallpaperDetailNewActivity::class.java).also {
                it.putParcelableArrayListExtra(EXTRA_WALLPAPER_LIST, wallpaperList)
                it.putExtra(EXTRA_SELECT_WALLPAPER, wallpaper)
                it.putExtra("page_name", pageName)
                it.putExtra(EXTRA_ENTRY_FROM, from)
            }
        }
    }
}

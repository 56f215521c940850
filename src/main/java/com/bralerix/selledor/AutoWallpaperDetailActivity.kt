/*
 * Shows a swipeable carousel of auto-change wallpaper items loaded by AutoWallpaperViewModel.
 * Locked items are unlocked by watching a reward ad, and the screen opens dialogs to select items,
 * change settings and apply the rotation. LiveData from the view model drives the UI: the item
 * list builds the carousel, the unlock and select counts update the start button, and one-shot
 * unlock and apply events feed back into the ad and setup flows. An unlock attempt is coordinated
 * through adShowPending and mTimeOutTask: whichever of ad load, load error or timeout arrives
 * first clears the flag and settles the attempt, and the timeout's Galvedex reward comes back
 * through launcher.
 */
package com.bralerix.selledor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.MarginPageTransformer
import base.BindingActivity
import com.common.util.dp2px1
import com.kk.adpack.ext.util.AdCoverManager
import com.bralerix.selledor.adapter.SelleDorAdapter
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.dialog.SelleDorSelectDialog
import com.bralerix.selledor.dialog.SelleDorSetDialog
import com.bralerix.selledor.viewmodel.AutoWallpaperViewModel
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.ext.addPageName
import com.bralerix.ext.getPageName
import com.bralerix.ext.hasAlarmPermission
import com.bralerix.ext.requestAlarmPermission
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.EventRewardAdListener
import com.bralerix.plugin.ad.wallpaper.WallpaperAutoDetailNativeAd
import com.bralerix.plugin.ad.wallpaper.WallpaperAutoSelectNativeAd
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailEnterAd
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailExitAd
import com.bralerix.plugin.ad.wallpaper.WallpaperResultExitAd
import com.bralerix.plugin.ad.wallpaper.WallpaperRewardAd
import com.bralerix.plugin.ad.wallpaper.WallpaperSetupNativeAd
import com.bralerix.plugin.databinding.ActivityAutoWallpaperBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.entry.galvedex.GalvedexReport
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.utils.app.DeviceUtils
import com.bralerix.utils.app.SharedPreferencesUtils
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.EventObserver
import com.tallatro.util.onSingleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoWallpaperDetailActivity : BindingActivity<ActivityAutoWallpaperBinding>() {

    private val viewModel: AutoWallpaperViewModel by viewModels()

    /**
     * True while a click is waiting for the reward ad. The ad-loaded, load-error and timeout paths
     * each check and clear it, so only the first of them acts.
     */
    var adShowPending = false
    /**
     * Holds the running timeout coroutine, so repeated clicks don't stack timeouts and a
     * successful ad load can cancel it.
     */
    private var mTimeOutTask: Job? = null

    private val listAdapter = SelleDorAdapter()

    /**
     * Listener registered on WallpaperRewardAd in initViews. Its load callbacks also fire for the
     * preloads made in onResume, which is why they act only when adShowPending is set.
     */
    private val adListener = object : EventRewardAdListener() {
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            // Earning the reward unlocks the item saved earlier through setCurrentClickItem.
            onUnlockTaskLoaded()
        }

        override fun onAdLoaded(oid: String) {
            if (adShowPending) {
                adShowPending = false
                // Cancels the timeout so the Galvedex fallback doesn't also fire for the same
                // click.
                mTimeOutTask?.cancel()
                WallpaperRewardAd.showAd(this@AutoWallpaperDetailActivity)
            }
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            if (adShowPending) {
                adShowPending = false
                // A failed load with no waiting click is ignored. A failed load with a waiting
                // click clears the card's loading state.
                onUnlockFailed()
            }
        }
    }

    /**
     * When alarm permission is missing, this method only requests it and returns without opening
     * the setup sheet.
     */
    private fun applyWallpaper() {
        if (!applicationContext.hasAlarmPermission()) {
            requestAlarmPermission()
            return
        }
        showSetupDialogFragment()
    }

    /**
     * Posts the drag on the pager's queue 100 ms later, after the adapter change the caller has
     * just made.
     */
    private fun fakeDrag(autoSelect: Boolean = false) {
        realBinding?.bannerView?.viewPager2?.let { vp2 ->
            vp2.postDelayed({
                fakeDragPage(autoSelect)
            }, 100)
        }
    }

    private fun fakeDragPage(autoSelect: Boolean) {
        val vp2 = realBinding?.bannerView?.viewPager2 ?: return
        // A one-pixel drag back and forth leaves the current page where it was while passing
        // through a drag cycle on the pager.
        vp2.beginFakeDrag()
        vp2.fakeDragBy(-1F)
        vp2.fakeDragBy(1F)
        vp2.endFakeDrag()
        if (autoSelect) {
            val unlockCount = viewModel.unlockCount.value ?: 0
            val itemCount = viewModel.items.value?.size ?: 0
            // If every item is already unlocked (for example 5 of 5), there is no locked card to
            // jump to.
            if (unlockCount >= itemCount) {
                return
            }
            // getLockPosition gives -1 when it finds no locked card; otherwise the banner jumps
            // there without animation.
            val lockPosition = listAdapter.getLockPosition(vp2.currentItem)
            if (lockPosition != -1) {
                realBinding?.bannerView?.setCurrentItem(lockPosition, false)
            }
        }
    }

    private fun initBannerView(items: List<SelleDorChildItem>) {
        // Setup runs only while the adapter has no real items, so later emissions of the list
        // don't add more transformers or observers.
        if (listAdapter.realCount < 1) {
            listAdapter.setOnItemClick(::onBannerItemClick)
            // Any exception thrown during banner setup is swallowed, which leaves the carousel
            // unset instead of crashing the screen.
            runCatching {
                binding.bannerView.apply {
                    listAdapter.setList(items)
                    val screenHeight = DeviceUtils.getScreenHeight(context)
                    var cardMargin = 20.dp2px1()
                    var cardPadding = 53.dp2px1()
                    // On screens shorter than 660 dp, the side padding becomes 86+16=102 dp
                    // instead of 53+20=73 dp, which narrows the centre card.
                    if (screenHeight < 660.dp2px1()) {
                        cardMargin = 16.dp2px1()
                        cardPadding = 86.dp2px1()
                    }
                    addPageTransformer(MarginPageTransformer(cardMargin))
                    setRecyclerViewPadding(cardPadding + cardMargin, cardPadding + cardMargin)
                    addLifecycleObserver(this@AutoWallpaperDetailActivity)
                    setAdapter(listAdapter, true)
                    addLifecycleObserver(this@AutoWallpaperDetailActivity)
                }
            }
        }
    }

    /**
     * Clicking a side card (compared by url) only scrolls it to the centre. Only a click on the
     * centred card that is locked and not already loading starts an unlock.
     */
    private fun onBannerItemClick(item: SelleDorChildItem) {
        val index = binding.bannerView.currentItem
        val currentItem = listAdapter.getItemByPosition(index)
        if (currentItem?.url != item.url) {
            val position = listAdapter.getPosition(item)
            if (position != -1) {
                binding.bannerView.setCurrentItem(position, true)
            }
            return
        }
        if (!item.isLocked() || item.isLoading) {
            return
        }
        viewModel.reportUnlockClick("preview")
        viewModel.setCurrentClickItem(item)
        // A ready ad is shown at once. Otherwise the card shows a spinner and
        // adListener.onAdLoaded shows the ad later.
        if (WallpaperRewardAd.isLoaded()) {
            WallpaperRewardAd.showAd(this)
        } else {
            showUnlockTaskLoading(item)
            adShowPending = true
            // load the reward ad and show it once loaded
            WallpaperRewardAd.loadAd(this)
            startTimeoutGalvedex()
        }
    }

    private fun initListener() {
        binding.ivSetting.onSingleClick(::onSettingClick)
        binding.viewSettingRed.onSingleClick(::onSettingRedClick)
        binding.tvStart.onSingleClick(::onAutoChangeClick)
        binding.ivClose.onSingleClick(::onCloseClick)
        // Back press and the close button both finish through finishActivity, so both show the
        // exit ad.
        onBackPressedDispatcher.addCallback(onBackPressed = ::onBackPressedClick)
    }

    private fun onSettingClick(view: View) {
        showSettingDialog()
    }

    private fun onSettingRedClick(view: View) {
        showSettingDialog()
    }

    private fun onAutoChangeClick(view: View) {
        onStartAutoChange()
    }

    private fun onCloseClick(view: View) {
        finishActivity()
    }

    private fun onBackPressedClick(callback: OnBackPressedCallback) {
        finishActivity()
    }

    private fun onItemsLoaded(items: List<SelleDorChildItem>?) {
        initBannerView(items ?: return)
    }

    /**
     * The start button stays at half opacity until at least two items are unlocked (count 1 is
     * dimmed, count 2 is full). Only the alpha changes; clicks are still handled.
     */
    private fun onUnlockCountChanged(count: Int) {
        if (count > 1) {
            binding.tvStart.alpha = 1F
        } else {
            binding.tvStart.alpha = 0.5F
        }
    }

    /**
     * Formats the selected count against the total item count, for example 3 and 10.
     */
    private fun onSelectCountChanged(count: Int) {
        binding.tvStart.text = getString(
            R.string.wallpaper_page_action_text,
            count,
            viewModel.items.value?.size ?: 0
        )
    }

    /**
     * Runs the same unlock flow as a preview click, but for the item saved through
     * setCurrentClickItem and reported without the "preview" source.
     */
    private fun onUnlockClickEvent(eventContent: Boolean) {
        val item = viewModel.getCurrentClickItem() ?: return
        viewModel.reportUnlockClick()
        if (WallpaperRewardAd.isLoaded()) {
            WallpaperRewardAd.showAd(this)
        } else {
            showUnlockTaskLoading(item)
            adShowPending = true
            // load the reward ad and show it once loaded
            WallpaperRewardAd.loadAd(this)
            startTimeoutGalvedex()
        }
    }

    private fun onApplyClickEvent(eventContent: Boolean) {
        applyWallpaper()
    }

    /**
     * The content group shows only when neither loading nor error is true. The red dot also needs
     * the settings preference to be unset.
     */
    private fun onLoadingChanged(loading: Boolean) {
        val isError = viewModel.error.value == true
        val isShowSelect = !loading && !isError
        binding.groupContent.isVisible = isShowSelect
        binding.viewSettingRed.isVisible =
            isShowSelect && !SharedPreferencesUtils.getBoolean("pref_auto_wall_setting")
        binding.statusPage.setLoadingVisible(loading)
    }

    private fun onErrorChanged(error: Boolean?) {
        binding.statusPage.setErrorVisible(error)
    }

    private fun initTopView() {
        val name = intent?.getStringExtra("key_name") ?: ""
        binding.tvTitle.text = name
        binding.viewSettingRed.isVisible = !SharedPreferencesUtils.getBoolean("pref_auto_wall_setting")
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResult)

    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Log.i(TAG, "launcher: successful")
            val data = result.data ?: return
            val success = data.getBooleanExtra("galvedex_reward_result", false)
            val requestParam = data.getIntExtra("request", 0)
            com.bralerix.plugin.utils.Log.d("AutoWallpaperDetailActivity") {
                formatRequestLog(requestParam, success)
            }
            // Request 2 is the code passed by startTimeoutGalvedex. Results with other codes are
            // only logged.
            if (requestParam == 2) {
                if (success) {
                    onUnlockTaskLoaded()
                    reportGalvedexReward(requestParam)
                } else {
                    onUnlockFailed()
                }
            }
        } else {
            Log.e(TAG, "launcher: User Canceled")
        }
    }

    private fun formatRequestLog(requestCode: Int, isSuccess: Boolean): String {
        return "request code = $requestCode, isSuccess = $isSuccess"
    }

    private fun onStartAutoChange() {
        // Nothing can be selected while the item list is null or empty.
        if (viewModel.items.value.isNullOrEmpty()) return
        viewModel.reportSelleDorDetailStartClick()
        showSelectDialog()
    }

    private fun onUnlockFailed() {
        binding?.bannerView?.viewPager2 ?: return
        val item = viewModel.getCurrentClickItem() ?: return
        // Clearing the flag lets the same card be clicked again, since onBannerItemClick skips
        // items that are loading.
        item.isLoading = false
        listAdapter.hideLoading()
        fakeDrag(false)
    }

    /**
     * Both reward paths end here: the ad reward and a successful Galvedex result. The whole
     * adapter is refreshed, then the drag with autoSelect moves to the next locked card.
     */
    private fun onUnlockTaskLoaded() {
        viewModel.getCurrentClickItem() ?: return
        realBinding?.bannerView?.viewPager2 ?: return
        viewModel.unlockItem()
        listAdapter.notifyDataSetChanged()
        fakeDrag(true)
    }

    private fun reportGalvedexReward(requestParam: Int) {
        // The only call here passes 2, which maps to "reward_video_timeout". Only 1 would give
        // "reward_video".
        val enterType = when (requestParam) {
            1 -> {
                "reward_video"
            }

            else -> {
                "reward_video_timeout"
            }
        }
        val ext = TrackSpec().apply {
            putExtra("page_name", intent.getStringExtra("page_name") ?: "")
            putExtra("enter_type", enterType)
            putExtra("oid", WallpaperRewardAd.getOid())
        }
        GalvedexReport.reportGalvedexReward(this, ext)
    }

    private fun showSelectDialog() {
        SelleDorSelectDialog().showAllowingStateLoss(supportFragmentManager, "AutoWallpaperSelectDialog")
    }

    private fun showSettingDialog() {
        // The first opening hides the red dot and stores the preference, so initTopView and
        // onLoadingChanged keep it hidden from then on.
        if (binding.viewSettingRed.isVisible) {
            binding.viewSettingRed.gone()
            SharedPreferencesUtils.setBoolean("pref_auto_wall_setting", true)
        }
        SelleDorSetDialog().showAllowingStateLoss(supportFragmentManager, "setting")
    }

    private fun showSetupDialogFragment() {
        // Passes on the page name that open stored in the intent, defaulting to an empty string.
        val from = intent.getPageName("")
        WallpaperAutoSetupFragment
            .newInstance(from, false)
            .showAllowingStateLoss(supportFragmentManager, "set_as")
    }

    private fun showUnlockTaskLoading(item: SelleDorChildItem) {
        binding?.bannerView?.viewPager2 ?: return
        listAdapter.showLoading(item)
    }

    /**
     * Runs only when the manager enables timeouts. After getTimeout() elapses, a still-pending
     * click is handed to the Galvedex reward through launcher with request 2. Because the job runs
     * in lifecycleScope, it stops when the activity is destroyed.
     */
    private fun startTimeoutGalvedex() {
        if (GalvedexRewardManager.isTimeoutEnable()) {
            if (mTimeOutTask?.isActive == true) return//在超时请求时就不要再请求了
            mTimeOutTask = lifecycleScope.launch {
                // reward ad still not loaded after the timeout: fall back to an Galvedex reward
                delay(GalvedexRewardManager.getTimeout())
                if (adShowPending) {
                    adShowPending = false
                    GalvedexRewardManager.showReward(this@AutoWallpaperDetailActivity, launcher, 2)
                }
            }
        }
    }

    /**
     * By default the exit ad is requested before finishing. Pass false to close without it.
     */
    fun finishActivity(showExitAd: Boolean = true) {
        if (showExitAd) {
            WallpaperDetailExitAd.showAd(this)
        }
        finish()
    }

    /**
     * viewModel.load() runs last, after every observer is attached.
     */
    override fun initObservers() {
        super.initObservers()
        viewModel.loading.observe(this, ::onLoadingChanged)
        viewModel.error.observe(this, ::onErrorChanged)
        viewModel.items.observe(this, ::onItemsLoaded)
        viewModel.unlockCount.observe(this, ::onUnlockCountChanged)
        viewModel.selectCount.observe(this, ::onSelectCountChanged)
        viewModel.unlockClick.observe(this, EventObserver(::onUnlockClickEvent))
        viewModel.applyClick.observe(this, EventObserver(::onApplyClickEvent))
        viewModel.load()
    }

    override fun initViews() {
        super.initViews()
        // Without a request key the screen closes before any listener, ad or view model setup
        // happens.
        val requestKey = intent?.getStringExtra("request_key")
        if (requestKey.isNullOrEmpty()) {
            finish()
            return
        }
        initListener()
        initTopView()
        lifecycleScope.launch {
            GalvedexRewardManager.preload()
        }
        val fromPage = intent?.getPageName("") ?: ""
        viewModel.attach(requestKey, fromPage)
        // Removed again in onDestroy, because this listener references the activity.
        WallpaperRewardAd.addAdListener(adListener)
        WallpaperAutoDetailNativeAd.show(binding.adContainer, this)
        WallpaperDetailEnterAd.showAd(this)
        // The native ad container is hidden while an ad cover page is showing and shown again when
        // the cover closes.
        AdCoverManager.addObserver(this, object : AdCoverManager.OnCoverPageListener {
            override fun onCoverShow() {
                realBinding?.adContainer?.gone()
            }

            override fun onCoverClose() {
                realBinding?.adContainer?.show()
            }
        })
    }

    override fun onDestroy() {
        WallpaperRewardAd.removeAdListener(adListener)
        super.onDestroy()
    }

    /**
     * Preloads ads on every resume, so the reward ad may already be loaded before the first unlock
     * click.
     */
    override fun onResume() {
        super.onResume()
        // Auto Select List Native Ad
        WallpaperAutoSelectNativeAd.loadAd(this)
        WallpaperRewardAd.loadAd(this)
        WallpaperSetupNativeAd.loadAd(this)
        WallpaperDetailExitAd.loadAd(this)
        WallpaperResultExitAd.loadAd(this)
    }

    companion object {

        private const val TAG = "AutoWallpaperActivity"

        /**
         * Puts the wallpaper key and title into the intent, where initViews and initTopView read
         * them.
         */
        fun open(context: Context, item: Wallpaper, pageName: String?) {
            Intent(context, AutoWallpaperDetailActivity::class.java).run {
                putExtra("request_key", item.key)
                putExtra("key_name", item.title)
                addPageName(pageName ?: "")
                context.startActivityCompat(this)
            }
        }
    }

    /**
     * Inflated without a parent, then set as the content by the base activity.
     */
    override fun getViewBinding(): ActivityAutoWallpaperBinding {
        return ActivityAutoWallpaperBinding.inflate(layoutInflater, null, false)
    }
}

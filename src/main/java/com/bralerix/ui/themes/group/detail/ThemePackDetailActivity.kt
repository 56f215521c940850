/*
 * Shows a theme pack as tabbed keyboard, wallpaper and font-style pages, and unlocks a locked
 * resource through a rewarded ad, a timeout or a result returned from another activity. initViews
 * reads the pack item from the intent and attaches it to ThemePackDetailViewModel. initObservers
 * starts the download, and only the downloaded event builds the pager in initPager. An unlock
 * click either shows an already loaded reward ad, or marks the view models as waiting, loads the
 * ad and starts an optional timeout. The ad listener, the timeout job and onGalvedexResult all
 * finish in onUnlockEnd or onUnlockError, while showQuickSetZone and the back handling show and
 * hide the single ThemePackUnlockFragment inside flUnlockContent.
 */
package com.bralerix.ui.themes.group.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BindingActivity
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kk.adpack.show.ShowParams
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.pack.ThemePackItem
import com.bralerix.data.model.pack.ThemePackPageItem
import com.bralerix.data.model.pack.ThemePackUnlockState
import com.bralerix.ext.addSource
import com.bralerix.ext.forbidEnterAd
import com.bralerix.ext.getParcelableCompat
import com.bralerix.ext.getSource
import com.bralerix.ext.singleClickListener
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.EventRewardAdListener
import com.bralerix.plugin.ad.themepack.SuperThemeDetailAd
import com.bralerix.plugin.ad.themepack.SuperThemeEnterAd
import com.bralerix.plugin.ad.themepack.SuperThemeExitAd
import com.bralerix.plugin.ad.themepack.SuperThemeRewardAd
import com.bralerix.plugin.ad.themepack.SuperThemeTryoutEnterAd
import com.bralerix.plugin.ad.themepack.SuperThemeTryoutExitAd
import com.bralerix.plugin.ad.themepack.SuperTryoutBannerAd
import com.bralerix.plugin.databinding.ActivityThemePackDetailBinding
import com.bralerix.plugin.remote.RemoteTest
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.ResourceReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.addTrackSpec
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.common.ThemePackPageAdapter
import com.bralerix.ui.entry.galvedex.GalvedexReport
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.ui.themes.group.zallerio.ThemePackZalleRioDetailViewModel
import com.bralerix.ui.themes.group.zallerio.ThemePackZallerioDetailFragment
import com.bralerix.ui.themes.group.keyboard.ThemePackKeyboardDetailFragment
import com.bralerix.ui.themes.group.keyboard.ThemePackKeyboardDetailViewModel
import com.bralerix.ui.themes.group.unlock.ThemePackUnlockFragment
import com.bralerix.ui.themes.group.wallpaper.ThemePackWallpaperDetailFragment
import com.bralerix.ui.themes.group.wallpaper.ThemePackWallpaperDetailViewModel
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.utils.StatusBarUtil
import com.bralerix.utils.TabTextSelectedListener
import com.bralerix.utils.getCommonTabTextSizePair
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.EventObserver
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Also acts as an OnThemePackPopListener, whose onBack callback goes through the same back logic
 * as the toolbar and the system back button.
 */
class ThemePackDetailActivity : BindingActivity<ActivityThemePackDetailBinding>(), OnThemePackPopListener {

    companion object {

        private const val KEY_ITEM = "item"

        /**
         * Picks ThemePackDetailActivity1 when RemoteTest.isNewSuperDetail is true and this class
         * otherwise; either way the item travels under KEY_ITEM and the source through addSource,
         * which defaults to an empty string.
         */
        fun newIntent(context: Context, item: ThemePackItem, source: String = ""): Intent {
            val intent = if (RemoteTest.isNewSuperDetail) {
                Intent(context, ThemePackDetailActivity1::class.java)
            } else {
                Intent(context, ThemePackDetailActivity::class.java)
            }
            intent.addSource(source)
            intent.putExtra(KEY_ITEM, item)
            return intent
        }

        /**
         * Same intent as newIntent, plus a TrackSpec whose pageName is the source, so the opened
         * page reports where it came from.
         */
        fun open(context: Context, item: ThemePackItem, source: String = "") {
            val intent = newIntent(context, item, source)
            val spec = TrackSpec()
            spec.pageName = source
            intent.addTrackSpec(spec)
            context.startActivityCompat(intent)
        }
    }

    /**
     * The main view model holds the pack item, the unlock states, the selected resource type and
     * the waiting-for-ad flag; the three per-type view models below are scoped to this activity
     * too.
     */
    internal val viewModel by viewModels<ThemePackDetailViewModel>()
    private val themeViewModel by viewModels<ThemePackKeyboardDetailViewModel>()
    private val wallpaperViewModel by viewModels<ThemePackWallpaperDetailViewModel>()
    private val zalleRioViewModel by viewModels<ThemePackZalleRioDetailViewModel>()

    /**
     * One instance per activity: showQuickSetZone adds it at most once and afterwards only shows
     * it, so its isVisible flag decides what back does throughout this class.
     */
    internal val unlockFragment = ThemePackUnlockFragment()
    private val adChanged = ThemesTabAdChanged()

    /**
     * Assigned only in initPager after a successful download, so showQuickSetZone and bindTabTitle
     * must not run before that.
     */
    private lateinit var pagerAdapter: ThemePackPageAdapter

    // 没有广告返回时超时的处理
    private var mTimeOutTask: Job? = null

    /**
     * Registered while the activity is being constructed, as registerForActivityResult requires,
     * so it is ready before the activity starts; every result goes to onGalvedexResult.
     */
    internal val requestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onGalvedexResult(result) }

    /**
     * Only RESULT_OK with "galvedex_reward_result" set to true grants the reward. The reward
     * counter grows for every request code except 2, and a missing code reads as 0. For example,
     * code 1 increases the counter and reports "reward_video", while code 2 skips the increase and
     * reports "reward_video_timeout".
     */
    fun onGalvedexResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val isSuccess = data.getBooleanExtra("galvedex_reward_result", false)
                val requestCode = data.getIntExtra("request", 0)
                Log.d(pageName) { "request code = $requestCode, isSuccess = $isSuccess" }
                if (isSuccess) {
                    onUnlockEnd(true)
                    if (requestCode != 2) {
                        GalvedexRewardManager.increaseReward()
                    }
                    reportGalvedexReward(requestCode)
                }
            }
        }
    }

    /**
     * Selected and unselected tab text colours for TabTextSelectedListener; both entries read the
     * same colour resource. Lazy, so the resource is first resolved when initPager builds the
     * tabs.
     */
    private val tabSelectPair by lazy {
        val context = ApplicationHelper.getInstance().context
        Pair(
            ContextCompat.getColor(context, sg.bigo.ads.R.color.white),
            ContextCompat.getColor(context, sg.bigo.ads.R.color.white)
        )
    }

    /**
     * Registered on the shared reward ad in initViews and removed in onDestroy. A close passes the
     * base listener's rewardEarned to onUnlockEnd, so a closed ad without a reward only restores
     * the locked state.
     */
    private val adListener = object : EventRewardAdListener() {
        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            onUnloadAdLoaded()
        }

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            onUnlockEnd(rewardEarned)
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            super.onAdLoadError(oid, errorMsg)
            onUnlockError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Without a pack item in the intent the activity finishes before any ad listener or click
     * handler is registered.
     */
    override fun initViews() {
        super.initViews()
        val item = intent?.getParcelableCompat(KEY_ITEM, ThemePackItem::class.java)
        if (item == null) {
            finish()
            return
        }
        viewModel.attach(item)
        viewModel.themePackItem?.let {
            binding.titleTV.text = it.title ?: ""
        }
        // The header preview is the wallpaper image with a blur applied; a null URL is handed to
        // Glide as is.
        Glide.with(this)
            .load(item.wallContent?.imageUrl)
            .transform(BlurTransformation())
            .into(binding.ivPreview)

        SuperThemeRewardAd.addAdListener(adListener)
        binding.rlQuickSet.singleClickListener { onManualPopClick(it) }
        // The system back press goes through handleBackPress, which closes the unlock panel before
        // it ever leaves the page.
        onBackPressedDispatcher.addCallback(this) { handleBackPress(this) }
        // Swallow clicks so they don't reach the views underneath the unlock panel
        binding.flUnlockContent.setOnClickListener { }
        // The enter ad is shown unless the launching intent forbids it.
        if (!intent.forbidEnterAd()) {
            SuperThemeEnterAd.showAd(this)
        }
    }

    /**
     * A manual tap opens the quick-set panel, tags the show type "manual" for the per-type view
     * models and reports the pop.
     */
    fun onManualPopClick(view: View) {
            showQuickSetZone()
            updateShowPopType("manual")
            viewModel.reportPopShow(intent)
    }

    /**
     * A visible unlock panel is hidden with its animation; otherwise back() finds the panel hidden
     * and leaves through the exit ad.
     */
    fun handleBackPress(callback: OnBackPressedCallback) {
            if (unlockFragment.isVisible) {
                unlockFragment.hideWithAnim()
            } else {
                back()
            }
    }

    /**
     * Observers are registered before the download starts, so the loading, failed and downloaded
     * events drive the status view and pager.
     */
    override fun initObservers() {
        super.initObservers()
        initViewClick()
        viewModel.loading.observe(this) { loading -> onLoadingChanged(loading) }

        viewModel.downloadFailedEvent.observe(this) { onDownloadFailed() }

        viewModel.downloadedEvent.observe(this) { onDownloadded() }
        viewModel.unlockClickEvent.observe(this, EventObserver<ResType> { onUnlockClick(it) })
        viewModel.applyAllIng.observe(this) { onApplyAllIng(it) }

        viewModel.appliedAll.observe(this, EventObserver<Boolean> { onApplyAll(it) })

        // Page changes go to adChanged, so its tab-based ad handling follows swipes as well as tab
        // taps.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adChanged.onTabChanged(position)
            }
        })

        viewModel.download(applicationContext)
        zalleRioViewModel.zalleRioInitialize.observe(this, EventObserver<Unit> { onZalleRioReady() })
        lifecycleScope.launch {
            GlobalAdConfig.setTopicsAdOpen(true)
        }
        viewModel.reportSuperThemeShow(intent)
    }

    /**
     * Content is hidden only when loading turns on; when it turns off, the downloaded or failed
     * event decides what becomes visible.
     */
    fun onLoadingChanged(loading: Boolean) {
            binding.statusView.setLoadingVisible(loading)
            if (loading) {
                binding.contentGroup.isVisible = !loading
            }
    }

    fun onDownloadFailed() {
            binding.contentGroup.isVisible = false
            binding.statusView.setErrorVisible(true)
    }

    /**
     * Runs on every downloaded event, including one after a retry, and each run rebuilds the
     * pager.
     */
    fun onDownloadded() {
            binding.statusView.gone()
            binding.contentGroup.isVisible = true
            initPager()
    }

    /**
     * With a loaded reward ad, any pending timeout is cancelled and the ad is shown at once.
     * Otherwise the main view model and the matching per-type view model enter the waiting state,
     * the ad is loaded and the timeout starts; onUnloadAdLoaded later shows the ad. An unknown
     * type name only sets the main view model waiting.
     */
    fun onUnlockClick(it: ResType) {
            if (SuperThemeRewardAd.isLoaded()) {
                mTimeOutTask?.cancel()
                SuperThemeRewardAd.showAd(this)
            } else {
                viewModel.waitUnlockAd()
                when (it.typeName) {
                    ResType.KEYBOARD.typeName -> themeViewModel.setWaitAdState()
                    ResType.WALLPAPER.typeName -> wallpaperViewModel.setWaitAdState()
                    ResType.COOL_FONT.typeName -> zalleRioViewModel.setWaitAdState()
                }
                SuperThemeRewardAd.loadAd(this)
                startTimeoutGalvedex()
            }
    }

    /**
     * When apply-all starts, the action depends on viewModel.applyType and on that type's
     * unlockState. States 4 and 8 do nothing, states 3 and 5 start a download for keyboard and
     * font, and any other value applies the resource. Wallpaper has no download branch. A false
     * value only clears the apply-all flag.
     */
    fun onApplyAllIng(it: Boolean) {
            if (it) {
                when (viewModel.applyType) {
                    ResType.KEYBOARD.typeName -> {
                        when (themeViewModel.unlockState.value) {
                            3, 5 -> themeViewModel.downloadTheme()
                            4, 8 -> {}
                            else -> themeViewModel.applyThemePreview()
                        }
                    }
                    ResType.COOL_FONT.typeName -> {
                        when (zalleRioViewModel.unlockState.value) {
                            3, 5 -> zalleRioViewModel.downloadZalleRio()
                            4, 8 -> {}
                            else -> zalleRioViewModel.applyCurrentZalleRio()
                        }
                    }
                    ResType.WALLPAPER.typeName -> {
                        when (wallpaperViewModel.unlockState.value) {
                            4, 8 -> {}
                            else -> wallpaperViewModel.applyResource()
                        }
                    }
                }
            } else {
                viewModel.setApplyAll(false)
            }
    }

    /**
     * After all resources are applied, the page finishes and opens the keyboard tryout. It passes
     * the preview pack name, which is empty when there is no preview state, the wallpaper content,
     * and a track spec built from the item or an empty one, with pageName replaced by the source.
     */
    fun onApplyAll(it: Boolean) {
            if (it) {
                finish()
                val spec = viewModel.themePackItem?.let { item ->
                    ResourceReporter.buildSuperThemeParams(item)
                } ?: TrackSpec()
                spec.pageName = intent?.getSource() ?: ""
                val previewState = themeViewModel.previewApplyState.value
                startActivityCompat(
                    TryoutKeyboardActivity.newSuperThemeIntent(
                        this,
                        previewState?.packName ?: "",
                        wallpaperViewModel.wallPackContent,
                        intent?.getSource() ?: "",
                        spec
                    )
                )
            }
    }

    /**
     * Once the font view model reports it is initialized, the quick-set panel opens on its own
     * with show type "enter_page".
     */
    fun onZalleRioReady() {
            showQuickSetZone()
            updateShowPopType("enter_page")
            viewModel.reportPopShow(intent)
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
    }

    /**
     * The listener is removed before the activity is destroyed, so the ad object stops calling
     * back into this activity.
     */
    override fun onDestroy() {
        SuperThemeRewardAd.removeAdListener(adListener)
        super.onDestroy()
    }

    override fun getViewBinding(): ActivityThemePackDetailBinding {
        return ActivityThemePackDetailBinding.inflate(layoutInflater)
    }

    /**
     * Only runs when the timeout is enabled. It replaces any running job, and after REWARD_LIMIT
     * seconds it reports code 1 and grants the unlock as if the ad had rewarded; a REWARD_LIMIT of
     * 15 gives 15000 ms. Showing the ad cancels the job, and lifecycleScope cancels it when the
     * activity is destroyed.
     */
    private fun startTimeoutGalvedex() {
        if (GalvedexRewardManager.isTimeoutEnable()) {
            if (mTimeOutTask?.isActive == true) {
                mTimeOutTask?.cancel()
            }
            mTimeOutTask = lifecycleScope.launch {
                delay(GalvedexRewardManager.REWARD_LIMIT * 1000L)
                reportGalvedexReward(1)
                onUnlockEnd(true)
            }
        }
    }

    /**
     * Tabs and fragments are built as parallel lists in the fixed order keyboard, wallpaper, font,
     * so a tab's position is also its fragment's position; a pack with none of the three finishes
     * the page.
     */
    private fun initPager() {
        val item = viewModel.themePackItem ?: return
        // Home or lock screen wallpaper both go to the wallpaper tab
        val hasWallPaper = when {
            item.wallContent?.imageUrl.isNullOrBlank() && item.lockContent?.imageUrl.isNullOrBlank() -> false
            else -> true
        }
        // The keyboard tab needs a theme content with a non-empty key.
        val hasKeyboard = when {
            item.themeContent == null || item.themeContent?.key.isNullOrEmpty() -> false
            else -> true
        }
        val hasZalleRio = when {
            item.fontContent?.zallerioContent == null -> false
            else -> true
        }
        if (!hasKeyboard && !hasWallPaper && !hasZalleRio) {
            finish()
            return
        }
        val tabs: ArrayList<ThemePackPageItem> = arrayListOf()
        val fragments: ArrayList<Fragment> = arrayListOf()
        // Unlock states are seeded, all false, only when the list is empty, so a rebuild after a
        // retry keeps earlier unlocks. For example, a pack with keyboard and font yields [KEYBOARD
        // false, COOL_FONT false].
        val infoList = viewModel.unlockedStates
        val addTabFirst = infoList.isEmpty()
        if (hasKeyboard) {
            tabs.add(
                ThemePackPageItem(
                    getString(R.string.keyboard),
                    ResType.KEYBOARD
                )
            )
            fragments.add(ThemePackKeyboardDetailFragment())
            if (addTabFirst) {
                infoList.add(ThemePackUnlockState(ResType.KEYBOARD.typeName, false))
            }
        }
        if (hasWallPaper) {
            tabs.add(
                ThemePackPageItem(
                    getString(R.string.wallpaper),
                    ResType.WALLPAPER
                )
            )
            fragments.add(ThemePackWallpaperDetailFragment())
            if (addTabFirst) {
                infoList.add(ThemePackUnlockState(ResType.WALLPAPER.typeName, false))
            }
        }
        if (hasZalleRio) {
            tabs.add(
                ThemePackPageItem(
                    getString(R.string.zallerio),
                    ResType.COOL_FONT
                )
            )
            fragments.add(ThemePackZallerioDetailFragment())
            if (addTabFirst) {
                infoList.add(ThemePackUnlockState(ResType.COOL_FONT.typeName, false))
            }
        }
        when {
            hasKeyboard -> viewModel.setSelectResType(ResType.KEYBOARD.typeName)
            hasWallPaper -> viewModel.setSelectResType(ResType.WALLPAPER.typeName)
            hasZalleRio -> viewModel.setSelectResType(ResType.COOL_FONT.typeName)
            else -> viewModel.setSelectResType(ResType.NONE.typeName)
        }
        pagerAdapter = ThemePackPageAdapter(
            this,
            tabs,
            fragments
        )
        // With at most three pages, a limit of 3 keeps every page's fragment created while it is
        // off screen.
        binding.viewPager.offscreenPageLimit = 3
        with(binding.viewPager) {
            adapter = pagerAdapter
        }
        // The selected type is recovered by comparing the tab's text with the same string
        // resources used for the titles, and unmatched text falls back to KEYBOARD. Any selection
        // clears isAutoChange, which showQuickSetZone sets before it moves the pager.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val text = tab?.view?.findViewById<TextView>(R.id.tv_tab_content)?.text
                val type = when (text) {
                    getString(R.string.keyboard) -> {
                        ResType.KEYBOARD
                    }
                    getString(R.string.wallpaper) -> {
                        ResType.WALLPAPER
                    }
                    getString(R.string.zallerio) -> {
                        ResType.COOL_FONT
                    }
                    else -> {
                        ResType.KEYBOARD
                    }
                }
                viewModel.setSelectResType(type.typeName)
                viewModel.reportResDetailSubShow(intent, type)
                if (viewModel.isAutoChange) {
                    viewModel.isAutoChange = false
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Titles come from bindTabTitle, and attach runs last so the tabs it creates get both
        // selection listeners.
        val mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> bindTabTitle(tab, position) }
        binding.tabLayout.addOnTabSelectedListener(
            TabTextSelectedListener(
                binding.tabLayout,
                tabSelectPair,
                getCommonTabTextSizePair()
            )
        )
        mediator.attach()
    }

    /**
     * The custom layout supplies tv_tab_content, which onTabSelected and TabTextSelectedListener
     * read; the title comes from the adapter at the same position.
     */
    fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
            tab.setCustomView(R.layout.tab_theme_pack_detail)
            tab.view.findViewById<TextView>(R.id.tv_tab_content)?.text = pagerAdapter.getTitle(position)
    }

    /**
     * Unlocks whichever type was last clicked for unlock and reports it. The unlock state is
     * recorded for any non-null type name, including one that matches no branch.
     */
    private fun unlockResource() {
        val typeName = viewModel.changeUnlockClick.value?.typeName
        when (typeName) {
            ResType.KEYBOARD.typeName -> {
                themeViewModel.unlockTheme()
                themeViewModel.reportUnlocked(intent)
            }
            ResType.WALLPAPER.typeName -> {
                wallpaperViewModel.unlock()
                wallpaperViewModel.reportUnlocked(intent)
            }
            ResType.COOL_FONT.typeName -> {
                zalleRioViewModel.unlockZalleRio()
                zalleRioViewModel.reportUnlocked(intent)
            }
            else -> {}
        }
        typeName?.let {
            viewModel.markUnlockState(it)
        }
    }

    /**
     * Returns the clicked type's view model from its waiting state to locked; it is called
     * whenever a wait ends, whether in success or failure.
     */
    internal fun onCoverLockedState() {
        when (viewModel.changeUnlockClick.value?.typeName) {
            ResType.KEYBOARD.typeName -> {
                themeViewModel.setLockedState()
            }
            ResType.WALLPAPER.typeName -> {
                wallpaperViewModel.setLockedState()
            }
            ResType.COOL_FONT.typeName -> {
                zalleRioViewModel.setLockedState()
            }
            else -> {}
        }
    }

    /**
     * Ignores loads nobody is waiting for, such as the preloads in onResume. If the ad then fails
     * to show, the resource goes back to locked and a visible panel is refreshed. The waiting flag
     * is cleared in both cases.
     */
    private fun onUnloadAdLoaded() {
        if (!viewModel.hasWaitAd) {
            return
        }
        mTimeOutTask?.cancel()
        if (!SuperThemeRewardAd.showAd(this)) {
            onCoverLockedState()
            if (unlockFragment.isVisible) {
                showQuickSetZone()
            }
        }
        viewModel.closeWaitUnlockAd()
    }

    /**
     * Shared end point for ad close, timeout and an activity result. Panel visibility and unlock
     * mode are captured before unlocking, and if the panel was already open in the same mode, the
     * pop is not reported a second time; otherwise it is reported with show type "active".
     */
    private fun onUnlockEnd(rewardEarned: Boolean) {
        onCoverLockedState()
        viewModel.closeWaitUnlockAd()
        if (rewardEarned) {
            val oldIsVisible = unlockFragment.isVisible
            val oldShowUnlock = unlockFragment.isShowUnlock()
            unlockResource()
            showQuickSetZone()
            if (oldIsVisible && oldShowUnlock == unlockFragment.isShowUnlock()) {
                return
            }
            updateShowPopType("active")
            viewModel.reportPopShow(intent)
        } else {
            if (unlockFragment.isVisible) {
                showQuickSetZone()
            }
        }
    }

    /**
     * A load error matters only while an unlock is waiting on it; it then restores the locked
     * state and refreshes a visible panel.
     */
    private fun onUnlockError() {
        if (!viewModel.hasWaitAd) {
            return
        }
        onCoverLockedState()
        viewModel.closeWaitUnlockAd()
        if (unlockFragment.isVisible) {
            showQuickSetZone()
        }
    }

    /**
     * Only code 1 counts as "reward_video"; every other code, including the 0 default from
     * onGalvedexResult, is reported as "reward_video_timeout".
     */
    private fun reportGalvedexReward(requestParam: Int) {
        val enterType = if (requestParam == 1) {
            "reward_video"
        } else {
            "reward_video_timeout"
        }
        val trackSpec = TrackSpec().apply {
            putExtra("page_name", intent.getStringExtra("page_name") ?: "")
            putExtra("enter_type", enterType)
            putExtra("oid", SuperThemeRewardAd.oid)
        }
        GalvedexReport.reportGalvedexReward(this, trackSpec)
    }

    /**
     * Does nothing once the activity is finishing or before a type is selected. If a different
     * type is locked, the pager first moves to that type's page and isAutoChange marks the move as
     * automatic. The fragment is added on first use after the container is cleared.
     * executePendingTransactions runs the show before onRefresh, which only an already added
     * fragment receives, with true when the container was hidden. commitAllowingStateLoss lets
     * this run after the state is saved, and exceptions are only printed.
     */
    internal fun showQuickSetZone() {
        if (isFinishing) {
            return
        }
        val selectResType = viewModel.selectResType ?: return
        val wasVisible = binding.flUnlockContent.isVisible
        val lockedResType = viewModel.lockedResType
        // Switch to the locked resource's page before showing the unlock panel
        if (selectResType != lockedResType && lockedResType != null) {
            val position = pagerAdapter.getPosByResType(lockedResType)
            if (binding.viewPager.currentItem != position) {
                viewModel.isAutoChange = true
                binding.viewPager.currentItem = position
            }
            viewModel.setSelectResType(lockedResType)
        }
        binding.flUnlockContent.show()
        try {
            val transaction = supportFragmentManager.beginTransaction()
            var alreadyAdded = false
            if (unlockFragment.isAdded) {
                transaction.show(unlockFragment)
                alreadyAdded = true
            } else {
                binding.flUnlockContent.removeAllViews()
                transaction.add(R.id.flUnlockContent, unlockFragment).show(unlockFragment)
            }
            transaction.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
            if (alreadyAdded) {
                unlockFragment.onRefresh(!wasVisible)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A visible panel is closed without animation; otherwise the exit ad is shown and the page
     * finishes.
     */
    fun back(hasBack: Boolean = true) {
        if (unlockFragment.isVisible) {
            hidePreviewView()
            return
        }
        finishActivity()
    }

    /**
     * Hides the panel and its container. The first hide also posts a forced refresh of the detail
     * native ad into adContainer, once the container has been laid out again.
     */
    private fun hidePreviewView() {
        if (unlockFragment.isVisible) {
            try {
                supportFragmentManager.beginTransaction()
                    .run {
                        hide(unlockFragment)
                        commitAllowingStateLoss()
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.flUnlockContent.gone()
            if (!isRefreshedAd) {
                isRefreshedAd = true
                val layout = binding.flUnlockContent
                layout.post {
                    realBinding?.adContainer?.let {
                        val showParams = ShowParams.createForceUpdate(true)
                        SuperThemeDetailAd.nativeAd.show(it, this, showParams)
                    }
                }
            }
        }
    }

    /**
     * Set only in hidePreviewView and never reset, so the forced native ad refresh happens at most
     * once per activity.
     */
    private var isRefreshedAd = false

    private fun finishActivity() {
        SuperThemeExitAd.showAd(this)
        finish()
    }

    /**
     * Each resume shows the detail native ad and preloads the banner, tryout, exit and reward ads,
     * so a later unlock click may find the reward ad already loaded.
     */
    override fun onResume() {
        super.onResume()
        SuperThemeDetailAd.nativeAd.show(binding.adContainer, this)
        SuperTryoutBannerAd.loadAd(this)
        SuperThemeTryoutExitAd.loadAd(this)
        SuperThemeTryoutEnterAd.loadAd(this)
        SuperThemeExitAd.loadAd(this)
        SuperThemeRewardAd.loadAd(this)
    }

    /**
     * The pop listener's back request takes the same path as the system back button, minus the
     * panel animation.
     */
    override fun onBack() {
        back(false)
    }

    /**
     * All four view models get the same show type, so the reports sent after the pop share it.
     */
    private fun updateShowPopType(showType: String) {
        viewModel.setShowType(showType)
        themeViewModel.showType = showType
        wallpaperViewModel.showType = showType
        zalleRioViewModel.setShowType(showType)
    }

    /**
     * adChanged starts at tab 0, the pager's first page; retry repeats the download, and the
     * toolbar's navigation button mirrors the system back behaviour.
     */
    private fun initViewClick() {
        adChanged.initial(this)
        adChanged.initTabPosition(0)
        binding.statusView.setRetryListener {
            viewModel.download(applicationContext)
        }
        binding.toolbar.setNavigationOnClickListener {
            if (unlockFragment.isVisible) {
                unlockFragment.hideWithAnim()
                return@setNavigationOnClickListener
            }
            back()
        }
    }
}

/*
 * Shows the detail screen for one theme pack. It reads a ThemePackItem from the intent and waits
 * for the shared view model's download to finish. It then builds one pager tab for each kind of
 * content present (keyboard, wallpaper, font) and lays an unlock panel fragment over the pager.
 * Unlocking goes through a rewarded ad: a click either shows an ad that is already loaded, or
 * marks the view model as waiting, loads an ad and may start a timeout that falls back to a
 * separate activity that returns a result. The ad callbacks, that timeout and that result all end
 * in the same calls: they reset the lock state, clear the waiting flag and, on success, unlock the
 * selected type and refresh the panel.
 */
package com.bralerix.ui.themes.group.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.ad.BaseAdActivity
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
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
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.EventRewardAdListener
import com.bralerix.plugin.ad.themepack.SuperThemeDetailAd
import com.bralerix.plugin.ad.themepack.SuperThemeDetailPopAd
import com.bralerix.plugin.ad.themepack.SuperThemeEnterAd
import com.bralerix.plugin.ad.themepack.SuperThemeExitAd
import com.bralerix.plugin.ad.themepack.SuperThemeRewardAd
import com.bralerix.plugin.ad.themepack.SuperThemeTryoutEnterAd
import com.bralerix.plugin.ad.themepack.SuperThemeTryoutExitAd
import com.bralerix.plugin.ad.themepack.SuperTryoutBannerAd
import com.bralerix.plugin.databinding.ActivityThemePackDetail1Binding
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.ResourceReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.addTrackSpec
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.common.ThemePackPageAdapter
import com.bralerix.ui.entry.galvedex.GalvedexReport
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.ui.themes.group.zallerio.ThemePackZalleRioDetailViewModel
import com.bralerix.ui.themes.group.zallerio.ThemePackZallerioDetailFragment1
import com.bralerix.ui.themes.group.keyboard.ThemePackKeyboardDetailFragment1
import com.bralerix.ui.themes.group.keyboard.ThemePackKeyboardDetailViewModel
import com.bralerix.ui.themes.group.unlock.ThemePackUnlockFragment1
import com.bralerix.ui.themes.group.wallpaper.ThemePackWallpaperDetailFragment1
import com.bralerix.ui.themes.group.wallpaper.ThemePackWallpaperDetailViewModel1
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
 * Implements OnThemePackPopListener; as a BaseAdActivity its native ad is SuperThemeDetailAd and
 * is placed in adContainer.
 */
class ThemePackDetailActivity1 : BaseAdActivity<ActivityThemePackDetail1Binding>(),
    OnThemePackPopListener {

    /**
     * Holds the state the other handlers share: the pack item, the per-type unlock states, the
     * selected and locked type names, the waiting-for-ad flag and the show type. Internal
     * visibility makes it reachable from other classes in the module.
     */
    internal val viewModel by viewModels<ThemePackDetailViewModel>()

    //theme
    private val themeViewModel by viewModels<ThemePackKeyboardDetailViewModel>()

    //wall
    private val wallpaperViewModel by viewModels<ThemePackWallpaperDetailViewModel1>()

    /**
     * Its zalleRioInitialize event is what first opens the unlock panel on entry.
     */
    private val zalleRioViewModel by viewModels<ThemePackZalleRioDetailViewModel>()
    /**
     * Created once for each activity instance. showQuickSetZone adds it to flUnlockContent on its
     * first call and afterwards only shows it; its isVisible state is checked first by every back
     * and navigation path.
     */
    internal val unlockFragment = ThemePackUnlockFragment1()

    /**
     * Set up in initViewClick with tab position 0 and told about each page change by the pager
     * callback.
     */
    private val adChanged = ThemesTabAdChanged()
    private lateinit var pagerAdapter: ThemePackPageAdapter
    private var isRefreshedAd = false
    /**
     * Timeout job from startTimeoutGalvedex. It is cancelled whenever the reward ad is about to be
     * shown, so the fallback activity does not also open.
     */
    private var mTimeOutTask: Job? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; every result goes to onGalvedexResult.
     */
    internal val requestLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onGalvedexResult(it)
        }

    /**
     * Computed on first use, when initPager adds the tab text listener.
     */
    private val tabSelectPair by lazy {
        createTabSelectPair()
    }

    override fun getViewBinding(): ActivityThemePackDetail1Binding =
        ActivityThemePackDetail1Binding.inflate(layoutInflater)
    override val adLayout: ViewGroup?
        get() = realBinding?.adContainer
    override val nativeAd: EmbeddedAd
        get() = SuperThemeDetailAd.nativeAd

    /**
     * Added to SuperThemeRewardAd in initViews and removed in onDestroy. Closing passes
     * rewardEarned, so an ad closed without a reward is handled as a failed unlock.
     */
    private val adListener = object : EventRewardAdListener() {
        override fun onAdLoadError(oid: String, errorMsg: String) {
            super.onAdLoadError(oid, errorMsg)
            onUnlockError()
        }

        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            onUnloadAdLoaded()
        }

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            onUnlockEnd(rewardEarned)
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this)
    }

    override fun initObservers() {
        super.initObservers()
        initViewClick()
        // The pager is not built here; it is built when the downloaded event reaches
        // onDownloadded.
        viewModel.loading.observe(this) { onLoadingChanged(it) }
        viewModel.downloadFailedEvent.observe(this) { onDownloadFailed() }
        viewModel.downloadedEvent.observe(this) { onDownloadded() }
        viewModel.unlockClickEvent.observe(this, EventObserver(::onUnlockClick))
        viewModel.applyAllIng.observe(this) { onApplyAllIng(it) }
        viewModel.appliedAll.observe(
            this,
            EventObserver(::onApplyAll)
        )
        // Only forwards the page position to adChanged; the type selection is tracked by the tab
        // listener in initPager.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adChanged.onTabChanged(position)
            }
        })
        // Starts the fetch whose loading, failure and downloaded events drive the status view and
        // the creation of the pager.
        viewModel.download(applicationContext)
        // Once the font view model is ready, the unlock panel opens automatically with show type
        // "enter_page".
        zalleRioViewModel.zalleRioInitialize.observe(this, EventObserver { onZalleRioReady() })
        // Runs in lifecycleScope, so the preload is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            GalvedexRewardManager.preload()
        }
        viewModel.reportSuperThemeShow(intent)
    }

    override fun initViews() {
        super.initViews()
        val themeObj = intent?.getParcelableCompat(KEY_ITEM, ThemePackItem::class.java)
        // Without a pack item nothing on this screen can be built, so the activity closes right
        // away.
        if (themeObj == null) {
            finish()
            return
        }
        // Must come before themePackItem is read here and before initPager uses it.
        viewModel.attach(themeObj)
        viewModel.themePackItem?.let {
            binding.titleTV.text = it.title ?: ""
        }
        // The blurred wallpaper image serves as the screen's background preview.
        Glide.with(this).load(themeObj.wallContent?.imageUrl)
            .transform(BlurTransformation())
            .into(binding.ivPreview)
        SuperThemeRewardAd.addAdListener(adListener)
        binding.rlQuickSet.singleClickListener {
            onManualPopClick(it)
        }

        // The callback is tied to this activity's lifecycle; back presses go to handleBackPress.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPress(this)
        }

        // Consumes clicks so they don't reach the views beneath the unlock panel
        binding.flUnlockContent.setOnClickListener { }
        // The entry ad is shown unless the launching intent forbids it.
        if (!intent.forbidEnterAd()) {
            SuperThemeEnterAd.showAd(this)
        }
    }

    /**
     * Builds pages in a fixed order (keyboard, wallpaper, font), one for each kind of content
     * present. For example, a pack with a wallpaper URL and font content but no theme key gives
     * two tabs, wallpaper then font, and selectResType starts as WALLPAPER. Unlock states are
     * appended only when the list is empty, so a second call keeps the entries and unlocks already
     * recorded.
     */
    private fun initPager() {
        val item = viewModel.themePackItem ?: return
        // Wallpaper counts if either the wall image URL or the lock image URL is non-blank.
        val isWall =
            !(item.wallContent?.imageUrl.isNullOrBlank() && item.lockContent?.imageUrl.isNullOrBlank())
        // The theme counts only when themeContent and its key are non-null and the key is
        // non-empty.
        val isTheme = !(item.themeContent == null || item.themeContent?.key == null || item.themeContent!!.key!!.isEmpty())
        val isFont = !(item.fontContent?.zallerioContent == null)
        // A pack with none of the three kinds leaves no page to show, so the screen closes.
        if (!isWall && !isTheme && !isFont) {
            finish()
            return
        }
        val pageList = mutableListOf<ThemePackPageItem>()
        val fragmentList = mutableListOf<Fragment>()
        val isInit = viewModel.unlockedStates.isEmpty()
        if (isTheme) {
            val keyboardResType = ResType.KEYBOARD
            pageList.add(ThemePackPageItem(getString(R.string.keyboard), keyboardResType))
            fragmentList.add(ThemePackKeyboardDetailFragment1())
            if (isInit) {
                viewModel.unlockedStates.add(
                    ThemePackUnlockState(
                        keyboardResType.typeName,
                        false
                    )
                )
            }
        }
        if (isWall) {
            val wallResType = ResType.WALLPAPER
            pageList.add(ThemePackPageItem(getString(R.string.wallpaper), wallResType))
            fragmentList.add(ThemePackWallpaperDetailFragment1())
            if (isInit) {
                viewModel.unlockedStates.add(
                    ThemePackUnlockState(
                        wallResType.typeName,
                        false
                    )
                )
            }
        }
        if (isFont) {
            val fontResType = ResType.COOL_FONT
            pageList.add(ThemePackPageItem(getString(R.string.zallerio), fontResType))
            fragmentList.add(ThemePackZallerioDetailFragment1())
            if (isInit) {
                viewModel.unlockedStates.add(
                    ThemePackUnlockState(
                        fontResType.typeName,
                        false
                    )
                )
            }
        }
        when {
            // The initial selection matches the first page added, following the same priority
            // order.
            isTheme -> viewModel.selectResType = ResType.KEYBOARD.typeName
            isWall -> viewModel.selectResType = ResType.WALLPAPER.typeName
            isFont -> viewModel.selectResType = ResType.COOL_FONT.typeName
            else -> viewModel.selectResType = ResType.NONE.typeName
        }
        pagerAdapter = ThemePackPageAdapter(this, pageList, fragmentList)
        // A limit of 3 covers the most pages this method can add, so every page stays alive when
        // the user switches tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter

        // Maps the tab's visible text back to a type by comparing it with the same string
        // resources used for the page titles; text that matches none falls back to KEYBOARD.
        // isAutoChange is set by showQuickSetZone when it moves the pager itself, and it is
        // cleared on the next selection after the report is sent.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val pageName = tab?.view?.findViewById<TextView>(R.id.tv_tab_content)?.text
                val selectResType = when (pageName) {
                    getString(R.string.keyboard) -> {
                        ResType.KEYBOARD
                    }

                    getString(R.string.wallpaper) -> {
                        ResType.WALLPAPER
                    }

                    getString(R.string.zallerio) -> {
                        ResType.COOL_FONT
                    }

                    else -> ResType.KEYBOARD
                }
                viewModel.selectResType = selectResType.typeName
                viewModel.reportResDetailSubShow(intent, selectResType)
                if (viewModel.isAutoChange) {
                    viewModel.isAutoChange = false
                    return
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // attach() fills the tabs from the adapter, so it is called only after both selection
        // listeners are registered.
        val mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            bindTabTitle(tab, position)
        }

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
     * Needs pagerAdapter, which is set only in initPager. The tv_tab_content text set here is the
     * same text onTabSelected reads to work out the type.
     */
    fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.tab_theme_pack_detail)
        tab.view.findViewById<TextView>(R.id.tv_tab_content)?.text =
            pagerAdapter.getTitle(position)
    }

    private fun initViewClick() {
        adChanged.initial(this)
        adChanged.initTabPosition(0)
        // Retry starts the download again, which runs the same loading, failure and downloaded
        // handlers.
        binding.statusView.setRetryListener {
            onDownloadRequested()
        }
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(
                it
            )
        }
    }

    // --- Lambda callback handlers for ThemePackDetailActivity1 ---

    fun onLoadingChanged(loading: Boolean) {
        binding.statusView.setLoadingVisible(loading)
        if (loading) {
            binding.contentGroup.visibility = View.GONE
        }
    }

    fun onDownloadFailed() {
        binding.contentGroup.visibility = View.GONE
        binding.statusView.setErrorVisible(true)
    }

    /**
     * Shows the content and builds the pager only now, because the pages depend on the downloaded
     * pack.
     */
    fun onDownloadded() {
        binding.statusView.gone()
        binding.contentGroup.visibility = View.VISIBLE
        initPager()
    }

    private fun onDownloadRequested() {
        viewModel.download(applicationContext)
    }

    /**
     * If an ad is ready, it is shown at once and any pending timeout is cancelled. Otherwise the
     * shared view model is flagged as waiting, the per-type view model enters its wait state, a
     * load starts and the timeout is armed; onUnloadAdLoaded shows the ad once it loads. A type
     * outside the three still loads the ad but changes no per-type state.
     */
    fun onUnlockClick(resType: ResType) {
        if (SuperThemeRewardAd.isLoaded()) {
            mTimeOutTask?.cancel()
            SuperThemeRewardAd.showAd(this)
        } else {
            viewModel.waitUnlockAd()
            when (resType.typeName) {
                ResType.KEYBOARD.typeName -> themeViewModel.setWaitAdState()
                ResType.WALLPAPER.typeName -> wallpaperViewModel.setWaitAdState()
                ResType.COOL_FONT.typeName -> zalleRioViewModel.setWaitAdState()
            }
            SuperThemeRewardAd.loadAd(this)
            startTimeoutGalvedex()
        }
    }

    /**
     * Acts on viewModel.applyType. Wallpaper has no download branch, so any other state goes
     * straight to applyResource. A false value only resets the apply-all flag.
     */
    fun onApplyAllIng(isApply: Boolean) {
        if (isApply) {
            // States 3 and 5 need a download first; states 4 and 8 are left as they are
            when (viewModel.applyType) {
                ResType.KEYBOARD.typeName -> when (themeViewModel.unlockState.value) {
                    3, 5 -> themeViewModel.downloadTheme()
                    4, 8 -> {}
                    else -> themeViewModel.applyThemePreview()
                }

                ResType.COOL_FONT.typeName -> when (zalleRioViewModel.unlockState.value) {
                    3, 5 -> zalleRioViewModel.downloadZalleRio()
                    4, 8 -> {}
                    else -> zalleRioViewModel.applyCurrentZalleRio()
                }

                ResType.WALLPAPER.typeName -> when (wallpaperViewModel.unlockState.value) {
                    4, 8 -> {}
                    else -> wallpaperViewModel.applyResource()
                }
            }
        } else {
            viewModel.setApplyAll(false)
        }
    }

    /**
     * On success it builds a tracking spec from the pack item (an empty one if there is none),
     * sets its page name from the intent source, and opens the tryout keyboard with the preview
     * pack name (empty without a preview) and the wallpaper content.
     */
    fun onApplyAll(isAppled: Boolean) {
        if (isAppled) {
            finish()
            val spec = viewModel.themePackItem?.let {
                ResourceReporter.buildSuperThemeParams(it)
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
     * Automatic first opening of the panel, tagged "enter_page" on all four view models before the
     * show is reported.
     */
    fun onZalleRioReady() {
        showQuickSetZone()
        updateShowPopType("enter_page")
        viewModel.reportPopShow(intent)
    }

    /**
     * A visible unlock panel is closed with animation first; only when it is hidden does
     * navigation leave the screen.
     */
    private fun onNavigationClick(v: View) {
        if (unlockFragment.isVisible) {
            unlockFragment.hideWithAnim()
            return
        }
        back()
    }

    /**
     * Opening from the quick-set button is tagged "manual" for the report.
     */
    fun onManualPopClick(view: View) {
        showQuickSetZone()
        updateShowPopType("manual")
        viewModel.reportPopShow(intent)
    }

    /**
     * Same rule as the toolbar navigation: close the panel first, otherwise leave.
     */
    fun handleBackPress(callback: OnBackPressedCallback) {
        if (unlockFragment.isVisible) {
            unlockFragment.hideWithAnim()
            return
        }
        back()
    }

    // --- end Lambda callback handlers ---

    fun back(hasBack: Boolean = true) {
        if (unlockFragment.isVisible) {
            hidePreviewView()
            return
        }
        finishActivity()
    }

    private fun finishActivity(
    ) {
        // The exit ad is requested before finish is called.
        SuperThemeExitAd.showAd(this)
        finish()
    }

    /**
     * Acts only when an unlock click found no loaded ad and set hasWaitAd. If showAd returns
     * false, the type goes back to locked and a visible panel is refreshed. The waiting flag is
     * cleared in both cases, so later loads, such as those started in onResume, do not show an ad
     * unasked.
     */
    private fun onUnloadAdLoaded() {
        if (viewModel.hasWaitAd) {
            mTimeOutTask?.cancel()
            val flag = SuperThemeRewardAd.showAd(this)
            if (!flag) {
                onCoverLockedState()
                if (unlockFragment.isVisible) {
                    showQuickSetZone()
                }
            }
            viewModel.closeWaitUnlockAd()
        }
    }

    /**
     * Resets the per-type view model named by changeUnlockClick to locked; a null or unknown type
     * changes nothing. It runs on every unlock outcome, including success, where unlockResource
     * then overrides it.
     */
    internal fun onCoverLockedState() {
        when (viewModel.changeUnlockClick.value?.typeName) {
            ResType.KEYBOARD.typeName -> themeViewModel.setLockedState()
            ResType.WALLPAPER.typeName -> wallpaperViewModel.setLockedState()
            ResType.COOL_FONT.typeName -> zalleRioViewModel.setLockedState()
        }
    }

    /**
     * On failure it only refreshes a visible panel. On success it records whether the panel was
     * visible and its isShowUnlock value, unlocks, refreshes, and reports a new "active" show only
     * if the panel was hidden before or isShowUnlock changed. Example: panel visible with
     * isShowUnlock true both before and after, so nothing is reported.
     */
    private fun onUnlockEnd(success: Boolean) {
        onCoverLockedState()
        viewModel.closeWaitUnlockAd()
        if (!success) {
            if (unlockFragment.isVisible) {
                showQuickSetZone()
            }
            return
        }
        val isVisible = unlockFragment.isVisible
        val lastShowLock = unlockFragment.isShowUnlock()
        unlockResource()
        showQuickSetZone()
        val showLock = unlockFragment.isShowUnlock()
        if (isVisible && lastShowLock == showLock) {
            return
        }
        updateShowPopType("active")
        viewModel.reportPopShow(intent)
    }

    /**
     * Ignored unless a click is waiting for this ad; otherwise it reverts in the same way as a
     * failed show.
     */
    private fun onUnlockError() {
        if (viewModel.hasWaitAd) {
            onCoverLockedState()
            viewModel.closeWaitUnlockAd()
            if (unlockFragment.isVisible) {
                showQuickSetZone()
            }
        }
    }

    /**
     * Counts only RESULT_OK with data whose reward extra is true. Request 2 unlocks without
     * increasing the reward count; reportGalvedexReward still reports it as the timeout variant,
     * since only request 1 maps to "reward_video".
     */
    fun onGalvedexResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val success = data.getBooleanExtra("galvedex_reward_result", false)
                val request = data.getIntExtra("request", 0)
                // The message lambda builds the text only when the logger asks for it.
                Log.d(pageName) { formatRequestLog(request, success) }
                if (success) {
                    onUnlockEnd(true)
                    if (request != 2) {
                        GalvedexRewardManager.increaseReward()
                    }
                    reportGalvedexReward(request)
                }
            }
        }
    }

    private fun formatRequestLog(requestParam: Int, success: Boolean): String {
        return StringBuilder()
            .append("request code = ")
            .append(requestParam)
            .append(", isSuccess = ")
            .append(success)
            .toString()
    }

    /**
     * Unlocks and reports through the view model of the type that was clicked, then records the
     * unlock in the shared state list. A null type name unlocks and records nothing.
     */
    private fun unlockResource() {
        val typeName = viewModel.changeUnlockClick.value?.typeName
        when(typeName) {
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
        }
        typeName?.let {
            viewModel.markUnlockState(it)
        }
    }

    /**
     * Colours come from the application context; the pair is (selected, unselected) and is passed
     * to TabTextSelectedListener.
     */
    private fun createTabSelectPair(): Pair<Int, Int> {
        val context = ApplicationHelper.getInstance().context
        val selectColor =
            ContextCompat.getColor(context, R.color.white)
        val unselectedColor =
            ContextCompat.getColor(context, R.color.white)
        return Pair(selectColor, unselectedColor)
    }

    /**
     * Requests other than 1 are reported as "reward_video_timeout". The page name comes from the
     * intent's "page_name" extra, defaulting to empty.
     */
    private fun reportGalvedexReward(requestParam: Int) {
        val enterType = if (requestParam == 1) "reward_video" else "reward_video_timeout"
        val spec = TrackSpec().apply {
            putExtra("page_name", intent.getStringExtra("page_name") ?: "")
            putExtra("enter_type", enterType)
            putExtra("oid", SuperThemeRewardAd.oid)
        }
        GalvedexReport.reportGalvedexReward(this, spec)
    }

    /**
     * Does nothing once the activity is finishing or when no type is selected. If another type is
     * locked, the pager first moves to that type's page with isAutoChange set, and the selection
     * switches to it. Example: selected WALLPAPER, locked KEYBOARD at position 0 gives currentItem
     * 0 and KEYBOARD selected.
     */
    internal fun showQuickSetZone() {
        if (isFinishing) return
        val resType = viewModel.selectResType ?: return
        val showing = binding.flUnlockContent.visibility == View.VISIBLE
        val lockType = viewModel.lockedResType
        if (resType != lockType && lockType != null) {
            val pos = pagerAdapter.getPosByResType(lockType)
            if (binding.viewPager.currentItem != pos) {
                viewModel.isAutoChange = true
                binding.viewPager.currentItem = pos
            }
            viewModel.selectResType = lockType
        }
        binding.flUnlockContent.show()
        // The first call clears the container and adds the fragment; later calls only show it and
        // call onRefresh with true when the panel had been hidden. executePendingTransactions
        // makes the fragment attached before onRefresh runs. Exceptions are printed and swallowed.
        try {
            var needRefresh = false
            val transaction = supportFragmentManager.beginTransaction()
            if (unlockFragment.isAdded) {
                transaction.show(unlockFragment)
                needRefresh = true
            } else {
                binding.flUnlockContent.removeAllViews()
                transaction.add(R.id.flUnlockContent, unlockFragment)
                    .show(unlockFragment)
            }
            transaction.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
            if (needRefresh) {
                unlockFragment.onRefresh(!showing)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the fragment and then the container; nothing happens if the panel is not visible.
     */
    private fun hidePreviewView() {
        if (unlockFragment.isVisible) {
            try {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.hide(unlockFragment)
                transaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.flUnlockContent.gone()
        }
    }

    /**
     * Routes the base class's back hook through back with false.
     */
    override fun onBack() {
        back(false)
    }

    /**
     * All four view models get the same source, so reports made from any page carry the same show
     * type.
     */
    private fun updateShowPopType(source: String) {
        viewModel.showType = source
        themeViewModel.showType = source
        wallpaperViewModel.showType = source
        zalleRioViewModel.showType = source
    }

    /**
     * Does nothing unless the timeout is enabled, and replaces any running job. The wait is twice
     * getTimeout seconds; for example, 5 gives 10,000 ms. If a click is still waiting by then, the
     * fallback activity is launched; if no intent can be created, the state is reverted in the
     * same way as a load error.
     */
    private fun startTimeoutGalvedex() {
        if (GalvedexRewardManager.isTimeoutEnable) {
            if (mTimeOutTask?.isActive == true) mTimeOutTask?.cancel()
            mTimeOutTask = lifecycleScope.launch {
                val timeout = GalvedexRewardManager.getTimeout()
                delay(timeout * 2 * 1000L)
                if (viewModel.hasWaitAd) {
                    mTimeOutTask?.cancel()
                    val galvedexIntent = GalvedexReport.createGalvedexIntent(this@ThemePackDetailActivity1)
                    galvedexIntent?.let {
                        requestLauncher.launch(it)
                    } ?: run {
                        onCoverLockedState()
                        viewModel.closeWaitUnlockAd()
                        if (unlockFragment.isVisible) showQuickSetZone()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Pairs with the addAdListener in initViews, so the reward ad stops calling back into this
        // instance.
        SuperThemeRewardAd.removeAdListener(adListener)
        super.onDestroy()
    }

    /**
     * Loads run on every resume, including the reward ad whose isLoaded check decides the path in
     * onUnlockClick.
     */
    override fun onResume() {
        super.onResume()
        SuperTryoutBannerAd.loadAd(this)
        SuperThemeTryoutExitAd.loadAd(this)
        SuperThemeTryoutEnterAd.loadAd(this)
        SuperThemeExitAd.loadAd(this)
        SuperThemeRewardAd.loadAd(this)
        SuperThemeDetailPopAd.loadAd(this)
    }

    /**
     * newIntent stores the source and the item under KEY_ITEM, which initViews reads back. open
     * also attaches a TrackSpec whose page name is the same source.
     */
    companion object {
        private const val KEY_ITEM = "item"

        fun newIntent(context: Context, item: ThemePackItem, source: String = ""): Intent {
            return Intent(context, ThemePackDetailActivity1::class.java).apply {
                addSource(source)
                putExtra(KEY_ITEM, item)
            }
        }

        fun open(context: Context, item: ThemePackItem, source: String = "") {
            val intent = newIntent(context, item, source)
            intent.addTrackSpec(
                TrackSpec().apply {
                    pageName = source
                }
            )
            context.startActivityCompat(intent)
        }
    }
}

/*
 * Hosts the theme-customizing screen: a ViewPager2 of resource tabs linked to a TabLayout, a
 * preview button that hides on scroll, and an overlay container holding one PreviewFragment. Tab
 * pages report each pick through the listener callbacks, which forward it to CreateThemeViewModel,
 * and saving builds the result from that view model plus trackSpec before opening the complete
 * screen. All back paths funnel into back(), which first closes an open preview, then asks for
 * confirmation if resources changed, and otherwise finishes. A local broadcast receiver registered
 * in initViews and unregistered in onDestroy lets other screens close this one.
 */
package com.quaberia.diy.theme.create

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import base.BindingActivity
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayoutMediator
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.ai.DiyAiHelper
import com.quaberia.diy.theme.ai.dialog.AiUnlockAgainDialogFragment
import com.quaberia.diy.theme.complete.DiyThemeCompleteActivity
import com.quaberia.diy.theme.preview.PreviewFragment
import com.quaberia.diy.theme.receiver.DiyFinishReceiver
import com.quaberia.diy.theme.res.OnDiyResChangedListener
import com.quaberia.diy.theme.res.bg.BackgroundViewModel
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.bralerix.ext.getApplicationFactory
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.ai.DiyAiStyleNativeAd
import com.bralerix.plugin.ad.ai.DiyAiUnlockNativeAd
import com.bralerix.plugin.ad.ai.DiyAiUnlockRewardAd
import com.bralerix.plugin.ad.diy.DiyPreviewNativeAd
import com.bralerix.plugin.ad.diy.DiySaveNativeAd
import com.bralerix.plugin.ad.diy.DiySaveRewardAd
import com.bralerix.plugin.ad.diy.DiyThemeCreateEnterId
import com.bralerix.plugin.ad.diy.DiyThemeCreateExitId
import com.bralerix.plugin.ad.diy.DiyTortaRenBannerAd
import com.bralerix.plugin.ad.diy.DiyThemeDetailEnterAd
import com.bralerix.plugin.databinding.ActivityCreateThemeBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.addTrackSpec
import com.bralerix.plugin.track.copyTo
import com.bralerix.plugin.track.getTrackSpecOrCreate
import com.bralerix.ui.dialog.GeneralDialogFragment
import com.bralerix.utils.StatusBarUtil
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.EventObserver
import com.tallatro.util.onSingleClick

class CreateThemeActivity : BindingActivity<ActivityCreateThemeBinding>(), OnDiyResChangedListener,
    OnThemePreviewBackListener {
    companion object {
        private const val TAG = "CreateThemeActivity"

        //当前主题展示在背景Tab的第一位。
        const val USER_CURRENT_THEME = "user_current_theme"

        /**
         * JvmOverloads gives Java callers a two-argument overload with userCurrentTheme false.
         * DiyAiHelper.onReset runs here, before the screen starts, and again in onDestroy; the
         * boolean extra is read by initTabView.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context,
            trackSpec: TrackSpec,
            userCurrentTheme: Boolean = false
        ): Intent {
            DiyAiHelper.onReset()
            return Intent(context, CreateThemeActivity::class.java).apply {
                addTrackSpec(trackSpec)
                putExtra(USER_CURRENT_THEME, userCurrentTheme)
            }
        }
    }

    /**
     * Both view models are obtained through the application-level factory from
     * getApplicationFactory.
     */
    private val viewModel: CreateThemeViewModel by viewModels(factoryProducer = {
        getApplicationFactory()
    })

    private val bgViewModel: BackgroundViewModel by viewModels(factoryProducer = {
        getApplicationFactory()
    })

    private lateinit var pageAdapter: DiyTabFragmentPageAdapter

    private var tabConfiguration: DiyThemeTabConfiguration? = null
    /**
     * Created with the activity; it is added to flPreviewContent on the first preview and
     * afterwards only shown or hidden, never removed.
     */
    private val previewFragment: PreviewFragment = PreviewFragment.newInstance()
    /**
     * Paired with the intent's spec through copyTo in initViews; its title and key feed the
     * current-theme item and it is passed into the saved result.
     */
    private val trackSpec = TrackSpec()
    /**
     * One behavior instance is kept as a field so onViewPageSelected can check isScrolledDown and
     * slide fbPreview back up on a tab change.
     */
    private val autoHideBehavior = HideBottomViewOnScrollBehavior<FloatingActionButton>()


    private val onPageCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onViewPageSelected(position)
        }
    }

    /**
     * close does nothing once the activity is already finishing, so repeated broadcasts cause at
     * most one finish call.
     */
    private val finishReceiver = object : DiyFinishReceiver() {
        override fun close() {
            if (isFinishing) {
                return
            }
            finish()
        }
    }

    override fun initStatusBar() {
        StatusBarUtil.setNavigationMainStatusBar(this)
    }

    override fun initViews() {
        super.initViews()
        val spec = intent.getTrackSpecOrCreate()
        trackSpec.copyTo(spec)

        //插屏入口广告
        DiyThemeCreateEnterId.showAd(this@CreateThemeActivity)
        // The reporter is reset before trackSpec is copied into it, so reports in this session
        // carry this screen's spec.
        DiyThemeReporter.reset()
        DiyThemeReporter.copyToTrack(trackSpec)
        initTabView()
        LocalBroadcastManager.getInstance(this).registerReceiver(
            finishReceiver,
            finishReceiver.intentFilter
        )
    }

    /**
     * Any upward scroll reported by a tab closes the preview overlay if it is visible; realBinding
     * is nullable, so nothing happens when no binding exists.
     */
    override fun onScrollingUp(dy: Int) {

        if (BuildConfig.DEV) {
            Log.i(TAG, "onScrollingUp: dy: $dy")
        }

        realBinding?.run {
            if (flPreviewContent?.visibility == View.VISIBLE) {
                hidePreviewView()
            }
        }
    }

    override fun onStopScroll() {
    }

    /**
     * Order matters: an open preview is closed first and nothing else happens; only with the
     * preview hidden is the unsaved-change dialog or a direct finish considered. hasBack false
     * (from onBack) skips reportBackClick. In the dialog, the negative button exits and the
     * positive button stays.
     */
    fun back(hasBack: Boolean = true) {
        if (previewFragment.isVisible()) {
            hidePreviewView()
        } else {
            if (viewModel.isChangedResource()) {
                GeneralDialogFragment.content(getString(R.string.diy_exit_create_theme_text))
                    .negative(getString(R.string.diy_exit_create_theme_negative))
                    .negativeClickListener(this::onExitDialogConfirmed)
                    .positive(getString(R.string.diy_exit_create_theme_positive))
                    .positiveColor(R.color.diy_permission_positive_color).positiveClickListener {
                        onStayClick()
                    }
                    .build()
                    .showAllowingStateLoss(supportFragmentManager, "ExitDialog")
            } else {
                if (hasBack) {
                    DiyThemeReporter.reportBackClick()
                }
                finishActivity()
            }
        }
    }

    override fun onBack() {
        back(false)
    }

    private fun onExitDialogConfirmed(): Boolean {
        DiyThemeReporter.reportExitClick()
        finishActivity()
        return true
    }

    private fun onStayClick(): Boolean {
        DiyThemeReporter.reportStayClick()
        return true
    }

    private fun initTabView() {
        val pageAdapter = DiyTabFragmentPageAdapter(this, this).also {
            this.pageAdapter = it
        }
        // The current theme is added to the background tab only when both title and key are
        // non-empty; for a title "Blue" the item title becomes "kbtheme_Blue" with the key
        // unchanged.
        val userCurrentTheme = intent.getBooleanExtra(USER_CURRENT_THEME, false)
        if (userCurrentTheme) {
            val titleLength = trackSpec.title.length
            val keyLength = trackSpec.key.length
            if (titleLength > 0 && keyLength > 0) {
                val title = "kbtheme_${trackSpec.title}"
                val key = trackSpec.key
                pageAdapter.bgCurrentThemeItem =
                    BackgroundCurrentThemeItem(title, key)
                
            }
        }
        binding.run {
            viewPager.adapter = pageAdapter
            viewPager.registerOnPageChangeCallback(onPageCallBack)
            // Keeps one page on each side of the current one alive.
            viewPager.offscreenPageLimit = 1
            tabConfiguration = DiyThemeTabConfiguration(this@CreateThemeActivity, tabLayout).also {
                TabLayoutMediator(tabLayout, viewPager, it).attach()
            }
            // The cast assumes fbPreview is a direct child of a CoordinatorLayout; reassigning
            // layoutParams is what makes the new behavior take effect.
            fbPreview.let { view ->
                (view.layoutParams as CoordinatorLayout.LayoutParams)
                    .also { layoutParams ->
                        layoutParams.behavior = autoHideBehavior
                    }.also {
                        view.layoutParams = it
                    }
            }
        }
    }

    /**
     * Called from initObservers, so the click handlers exist only after observers are set up.
     */
    private fun initViewListeners() {
        binding.run {
            ivBack.setOnClickListener { back() }
            tvSave.onSingleClick {
                onSaveTheme()
            }
            fbPreview.onSingleClick {
                onPreviewTheme()
            }
        }
    }

    /**
     * The exit interstitial is requested and the activity finishes right away;
     * DiyThemeCreateExitId is preloaded in onResume.
     */
    private fun finishActivity() {
        DiyThemeCreateExitId.showAd(this)
        finish()
    }

    fun showPreviewIfRequested(show: Boolean) {
        if (show) onPreviewTheme()
    }

    /**
     * Hiding instead of removing keeps the fragment and its state; if the transaction throws, the
     * container is still set gone.
     */
    private fun hidePreviewView() {
        if (previewFragment.isVisible()) {
            try {
                supportFragmentManager.beginTransaction().let {
                    it.hide(previewFragment)
                    it.commitAllowingStateLoss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.flPreviewContent.gone()
        }
    }

    /**
     * The first call adds the fragment; later calls only show it and then call onRefresh.
     * executePendingTransactions runs the commit at once, so onRefresh is called on a fragment
     * that is already shown. Skipped entirely while finishing.
     */
    fun onPreviewTheme() {
        if (!isFinishing) {
            binding.flPreviewContent.show()
            try {
                var havaAdd = false
                supportFragmentManager.beginTransaction().let {
                    if (previewFragment.isAdded) {
                        havaAdd = true
                        it.show(previewFragment)
                    } else {
                        it.add(R.id.flPreviewContent, previewFragment).show(previewFragment)
                    }
                    it.commitAllowingStateLoss()
                }
                supportFragmentManager.executePendingTransactions()
                if (havaAdd) {
                    previewFragment.onRefresh()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The result is taken from the view model's current selections at click time, before the save
     * click is reported.
     */
    fun onSaveTheme() {
        startActivityCompat(
            this,
            DiyThemeCompleteActivity.newIntent(this, viewModel.getCustomThemeResult(trackSpec))
        )
        DiyThemeReporter.reportSaveClick()
    }

    /**
     * resType is set first so the page-show report at the end uses the newly selected tab's type.
     * The preview is refreshed only when its container is shown and the fragment has been added.
     */
    private fun onViewPageSelected(position: Int) {
        viewModel.resType = pageAdapter.getDiyResType(position)
        tabConfiguration?.onPageSelected(binding.tabLayout, position)
        if (autoHideBehavior.isScrolledDown) {
            autoHideBehavior.slideUp(binding.fbPreview)
        }
        if (binding.flPreviewContent.isShown && previewFragment.isAdded) {
            previewFragment.onRefresh()
        }
        DiyThemeReporter.reportDiyThemePageShow(viewModel.resType)
    }

    override fun getViewBinding(): ActivityCreateThemeBinding {
        return ActivityCreateThemeBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Each selection callback only forwards the item to the view model; all except the background
     * callback accept null.
     */
    override fun onSelectBgItem(item: DiyBgSelectItem) {
        viewModel.setBgImageUri(item)
    }

    override fun onSelectButtonItem(item: DiyButtonItem?) {
        viewModel.setButtonItem(item)
    }

    override fun onSelectFontItem(item: DiyFontInfoItem?) {
        viewModel.setFontInfoItem(item)
    }

    override fun onSelectSoundItem(item: DiySoundItem?) {
        viewModel.setSoundItem(item)
    }

    override fun onSelectButtonEffectItem(item: ButtonEffectItem?) {
        viewModel.setButtonEffectItem(item)
    }

    /**
     * The dialog opens only when DiyAiHelper.generateItem currently holds a value.
     */
    override fun onShowAiStyleDialog() {
        DiyAiHelper.generateItem.value?.let {
            AiUnlockAgainDialogFragment.newInstance(it)
                .showAllowingStateLoss(supportFragmentManager, "aiAgain")
        }
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.run {
            showPreviewEvent.observe(
                this@CreateThemeActivity,
                EventObserver(this@CreateThemeActivity::showPreviewIfRequested)
            )
        }
        // An AI apply event jumps to the first tab and a next event to the second.
        DiyAiHelper.apply.observe(this) {
            realBinding?.viewPager?.setCurrentItem(0)
        }
        DiyAiHelper.next.observe(this) {
            realBinding?.viewPager?.setCurrentItem(1)
        }
        initViewListeners()

        // Tied to this activity's lifecycle; system back goes to back() with hasBack true, so
        // reportBackClick fires on a direct finish.
        onBackPressedDispatcher.addCallback(this, onBackPressed = ::onBackPressedDispatched)
    }


    fun onBackPressedDispatched(callback: OnBackPressedCallback) {
        back()
    }

    /**
     * LocalBroadcastManager.getInstance returns the same app-wide manager for any context, so this
     * removes the receiver registered in initViews.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        DiyAiHelper.onReset()
        super.onDestroy()
    }

    /**
     * On every resume the banner is shown in adContainer and then reloaded, and the other ads are
     * preloaded, including the exit interstitial used by finishActivity.
     */
    override fun onResume() {
        super.onResume()
        DiyTortaRenBannerAd.run {
            show(binding.adContainer, this@CreateThemeActivity)
            loadAd(this@CreateThemeActivity)
        }
        DiyPreviewNativeAd.loadAd(this)
        DiySaveNativeAd.loadAd(this)
        DiySaveRewardAd.loadAd(this)
        DiyThemeCreateEnterId.loadAd(this)
        DiyThemeCreateExitId.loadAd(this)
        DiyThemeDetailEnterAd.loadAd(this)
        DiyAiUnlockNativeAd.loadAd(this)
        DiyAiUnlockRewardAd.loadAd(this)
        DiyAiStyleNativeAd.loadAd(this)
    }
}

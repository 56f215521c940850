/*
 * Shows a preview of a user-built keyboard theme, lets the user unlock it with a rewarded ad or a
 * reward-page result, and then applies it. The ViewModel is built from the launching intent and
 * exposes LiveData for the save status and for each style value. bindObserves routes each value to
 * an apply method that paints the views held by mPreviewHolder, so initState must run first.
 * Clicks go through onClick, and unlock requests go through tryUnLockTheme, which shows a loaded
 * reward ad or starts loading one and may launch a timeout page. An unlock arrives from
 * adListener.onRewardEarned or onRequestResult, and both call viewModel.unlockSuccess.
 */
package com.bralerix.tortaren

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BindingActivity
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.common.util.launchCompat
import com.kk.adpack.ext.util.RewardAdListener
import com.bralerix.application.ApplicationHelper
import com.bralerix.manager.SetupManager
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.diy.DiyThemeDetailEnterAd
import com.bralerix.plugin.ad.diy.DiyThemeDetailExitAd
import com.bralerix.plugin.ad.diy.DiyThemeDetailNativeAd
import com.bralerix.plugin.ad.diy.DiyThemeRewardAd
import com.bralerix.plugin.ad.diy.DiyThemeTryoutEnterAd
import com.bralerix.plugin.ad.font.ZalleRioTryoutBannerAd
import com.bralerix.plugin.databinding.ActivityDiyThemeSaveBinding
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.imeExtra
import com.bralerix.plugin.utils.Log
import com.bralerix.tortaren.adapter.holder.PreviewViewHolder
import com.bralerix.tortaren.viewmodel.DiyThemeSaveStatus
import com.bralerix.tortaren.viewmodel.DiyThemeSaveViewModel
import com.bralerix.tortaren.viewmodel.DiyThemeSaveViewModelFactory
import com.bralerix.ui.dialog.setup.diySetUpBundle
import com.bralerix.ui.entry.galvedex.GalvedexReport
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.utils.StatusBarUtil
import com.bralerix.utils.app.CommonUtils
import com.bralerix.widget.gone
import com.bralerix.widget.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Diy Theme 保存的相关界面
 */
class DiyThemeSaveActivity : BindingActivity<ActivityDiyThemeSaveBinding>(), View.OnClickListener,
    PreviewViewHolder.ChildViewSeekBarListener {

    companion object {
        /**
         * The theme is stored under "key_theme", and DiyThemeSaveViewModelFactory later receives
         * this whole intent, so the extra travels with it.
         */
        fun newIntent(context: Context, customTheme: CustomTheme2): Intent {
            return Intent(context, DiyThemeSaveActivity::class.java).apply {
                putExtra("key_theme", customTheme)
            }
        }
    }

    /**
     * Assigned only in initState; every apply method and the unlock lambda use it, so any use
     * before initState throws UninitializedPropertyAccessException.
     */
    private lateinit var mPreviewHolder: PreviewViewHolder
    /**
     * Holds the running timeout-page job: startTimeoutGalvedex will not start a second one while
     * it is active, and adListener cancels it once a requested ad loads.
     */
    private var mTimeOutTask: Job? = null

    /**
     * Built lazily on first access, with the factory receiving the launching intent.
     */
    private val viewModel by viewModels<DiyThemeSaveViewModel> { DiyThemeSaveViewModelFactory(intent) }
    override fun getPageName() = "DiyThemeSaveActivity"

    /**
     * Registered as a property initializer so that registration happens before the activity
     * reaches STARTED, as the Activity Result API requires.
     */
    private val openSetupKeyboardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onSetupKeyboardResult)

    /**
     * Applies the theme only when setup returned RESULT_OK and SetupManager.checkInputMethod now
     * returns false, the same condition under which onClick applies the theme directly.
     */
    fun onSetupKeyboardResult(res: ActivityResult) {
            if (res.resultCode == Activity.RESULT_OK && !SetupManager.checkInputMethod(this)) {
                viewModel.applyCustomTheme()
            }
        }

    val requestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onRequestResult)

    /**
     * The unlock result arrives here through requestLauncher; results other than RESULT_OK and a
     * null data intent are ignored.
     */
    fun onRequestResult(res: ActivityResult) {
            if (res.resultCode == Activity.RESULT_OK) {
                res.data?.let {
                    val result = it.getBooleanExtra("galvedex_reward_result", false)
                    // A missing "request" extra reads as 0, which reportGalvedexReward tags as
                    // "reward_video_timeout", the same as 2; only 1 gives "reward_video".
                    val request = it.getIntExtra("request", 0)
                    Log.d(getPageName()) { "request code = $request, isSuccess = $result" }

                    // A missing "galvedex_reward_result" extra counts as failure, so no unlock and
                    // no report.
                    if (result) {
                        viewModel.unlockSuccess()
                        // 超时页面的奖励不计入奖励次数
                        if (request != 2) {
                            GalvedexRewardManager.increaseReward()
                        }
                        // For example, request 2 unlocks the theme and is reported, but it does
                        // not raise the reward count.
                        reportGalvedexReward(request)
                    }
                }
            }
        }

    override fun initStatusBar() {
        StatusBarUtil.setNavigationMainStatusBar(this)
    }

    /**
     * 初始化状态，例如点击事件与按键边距等，只做一次
     */
    private fun initState() {
        // All five views share onClick, which dispatches on the view id.
        binding.ivDiyThemeSaveClose.setOnClickListener(this)
        binding.bgAdView.setOnClickListener(this)
        binding.tvAdUnlock.setOnClickListener(this)
        binding.tvDiyThemeSaveApply.setOnClickListener(this)
        binding.themePreviewLayout.setOnClickListener(this)

        // This activity is passed as the seekbar listener, and the lambda lets the preview itself
        // trigger tryUnLockTheme.
        mPreviewHolder = PreviewViewHolder(
            binding.themePreview.root,
            binding.fabKeyboardPreviewSwitch,
            this
        ) { tryUnLockTheme() }

        // The five editing sub-holders are hidden, and the matching seekbar callbacks at the end
        // of this class do nothing.
        mPreviewHolder.blurSeekbarViewHolder.hide()
        mPreviewHolder.opacitySeekBarViewHolder.hide()
        mPreviewHolder.textColorSeekBarViewHolder.hide()
        mPreviewHolder.buttonEffectPreviewHolder.hide()
        mPreviewHolder.soundPreviewHolder.hide()

        // keyMargin is in pixels; regular keys, function keys and the space key get it on both
        // sides, while edge keys get twice it on their outer side only. For example, with a 3px
        // margin, a left-column key gets leftMargin 6. Views without MarginLayoutParams are
        // reassigned unchanged, and reassigning the params is what requests a new layout.
        val keyMargin = resources.getDimensionPixelSize(com.bralerix.plugin.R.dimen.custom_keyboard_key_margin)
        mPreviewHolder.keys.forEach { key ->
            val layoutParams = key.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = keyMargin
                layoutParams.rightMargin = keyMargin
            }
            key.layoutParams = layoutParams
        }
        // Function-key backgrounds start out transparent until applyFunctionKeyColor or
        // applyFunctionKeyDrawable sets them.
        mPreviewHolder.functionKeys.forEach { key ->
            key.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = key.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = keyMargin
                layoutParams.rightMargin = keyMargin
            }
            key.layoutParams = layoutParams
        }
        mPreviewHolder.space.apply {
            val layoutParams = this.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = keyMargin
                layoutParams.rightMargin = keyMargin
            }
            this.layoutParams = layoutParams
        }
        mPreviewHolder.leftKeys.forEach { key ->
            key.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = key.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = 2 * keyMargin
            }
            key.layoutParams = layoutParams
        }

        mPreviewHolder.rightKeys.forEach { key ->
            key.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = key.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.rightMargin = 2 * keyMargin
            }
            key.layoutParams = layoutParams
        }

        mPreviewHolder.bottomKeys.forEach { key ->
            key.setBackgroundColor(Color.TRANSPARENT)
            val layoutParams = key.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.bottomMargin = 2 * keyMargin
            }
            key.layoutParams = layoutParams
        }
    }

    private fun bindObserves() {
        // Only a true value shows the toast, and it uses the application context rather than this
        // activity.
        viewModel.dataError.observe(this) {
            if (it) {
                Toast.makeText(
                    ApplicationHelper.getInstance().context,
                    R.string.connection_error_network,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        viewModel.diyThemeSaveStatus.observe(this) {
            setDiyThemeStatusView(it)
        }

        // Each style LiveData feeds one apply method by reference; the values themselves are
        // produced by the ViewModel.
        viewModel.backgroundDrawable.observe(this, ::applyBackgroundDrawable)

        viewModel.textColor.observe(this, ::applyTextColor)

        viewModel.labelColor.observe(this, ::applyLabelColor)

        viewModel.textTypeface.observe(this, ::applyTextTypeface)

        viewModel.keyBgColor.observe(this, ::applyKeyColor)

        viewModel.keyBgDrawable.observe(this, ::applyKeyDrawable)

        viewModel.functionKeyBgColor.observe(this, ::applyFunctionKeyColor)

        viewModel.functionKeyBgDrawable.observe(this, ::applyFunctionKeyDrawable)

        viewModel.dividerColor.observe(this, ::applyDividerColor)
        viewModel.spaceBgDrawable.observe(this, ::applySpaceDrawable)

        viewModel.exitContent.observe(this) { success ->
            exitContent(success)
        }
        // Runs in lifecycleScope, so the fetch is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            RewardConfigHelper.fetchRewardConfig(RewardConfigHelper.FROM_DIY_THEME_SAVE)
        }
    }

    /**
     * Only a BitmapDrawable is used, because the holder takes a bitmap; any other drawable type,
     * or null, leaves the previous background.
     */
    fun applyBackgroundDrawable(drawable: Drawable?) {
            if (drawable is BitmapDrawable) {
                mPreviewHolder.setBackground(drawable.bitmap)
            }
    }

    /**
     * 0 is treated as unset; since 0 is also Color.TRANSPARENT, a fully transparent text colour is
     * never applied.
     */
    fun applyTextColor(color: Int) {
            if (color != 0) {
                mPreviewHolder.textViews.forEach { textView -> textView.setTextColor(color) }
                mPreviewHolder.textFunctionKeys.forEach { textView -> textView.setTextColor(color) }
                mPreviewHolder.iconFunctionKeys.forEach { imageView ->
                    imageView.setColorFilter(color)
                }
            }
    }

    fun applyLabelColor(color: Int) {
            if (color != 0) {
                mPreviewHolder.labels.forEach { textView -> textView.setTextColor(color) }
                mPreviewHolder.space.setTextColor(color)
            }
    }

    /**
     * A null typeface keeps the current one, and only textViews change; function-key text keeps
     * its typeface.
     */
    fun applyTextTypeface(typeface: Typeface?) {
            if (typeface != null) {
                mPreviewHolder.textViews.forEach { textView ->
                    textView.typeface = typeface
                }
            }
    }

    /**
     * Applied with no zero check, so 0 makes the keys transparent; a later non-null keyBgDrawable
     * replaces this colour, and a later colour replaces the drawable.
     */
    fun applyKeyColor(color: Int) {
            mPreviewHolder.keys.forEach { key -> key.setBackgroundColor(color) }
    }

    fun applyKeyDrawable(drawable: Drawable?) {
            if (drawable != null) {
                mPreviewHolder.keys.forEach { view -> view.background = drawable }
            }
    }

    fun applyFunctionKeyColor(color: Int) {
            mPreviewHolder.functionKeys.forEach { key -> key.setBackgroundColor(color) }
    }

    fun applyFunctionKeyDrawable(drawable: Drawable?) {
            if (drawable != null) {
                mPreviewHolder.functionKeys.forEach { view -> view.background = drawable }
            }
    }

    /**
     * A non-zero colour shows the dividers and the bottom bar. A zero colour makes the dividers
     * INVISIBLE, which keeps their space, and turns the bottom bar transparent without changing
     * its visibility.
     */
    fun applyDividerColor(color: Int) {
            if (color != 0) {
                mPreviewHolder.dividers.forEach { divider ->
                    divider.setBackgroundColor(color)
                    divider.visibility = View.VISIBLE
                }
                mPreviewHolder.bottom.setBackgroundColor(color)
                mPreviewHolder.bottom.visibility = View.VISIBLE
            } else {
                mPreviewHolder.dividers.forEach { divider -> divider.visibility = View.INVISIBLE }
                mPreviewHolder.bottom.setBackgroundColor(Color.TRANSPARENT)
            }
    }

    fun applySpaceDrawable(drawable: Drawable?) {
            drawable?.let {
                mPreviewHolder.space.background = drawable
            }
    }

    /**
     * APPLY shows only the apply button, and any other status, PURCHASE included, shows the ad
     * unlock views; the loading indicator is hidden either way.
     */
    fun setDiyThemeStatusView(status: DiyThemeSaveStatus) {
        when (status) {
            DiyThemeSaveStatus.APPLY -> {
                binding.tvDiyThemeSaveApply.show()

                binding.bgAdView.gone()
                binding.tvAdUnlock.gone()
                binding.loadingIV.gone()
            }

            else -> {
                binding.tvDiyThemeSaveApply.gone()

                binding.loadingIV.gone()
                binding.bgAdView.show()
                binding.tvAdUnlock.show()
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_diy_theme_save_close -> {
                finishActivity()
            }

            // All three unlock entry points do nothing unless the status is PURCHASE;
            // tryUnLockTheme checks this.
            R.id.bgAdView,
            R.id.tvAdUnlock,
            -> {
                tryUnLockTheme()
            }

            R.id.tv_diy_theme_save_apply -> {
                // When checkInputMethod returns true, the setup screen runs first and
                // onSetupKeyboardResult applies the theme; in that path, no apply_click event is
                // tracked.
                if (SetupManager.checkInputMethod(this)) {
                    val intent = SetupKeyboardActivity.newIntent(
                        this,
                        diySetUpBundle
                    )
                    openSetupKeyboardLauncher.launchCompat(intent)
                } else {
                    viewModel.applyCustomTheme()
                    trackApplyClick()
                }
            }

            R.id.theme_preview_layout -> {
                tryUnLockTheme()
            }
        }
    }

    override fun getViewBinding(): ActivityDiyThemeSaveBinding =
        ActivityDiyThemeSaveBinding.inflate(layoutInflater)

    /**
     * initState must come before bindObserves because observers may deliver values that are
     * painted onto mPreviewHolder. adListener is registered before the first loadAd and removed in
     * onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initState()
        bindObserves()
        DiyThemeDetailNativeAd.show(binding.adContainer, this@DiyThemeSaveActivity)
        // 触发Enter AD 的loading和show
        DiyThemeDetailEnterAd.showAd(this)
        DiyThemeRewardAd.addAdListener(adListener)
        DiyThemeRewardAd.loadAd(this@DiyThemeSaveActivity)
        trackShow()

        // This callback routes back presses to finishActivity.
        onBackPressedDispatcher.addCallback(this) {
            finishActivity()
        }
    }

    /**
     * Both branches end with DiyThemeDetailExitAd.showAd and finish; the saved case simply goes
     * through exitContent(false).
     */
    fun finishActivity() {
        if (viewModel.hasSaved()) {
            exitContent(false)
        } else {
            DiyThemeDetailExitAd.showAd(this)
            finish()
        }
    }

    /**
     * requestToShow is true only while the user is waiting for an ad they asked for. When that ad
     * loads, the timeout job is cancelled and the CTA views are refreshed, but the ad is not shown
     * until the user taps again.
     */
    internal val adListener = object : RewardAdListener() {
        override var requestToShow = false
        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            if (requestToShow) {
                mTimeOutTask?.cancel()
                updateCtaState()
                requestToShow = false
            }
        }

        // Unlocks through the same ViewModel call as onRequestResult, so either reward path leads
        // to the same status change.
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            viewModel.unlockSuccess()
        }
    }

    override fun onDestroy() {
        // Removed before super so this listener, which touches binding and viewModel, stops
        // receiving reward ad events from this point on.
        DiyThemeRewardAd.removeAdListener(adListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Ads are loaded again on every resume, not only on first creation.
        DiyThemeDetailExitAd.loadAd(this)
        DiyThemeTryoutEnterAd.loadAd(this)
        ZalleRioTryoutBannerAd.loadAd(this)
    }

    /**
     * Called from the exitContent observer and from finishActivity. On success, a null theme is
     * checked with empty name and key strings; if checkKeyboardSetting returns false the activity
     * just finishes, and otherwise the tryout screen opens first.
     */
    fun exitContent(success: Boolean) {
        if (success) {
            val customTheme = viewModel.getCurrentTheme()
            val customThemeStatus = CommonUtils.checkKeyboardSetting(
                this,
                "diy",
                customTheme?.name ?: "",
                customTheme?.key ?: ""
            )
            if (!customThemeStatus) {
                finish()
                return
            }
            val intent = TryoutKeyboardActivity.newKeyboardThemeIntent(
                this,
                "diy",
                customTheme
            )
            startActivity(intent)
            finish()
        } else {
            DiyThemeDetailExitAd.showAd(this)
            finish()
        }
    }

    /**
     * All three tracking helpers send their events under "diy_finish_page", with the same IME
     * extras.
     */
    private fun trackApplyClick() {
        val extra = imeExtra(App.getContext())
        MultiReporter.customEvent("diy_finish_page", "apply_click", extra)
    }

    private fun trackShow() {
        val extra = imeExtra(App.getContext())
        MultiReporter.customEvent("diy_finish_page", "show", extra)
    }

    private fun trackUnlock() {
        val extra = imeExtra(App.getContext())
        MultiReporter.customEvent("diy_finish_page", "unlock_click", extra)
    }


    /**
     * The four ChildViewSeekBarListener callbacks are empty, because the matching editing controls
     * are hidden in initState.
     */
    override fun onBlurChanged(blur: Float, count: Boolean) {

    }

    override fun onTextColorChanged(color: Int) {

    }

    override fun onOpacityChanged(opacity: Int) {

    }

    override fun onPreviewClosed() {

    }

    private fun tryUnLockTheme() {
        // A null status also returns here, so nothing happens before the ViewModel posts a status.
        if (viewModel.diyThemeSaveStatus.value != DiyThemeSaveStatus.PURCHASE) {
            return
        }
        // If the ad is ready, it is shown and requestToShow is cleared. Otherwise, loading starts,
        // the CTA switches to its loading state, and adListener shows nothing by itself when the
        // load finishes.
        val rewardAd = DiyThemeRewardAd
        if (rewardAd.isLoaded()) {
            adListener.requestToShow = false
            rewardAd.showAd(this)
        } else {
            adListener.requestToShow = true
            rewardAd.loadAd(this)
            updateCtaState()
            // Starts the timeout page only when GalvedexRewardManager allows it, and never runs two
            // at once; the job is cancelled once the ad loads.
            startTimeoutGalvedex()
        }
        trackUnlock()
    }


    private fun startTimeoutGalvedex() {
        if (GalvedexRewardManager.isTimeoutEnable()) {
            if (mTimeOutTask?.isActive == true) {
                return
            }
            // The job lives in lifecycleScope, so it is cancelled when the activity is destroyed
            // as well as when the ad loads.
            mTimeOutTask = lifecycleScope.launch {
                RewardTimeoutPageHelper.timeoutPage(
                    this@DiyThemeSaveActivity,
                    Use.TRYOUT_THEME_CTA_TIMEOUT
                )
            }
        }
    }

    /**
     * Only request 1 counts as a direct rewarded video; any other value is reported as the timeout
     * path, along with the reward ad's current oid.
     */
    private fun reportGalvedexReward(requestParam: Int) {
        val enterType = if (requestParam == 1) {
            "reward_video"
        } else {
            "reward_video_timeout"
        }
        val trackSpec = TrackSpec()
        trackSpec.putExtra("page_name", "diy_finish_page")
        trackSpec.putExtra("enter_type", enterType)
        trackSpec.putExtra("oid", DiyThemeRewardAd.oid)
        GalvedexReport.reportGalvedexReward(this@DiyThemeSaveActivity, trackSpec)
    }

    /**
     * Skipped while finishing so that a late onAdLoaded does not change views on a closing screen.
     * While the ad is loading, the unlock text is hidden and the spinner is shown over bgAdView.
     */
    private fun updateCtaState() {
        if (isFinishing) {
            return
        }
        if (DiyThemeRewardAd.isLoading()) {
            binding.tvAdUnlock.gone()
            binding.bgAdView.show()
            binding.loadingIV.show()
        } else {
            hideAdLoading()
        }
    }

    /**
     * Restores the idle unlock views: the spinner is hidden, and the background and unlock text
     * are shown.
     */
    internal fun hideAdLoading() {
        binding.loadingIV.gone()
        binding.bgAdView.show()
        binding.tvAdUnlock.show()
    }

}

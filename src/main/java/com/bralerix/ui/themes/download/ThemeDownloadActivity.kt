/*
 * Shows a theme pack's download progress and, once the download is done, offers to apply the theme
 * on a tryout keyboard screen. Download updates arrive as local broadcasts, and the receiver
 * passes them to the view model. The view model's status, progress, failure and start values then
 * decide which views are shown. The receiver is registered in initObservers and unregistered in
 * onDestroy, which also cancels the repeating timer that replays a light sweep over the apply
 * button. An app bar offset listener fades the status strip toward the collapsed color while the
 * header scrolls.
 */
package com.bralerix.ui.themes.download

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import base.BindingActivity

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.gyf.immersionbar.ImmersionBar
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.kk.adpack.ext.util.AdCoverManager
import com.kk.adpack.util.hasFinishing
import com.bralerix.ext.addSource
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.keyboard.KeyboardThemeDownloadBannerAd
import com.bralerix.plugin.ad.keyboard.KeyboardThemeDownloadNativeAd
import com.bralerix.plugin.databinding.ActivityThemeDownloadBinding
import com.bralerix.ui.themes.detail.ThemeDetail
import com.bralerix.ui.themes.detail.ThemeStatus
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import com.bralerix.ui.themes.download.recommend.RecommendHelper
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.gone
import com.bralerix.widget.show

import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

class ThemeDownloadActivity : BindingActivity<ActivityThemeDownloadBinding>(), OnThemeDownloadListener {

    private val viewModel: ThemeDownloadViewModel by viewModels()
    /**
     * Handles the three actions added in bindReceiver. A close action finishes the screen, and any
     * other intent goes to the view model as download data.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts are dropped when hasFinishing reports true, so a closing screen does no
            // further view or view model work.
            if (this@ThemeDownloadActivity.hasFinishing()) return
            // The close check runs first, so a close intent never reaches the progress handler.
            if (RecommendHelper.hasCloseAction(intent)) {
                finishActivity()
                return
            }
            viewModel.handleDownloadingProgress(intent)
        }
    }

    /**
     * Solid status strip color used when the app bar is fully collapsed. Its RGB channels also
     * feed the partial fade while scrolling.
     */
    @ColorInt
    private var bgStatusBarCollapsedColor: Int = 0

    @ColorInt
    private var bgStatusBarExpandedColor: Int = 0

    /**
     * These backgrounds are swapped only at the fully expanded and fully collapsed ends. While
     * scrolling between them, the tab container keeps whichever background was set last.
     */
    private var bgTabExpandedDrawable: Drawable? = null
    private var bgTabCollapsedDrawable: Drawable? = null

    /**
     * Absolute app bar offset from the last listener call made while at least STARTED. It starts
     * at 0 and equals totalScrollRange when fully collapsed, which checkAppBarLayoutExpanded
     * compares against.
     */
    private var appBarVerticalOffset: Int = 0

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.bg_download_new_top_color)
            .init()
    }

    override fun initViews() {
        super.initViews()
        viewModel.attach(intent)
        // Posted so it runs after layout, when ivLight has a measured width. Before layout the
        // width would be 0 and the margin would not move it.
        binding.ivLight.post { refreshDownloadView() }
    }

    fun refreshDownloadView() {
            // Move the light view just outside the left edge of its container
            realBinding?.ivLight?.let {
                // The cast requires ivLight to sit directly inside a FrameLayout.
                val params = it.layoutParams as FrameLayout.LayoutParams
                // For example, a 40 px wide light gets marginStart -40, so its right edge lines up
                // with the container's start.
                params.marginStart = -it.width
                it.layoutParams = params
            }
    }

    /**
     * The receiver and observers are in place before proceedDownloadTheme runs, so updates that
     * follow the start have something listening.
     */
    override fun initObservers() {
        super.initObservers()
        bindReceiver()
        registerObservers()
        viewModel.proceedDownloadTheme()
        setRecommendView()
        initCollapsingToolBar()
        setViewClickListener()
        // The banner is hidden while an ad cover page is showing and shown again when it closes.
        // The observer is tied to this activity's lifecycle.
        AdCoverManager.addObserver(lifecycleOwner = this, object : AdCoverManager.OnCoverPageListener {
            override fun onCoverShow() {
                realBinding?.adBannerContainer?.gone()
            }

            override fun onCoverClose() {
                realBinding?.adBannerContainer?.show()
            }
        })
        KeyboardThemeDownloadNativeAd.show(binding.adDownloadContainer, this)
        KeyboardThemeDownloadBannerAd.show(binding.adBannerContainer, this)
    }

    override fun getViewBinding(): ActivityThemeDownloadBinding {
        return ActivityThemeDownloadBinding.inflate(layoutInflater, null, false)
    }

    private fun setViewClickListener() {
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        // tvApply is made visible only by showDownloadSuccessView, so applying is reachable only
        // after success.
        binding.tvApply.setOnClickListener { onApplyTheme() }
    }

    /**
     * Colors and drawables are resolved once up front; the listener then only reads the stored
     * values.
     */
    private fun initCollapsingToolBar() {
        val context = applicationContext
        bgStatusBarCollapsedColor = ContextCompat.getColor(context, R.color.bg_download_new_top_color)
        bgStatusBarExpandedColor = ContextCompat.getColor(context, R.color.status_bar)
        bgTabExpandedDrawable = ContextCompat.getDrawable(context, R.drawable.bg_download_tab_continer_expanded)
        bgTabCollapsedDrawable = ContextCompat.getDrawable(context, R.drawable.bg_download_tab_continer_collapsed)

        // The channels are extracted once, outside the listener, and reused on every scroll step.
        val collapsedTabRed = Color.red(bgStatusBarCollapsedColor)
        val collapsedTabGreen = Color.green(bgStatusBarCollapsedColor)
        val collapsedTabBlue = Color.blue(bgStatusBarCollapsedColor)
        binding.appActionBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return@OnOffsetChangedListener
            }
            // AppBarLayout reports offsets from 0 down to -totalScrollRange, so abs turns -120
            // into 120.
            appBarVerticalOffset = abs(verticalOffset)
            val totalScrollRange = binding.appActionBar.totalScrollRange
            when { // when collapsed
                appBarVerticalOffset == totalScrollRange -> {
                    binding.flTabContainer.background = bgTabCollapsedDrawable
                    binding.statusView.setBackgroundColor(bgStatusBarCollapsedColor)
                }
                // when expanded
                verticalOffset == 0 -> {
                    binding.flTabContainer.background = bgTabExpandedDrawable
                    binding.statusView.setBackgroundColor(bgStatusBarExpandedColor)
                }
                // when scrolling
                else -> {
                    // Linear fade: with a range of 300 and an offset of 150, alpha = 150*255/300 =
                    // 127 by integer division, giving a half-transparent collapsed color.
                    val alpha = appBarVerticalOffset * 255 / totalScrollRange
                    val progressColor = Color.argb(alpha, collapsedTabRed, collapsedTabGreen, collapsedTabBlue)
                    binding.statusView.setBackgroundColor(progressColor)
                }
            }
        })
    }

    /**
     * Reached through OnThemeDownloadListener. It collapses the app bar with animation unless the
     * last recorded offset shows it already fully collapsed.
     */
    override fun onCollapsedAppBar() {
        checkAppBarLayoutExpanded()
    }

    private fun checkAppBarLayoutExpanded() {
        if (appBarVerticalOffset != binding.appActionBar.totalScrollRange) {
            binding.appActionBar.setExpanded(false, true)
        }
    }

    private fun registerObservers() {
        viewModel.themeStatus.observe(this) { setThemeStatusView(it) }
        // The progress value is asserted non-null before use.
        viewModel.downloadingProgress.observe(this) { setDownloadProgressView(it!!) }
        viewModel.downloadFailed.observe(this) { onDownloadFailed(it) }
        // Both the startDownload event and a DOWNLOADING status lead to the same loading view.
        viewModel.startDownload.observe(this) { showDownloadLoadingView() }
    }

    /**
     * Only true shows the snackbar; false leaves the screen unchanged.
     */
    fun onDownloadFailed(it: Boolean) {
            if (it) {
                Snackbar.make(binding.root, R.string.download_failed, Snackbar.LENGTH_SHORT).show()
            }
    }

    private fun setRecommendView() {
        // The recommend fragment is given the view model's reportSource. commitAllowingStateLoss
        // lets the commit go through even after state is saved, at the risk of the change not
        // surviving a restore.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flContainer, DownloadRecommendFragment.newInstance(viewModel.reportSource))
            .commitAllowingStateLoss()
    }

    /**
     * The theme is marked for tryout, then the tryout intent is built and given report extras,
     * launched and reported. This screen finishes last, so going back from tryout does not return
     * here.
     */
    fun onApplyTheme() {
        ThemeDetail.applyThemeToTryout(viewModel.packageName)
        val intent = TryoutKeyboardActivity.newPackThemeIntent(this,
                viewModel.packageName, viewModel.reportSource)
        viewModel.addReportSpecToTryout(intent)
        startActivity(intent)
        viewModel.reportApplied()
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun setDownloadProgressView(progress: Int) {
        if (progress in 0..100) {
            binding.progressBarDownload.progressDownload.progress = progress
            binding.progressBarDownload.progressText.text = "$progress%"
        }
        if (progress == 100) {
            showDownloadSuccessView()
        }
    }

    /**
     * A null status or any other status leaves the views as they are.
     */
    fun setThemeStatusView(themeStatus: ThemeStatus?) {
        when (themeStatus) {
            ThemeStatus.DOWNLOADING -> showDownloadLoadingView()
            ThemeStatus.APPLIED, ThemeStatus.APPLY ->
                showDownloadSuccessView()
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Swaps the progress bar and download animation for the done animation, the success text and
     * the apply button, then starts the light sweep.
     */
    private fun showDownloadSuccessView() {
        binding.progressBarDownload.root.gone()
        binding.ivDownloadLotte.gone()
        binding.ivDoneLotte.show()
        binding.tvDownloadPercent.text = getString(R.string.theme_download_success)
        binding.tvApply.show()
        startFlowLightAnim()
    }

    /**
     * Leaves the progress bar and percent text untouched.
     */
    fun showDownloadLoadingView() {
        binding.ivDownloadLotte.show()
        binding.ivDoneLotte.gone()
        binding.tvApply.gone()
    }

    /**
     * A single timer, created on the first success and set back to null in onDestroy.
     */
    private var timer: Timer? = null

    private fun startFlowLightAnim() {
        // This guard stops repeated success calls from starting extra timers.
        if (timer == null) {
            timer = Timer().apply {
                // The task runs at once and then every 5000 ms on the timer's own thread.
                schedule(object : TimerTask() {
                    override fun run() {
                        // The animation is posted to the root view so it runs on the main thread.
                        // The null check skips it once the binding is gone.
                        realBinding?.root?.post { restartAnim() }
                    }
                }, 0L, 5000L)
            }
        }
    }

    /**
     * Animates translationX from minus the light's width to the apply width plus the light's
     * width. With a 300 px button and a 40 px light, it moves from -40 to 340 over 1.3 s, once per
     * timer period.
     */
    fun restartAnim() {
                            // Sweep the light view across the apply button
                            realBinding?.let {
                                val start = it.tvApply.width
                                val end = start + it.ivLight.width
                                val anim = ObjectAnimator.ofFloat(it.ivLight, "translationX", -it.ivLight.width.toFloat(), end.toFloat())
                                anim.duration = 1300
                                anim.start()
                            }
    }

    /**
     * Registered through LocalBroadcastManager, so only in-process broadcasts with these actions
     * arrive. Both registration and unregistration use the application context's instance.
     */
    private fun bindReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.nordara.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
        intentFilter.addAction("com.nordara.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")
        intentFilter.addAction("action_close_download_activity")
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(downloadReceiver, intentFilter)
    }

    /**
     * Unregistering and cancelling before super stops any further broadcast handling and sweep
     * scheduling for this screen.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(downloadReceiver)
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    companion object {
        private const val TAG = "ThemeDownloadActivity"
        /**
         * Puts the theme under "theme_object" and the source via addSource. This becomes the
         * intent that initViews hands to viewModel.attach.
         */
        fun newIntent(context: Context, theme: Theme, source: String): Intent {
            return Intent(context, ThemeDownloadActivity::class.java).apply {
                putExtra("theme_object", theme)
                addSource(source)
            }
        }
    }

    /**
     * Called by the receiver when a close action arrives.
     */
    private fun finishActivity() {
        finish()
    }
}

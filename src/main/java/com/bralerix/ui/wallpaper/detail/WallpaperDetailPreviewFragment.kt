/*
 * Shows one wallpaper full screen, with a static image first and then the live wallpaper, plus
 * buttons to set it up, unlock it or jump to a list for finding more. The fragment reads its
 * wallpaper from its arguments on resume, passes it to WallpaperDetailPreviewViewModel, and
 * observes that model's LiveData to switch the loading, error, preview and button views. Setup and
 * unlock open dialogs on the parent fragment manager; their results return through a fragment
 * result and through signals on the activity-scoped WallpaperSharedViewModel. A finished setup
 * leads to a rating prompt, then the result page, and closes the detail activity.
 */
package com.bralerix.ui.wallpaper.detail

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import base.BindingFragment
import com.bumptech.glide.Glide
import com.kk.wallpaper.pack.WallpaperContent
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.source.local.WallpapersLocalDataSource
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.databinding.FragmentWallpaperDetailPreivewBinding
import com.bralerix.plugin.manager.wallpaperId
import com.bralerix.plugin.rate.RateHelper
import com.bralerix.plugin.rate.RateResultListener
import com.bralerix.plugin.track.HomeListEntryType
import com.bralerix.ui.detail.UnlockConfirmDialogFragment
import com.bralerix.ui.detail.WallpaperSharedViewModel
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.main.wallpaper2.HomeWallpaperNewFragment
import com.bralerix.ui.result.WallpaperResultActivity
import com.bralerix.ui.themes.download.recommend.RecommendHelper
import com.bralerix.ui.wallpaper.setup.WallpaperSetupFragment
import com.bralerix.utils.app.DeviceUtils
import com.tallatro.util.EventObserver

class WallpaperDetailPreviewFragment :
    BindingFragment<FragmentWallpaperDetailPreivewBinding>() {
    val viewModel: WallpaperDetailPreviewViewModel by viewModels()

    private val sharedViewModel: WallpaperSharedViewModel by activityViewModels()
    val guidViewModel: WallpaperPreviewGuidViewModel by viewModels()

    /**
     * Set when a five-star rating leaves the app; onResume consumes it so the result page opens
     * only after the user returns.
     */
    private var gotoResultPagePending: Boolean = false
    private var orientationEventListener: OrientationEventListener? = null

    companion object {
        private const val EXTRA_PREVIEW_WALLPAPER = "extra_preview_wallpaper"
        private const val TAG = "WallpaperDetail"

        /**
         * Builds the fragment with its arguments; the wallpaper and page name are read back later,
         * and the whole bundle is passed to every report call.
         */
        fun newInstance(
            wallpaper: Wallpaper,
            isDefault: Boolean,
            pageName: String? = null
        ): WallpaperDetailPreviewFragment {
            val argument = Bundle().apply {
                putParcelable(EXTRA_PREVIEW_WALLPAPER, wallpaper)
                putString("page_name", pageName)
                putBoolean("extra_is_default_preview", isDefault)
            }
            return WallpaperDetailPreviewFragment().apply { arguments = argument }
        }
    }

    override fun initViews() {
        binding.ivSetup.setOnClickListener {
            if (viewModel.wallpaperRes != null) {
                showSetupDialogFragment("page")
            }
        }

        binding.ivUnlock.setOnClickListener {
            if (viewModel.wallpaperRes != null) {
                showUnlockDialogFragment()
            }
        }

        binding.llFindMore.setOnClickListener {
            gotoFindMoreListPage()
        }

        binding.layoutPreviewGuid.setOnClickListener {
            guidViewModel.onGuidMaskClick()
        }

        // Forwards raw device orientation to the guide view model; it is disabled in
        // onDestroyView.
        orientationEventListener = object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
                guidViewModel.onScreenOrientationChanged(orientation)
            }
        }.apply { enable() }
    }

    override fun initObservers() {
        viewModel.initializing.observe(viewLifecycleOwner, ::onLoadingChanged)

        viewModel.isError.observe(viewLifecycleOwner, ::onErrorChanged)

        viewModel.profileWallpaper.observe(viewLifecycleOwner, ::onPreviewWallpaperLoaded)

        viewModel.previewWallpaper.observe(viewLifecycleOwner, ::onWallpaperContentLoaded)

        viewModel.wallpaperStatus.observe(viewLifecycleOwner, ::onWallpaperStatusChanged)

        // These three shared signals are observed against the fragment's lifecycle, and each
        // handler first compares wallpapers, so a fragment showing a different wallpaper than the
        // shared one ignores them.
        sharedViewModel.apply.observe(this, ::onApplyRequested)

        sharedViewModel.unlocked.observe(this, ::onUnlockRequested)

        sharedViewModel.unlockClick.observe(this, ::onUnlockDialogConfirmed)

        guidViewModel.showGuidMaskStatus.observe(viewLifecycleOwner, EventObserver(::onGuidVisibilityChanged))

        guidViewModel.showFindMoreGuidStatus.observe(viewLifecycleOwner, EventObserver(::onShowFindMoreGuid))
    }

    fun onLoadingChanged(it: Boolean) {
            binding.loadingView.isVisible = it
            binding.loadingBar.isVisible = it
    }

    /**
     * The retry listener is set again on every change; retrying only repeats the initialization
     * from arguments.
     */
    fun onErrorChanged(it: Boolean) {
            binding.statusView.setErrorVisible(it)
            binding.statusView.setRetryListener {
                initWallpaper()
            }
    }

    /**
     * Internal wallpapers load a resource id; others show the thumbnail request until the full
     * image arrives, without a crossfade.
     */
    fun onPreviewWallpaperLoaded(it: Wallpaper) {
            if (it.isInternalWallpaper) {
                Glide.with(binding.ivPreview)
                    .load(wallpaperId(resources))
                    .into(binding.ivPreview)
            } else {
                Glide.with(binding.ivPreview)
                    .load(it.content.imageUrl)
                    .thumbnail(Glide.with(binding.ivPreview).load(it.thumbUrl))
                    .dontAnimate()
                    .into(binding.ivPreview)
            }
    }

    fun onWallpaperContentLoaded(it: WallpaperContent?) {
            renderWallpaper(it!!)
    }

    /**
     * Both buttons are hidden first, then status 1 or 4 shows setup and 2 shows unlock; any other
     * value, null included, leaves both hidden.
     */
    fun onWallpaperStatusChanged(it: Int?) {
            binding.ivSetup.isGone = true
            binding.ivUnlock.isGone = true
            when (it) {
                1 -> {
                    binding.ivSetup.isVisible = true
                }

                2 -> {
                    binding.ivUnlock.isVisible = true
                }

                4 -> {
                    binding.ivSetup.isVisible = true
                }
            }
    }

    fun onApplyRequested(it: Boolean?) {
            if (sharedViewModel.wallpaper != viewModel.wallpaperRes) return
            showSetupDialogFragment("popup")
            viewModel.reportUnlockDialogAction(arguments, "apply_click")
    }

    fun onUnlockRequested(it: Boolean?) {
            if (sharedViewModel.wallpaper != viewModel.wallpaperRes) return
            viewModel.unlockWallpaper()
            viewModel.reportUnlocked(arguments)
    }

    fun onUnlockDialogConfirmed(it: Boolean?) {
            if (sharedViewModel.wallpaper != viewModel.wallpaperRes) return
            viewModel.reportUnlockDialogAction(arguments, "unlock_click")
    }

    fun onGuidVisibilityChanged(it: Boolean) {
            binding.layoutPreviewGuid.isVisible = it
    }

    fun onShowFindMoreGuid(it: Boolean) {
            // The slide-in guide is skipped while either dialog, found by its tag, is on screen.
            if (!isUnlockOrSetupDialogShowing()) {
                showFindMoreGuid()
            }
    }

    private fun showFindMoreGuid() {
        realBinding?.llFindMore?.let {
            it.isVisible = true
            // Animates from its own width to zero, so the view slides in from the right edge.
            ObjectAnimator.ofFloat(
                it, "translationX", it.width.toFloat(), 0f
            ).start()
            viewModel.reportFindMoreShow(arguments)
        }
    }

    /**
     * The operate text is not used in this method; both the button and the shared apply signal
     * call it.
     */
    fun showSetupDialogFragment(operate: String) {
        // Registered before the dialog is shown and cleared after the first result, so each
        // showing handles one setup result.
        setFragmentResultListener("wallpaper_set") { _, bundle ->
            val which = bundle.getInt("key_set_which", 0)
            val wallpaper: Wallpaper? = bundle.getParcelable("wallpaper")
            onSetComplete(which, wallpaper)
            clearFragmentResultListener("wallpaper_set")
        }

        val wallpaper = viewModel.wallpaperRes ?: return
        val fromPage = arguments?.getString("page_name")
        val dialog = WallpaperSetupFragment.newInstance(wallpaper, fromPage, false)
        dialog.showAllowingStateLoss(parentFragmentManager, "set_as")
        viewModel.reportApplyClick(arguments)
    }

    fun showUnlockDialogFragment() {
        val dialog = UnlockConfirmDialogFragment.newInstance(viewModel.wallpaperRes, false)
        dialog.showAllowingStateLoss(parentFragmentManager, "unlock")
        viewModel.reportUnlockClick(arguments)
        viewModel.reportUnlockDialogShow(arguments)
    }

    private fun isUnlockOrSetupDialogShowing(): Boolean {
        return parentFragmentManager.findFragmentByTag("unlock") != null
                || parentFragmentManager.findFragmentByTag("set_as") != null
    }

    /**
     * which is turned into a report target by WallpaperSetupFragment after the rating flow starts.
     */
    private fun onSetComplete(which: Int?, wallpaper: Wallpaper?) {
        if (wallpaper != null && !wallpaper.isInternalWallpaper && !wallpaper.isPack) {
            // 存储用户设置过的壁纸信息
            WallpapersLocalDataSource.saveWallpaper(wallpaper)
        }

        val activity = activity ?: return
        val helper = RateHelper(activity)
        // If the rating prompt is not shown, the result page opens at once; after a rating below
        // five stars it opens right away, while five stars defers it until onResume.
        if (!helper.show(activity, object : RateResultListener {
                override fun onRated(fiveStar: Boolean) {
                    if (fiveStar) {
                        gotoResultPagePending = true
                    } else {
                        gotoResultPage()
                    }
                }
            })) {
            gotoResultPage()
        }
        viewModel.reportApplied(arguments, WallpaperSetupFragment.convertWhichToTarget(which))
    }

    /**
     * Does nothing unless the host is WallpaperDetailNewActivity; the flag tells that activity
     * whether to show its exit ad as it finishes.
     */
    private fun finishDetailActivity(showExitInterAd: Boolean) {
        // 进入设置成功或 listing 页时，结束当前页
        val editorActivity = activity as? WallpaperDetailNewActivity ?: return
        RecommendHelper.sendCloseDownloadEvent(editorActivity.applicationContext)
        editorActivity.showExitInterAd = showExitInterAd
        editorActivity.finish()
    }

    override fun onResume() {
        super.onResume()
        // Initialization and the page-show report repeat on each resume until the view model holds
        // a wallpaper.
        if (viewModel.wallpaperRes == null) {
            initWallpaper()
            viewModel.reportPageShow(arguments)
        }
        // The live wallpaper runs only between onResume and onPause and is released with the view.
        binding.wallpaperLayout.start()
        if (gotoResultPagePending) {
            gotoResultPagePending = false
            gotoResultPage()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.wallpaperLayout.stop()
    }

    override fun onDestroyView() {
        binding.wallpaperLayout.release()
        orientationEventListener?.disable()
        super.onDestroyView()
    }

    /**
     * Without a wallpaper argument nothing is initialized and the view model stays empty.
     */
    private fun initWallpaper() {
        val wallpaper: Wallpaper? = arguments?.getParcelable(EXTRA_PREVIEW_WALLPAPER)
        wallpaper?.let {
            viewModel.initialize(it)
        }
    }

    private fun renderWallpaper(wallpaperContent: WallpaperContent) {
        // The entry is -1 when the intent lacks the extra, and null when the fragment has no
        // activity.
        val entry = activity?.intent?.getIntExtra("extra_entry_from", -1)
        guidViewModel.attachOnWallpaperLoaded(viewModel.wallpaperRes, entry)

        // Scales the live wallpaper by how much narrower the layout is than the screen, e.g. 540
        // px wide on a 1080 px screen gives 0.5.
        val scaleX = binding.wallpaperLayout.width.toFloat() / DeviceUtils.getScreenWidth(binding.wallpaperLayout.context)
        binding.wallpaperLayout.setViewScale(scaleX)
        binding.wallpaperLayout.setData(wallpaperContent)
        // Hide the static preview once the live wallpaper has had time to render
        binding.ivPreview.postDelayed({
            // realBinding is used because the view may be destroyed before the delay ends.
            realBinding?.ivPreview?.isGone = true
        }, 300)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWallpaperDetailPreivewBinding {
        return FragmentWallpaperDetailPreivewBinding.inflate(inflater, container, false)
    }

    fun gotoFindMoreListPage() {
        val activity = activity ?: return
        // Type 0 is used when no wallpaper is loaded; the type picks the child tab opened in
        // MainActivity.
        val fromType = viewModel.wallpaperRes?.type ?: 0
        val child = HomeWallpaperNewFragment.getChildTabForType(fromType)
        val intent = MainActivity.newIntent(activity, 1, child)
        HomeListEntryType.addHomeEntryType(intent, HomeListEntryType.JUMP_TAG)
        activity.startActivityCompat(intent)
        // Passing true lets the detail activity show its exit ad, unlike the result page path.
        finishDetailActivity(true)
        viewModel.reportFindMoreClick(arguments)
    }

    /**
     * Returns early without an activity; otherwise opens the result page and closes the detail
     * activity without the exit ad.
     */
    private fun gotoResultPage() {
        val activity = activity ?: return
        WallpaperResultActivity.open(activity, viewModel.wallpaperRes)
        finishDetailActivity(false)
    }
}

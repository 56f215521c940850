/*
 * A bottom-sheet dialog that lets the user choose where a wallpaper passed in its arguments is
 * applied, then reports the outcome to the parent. A choice-button click sends the target to the
 * view model. The view model then either signals `applied` directly, or emits one of three events
 * that open the system live-wallpaper chooser for a bundled service. Both paths end in
 * onSetComplete, which dismisses the sheet and publishes a fragment result under KEY_WALLPAPER_SET
 * with the target string, the numeric code and the wallpaper.
 */
package com.bralerix.ui.wallpaper.setup

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.service.wallpaper.WallpaperService
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import base.BindingBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.wallpaper.WallpaperSetupNativeAd
import com.bralerix.plugin.databinding.WallpaperSetAsFragmentBinding
import com.tallatro.gwp.GravityWallpaperService
import com.tallatro.gwp.GravityWallpaperSettings
import com.tallatro.util.EventObserver
import com.tallatro.videowallpaper.VideoWallpaperService
import kotlin.reflect.KClass

class WallpaperSetupFragment : BindingBottomSheetDialogFragment<WallpaperSetAsFragmentBinding>(),
    View.OnClickListener {

    private val viewModel: WallpaperSetupViewModel by viewModels()
    /**
     * Holds only the choice buttons made visible in initViews, so setApplyingVisible toggles those
     * buttons and never reveals ones that were left hidden.
     */
    private val visibleChoiceViews = ArrayList<View>()

    /**
     * Registered as a property initializer so that it exists before the fragment reaches the
     * started state, as the AndroidX result API requires; launchWallpaperApply uses it.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode != Activity.RESULT_OK) {
            viewModel.onApplyCanceled()
            return@registerForActivityResult
        }
        // This runs after any of the three live-wallpaper services is accepted, not only the
        // gravity one.
        GravityWallpaperSettings.flushAndNotifyBoxElementsChange(requireContext().applicationContext)
        // A code of 0 matches neither constant, so convertWhichToTarget reports it as "both".
        onSetComplete(0)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Comparing with true means missing arguments or a missing flag leave the bars alone.
        if (arguments?.getBoolean(EXTRA_HIDE_NAV_BAR) == true) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting waits until the view sits inside the sheet container that setupDialog reads; the
        // isAdded check skips the work if the fragment was removed before the post ran.
        view.post {
            if (!isAdded) return@post
            setupDialog(view)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): WallpaperSetAsFragmentBinding {
        return WallpaperSetAsFragmentBinding.inflate(inflater, container, false)
    }

    override fun getTheme(): Int {
        return R.style.ColorNavigationBarBottomSheet
    }

    override fun onClick(v: View) {
        when (v) {
            binding.setAsWallpaperTV -> {
                // Choosing between home and lock screen needs API 24 or later; on older versions
                // the no-argument apply() is called instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewModel.apply(WHICH_WALLPAPER)
                } else {
                    viewModel.apply()
                }
            }

            binding.setAsLockscreenTV -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewModel.apply(WHICH_SCREEN_LOCK)
                } else {
                    viewModel.apply()
                }
            }

            binding.setAsBothTV -> {
                viewModel.apply()
            }
        }
        // The both-screens button and any other view map to -1, which is reported as "both".
        val which = when (v) {
            binding.setAsWallpaperTV -> WHICH_WALLPAPER
            binding.setAsLockscreenTV -> WHICH_SCREEN_LOCK
            else -> -1
        }
        viewModel.reportSetupDialogAction(arguments, "set_click", convertWhichToTarget(which))
    }

    override fun initObservers() {
        binding.setAsWallpaperTV.setOnClickListener(this)
        binding.setAsLockscreenTV.setOnClickListener(this)
        binding.setAsBothTV.setOnClickListener(this)

        viewModel.applying.observe(viewLifecycleOwner) { setApplyingVisible(it) }
        viewModel.applied.observe(viewLifecycleOwner, EventObserver(this::completeSetForWhich))
        viewModel.setParallaxWallpaper.observe(this, EventObserver(this::applyParallaxWallpaper))
        viewModel.setGravityWallpaper.observe(this, EventObserver(this::applyGravityWallpaper))
        viewModel.setVideoWallpaper.observe(this, EventObserver(this::applyVideoWallpaper))
    }

    override fun initViews() {
        val wallpaper = arguments?.getParcelable<Wallpaper>(KEY_WALLPAPER)
        viewModel.wallpaper = wallpaper

        // Live wallpapers and devices below API 24 get only the home-screen button, because a
        // separate lock-screen target is not offered there.
        val live = wallpaper?.content?.isLive == true
        if (live || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            visibleChoiceViews.add(binding.setAsWallpaperTV)
        } else {
            visibleChoiceViews.add(binding.setAsWallpaperTV)
            visibleChoiceViews.add(binding.setAsLockscreenTV)
            visibleChoiceViews.add(binding.setAsBothTV)
        }

        visibleChoiceViews.forEach {
            it.visibility = View.VISIBLE
        }

        WallpaperSetupNativeAd.show(binding.adContainer, requireActivity())

        // The whole arguments bundle is passed along, including the page_name entry that this
        // class never reads itself.
        viewModel.reportSetupDialogAction(arguments, "show")
    }

    private fun setApplyingVisible(applying: Boolean) {
        visibleChoiceViews.forEach {
            it.visibility = if (applying) View.INVISIBLE else View.VISIBLE
        }
        // Choices become INVISIBLE rather than GONE so they keep their layout space while the
        // progress bar shows.
        binding.progressBar.visibility = if (applying) View.VISIBLE else View.GONE
    }

    private fun completeSetForWhich(which: Int) {
        onSetComplete(which)
    }

    private fun applyGravityWallpaper(unit: Unit) {
        launchWallpaperApply(GravityWallpaperService::class)
    }

    private fun applyVideoWallpaper(unit: Unit) {
        launchWallpaperApply(VideoWallpaperService::class)
    }

    private fun applyParallaxWallpaper(unit: Unit) {
        launchWallpaperApply(ParallaxWallpaperService::class)
    }

    /**
     * Builds a component for a service class in this app and asks the system chooser to preview
     * it; the outcome arrives in the launcher callback.
     */
    private fun <T : WallpaperService> launchWallpaperApply(serviceClazz: KClass<T>) {
        val serviceName = ComponentName(
            requireContext().applicationContext,
            serviceClazz.java
        )
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, serviceName)
        launcher.launch(intent)
    }

    private fun onSetComplete(which: Int) {
        // The state-loss variant avoids an exception if the state has already been saved when the
        // result arrives.
        dismissAllowingStateLoss()

        val result = Bundle().apply {
            // For example, a which of 2 stores "screenlock" under KEY_TARGET and 2 under
            // KEY_SET_WHICH.
            putString(KEY_TARGET, convertWhichToTarget(which))
            putInt(KEY_SET_WHICH, which)
            putParcelable(KEY_WALLPAPER, viewModel.wallpaper)
        }
        setFragmentResult(KEY_WALLPAPER_SET, result)
    }

    // Makes the sheet container transparent and lets it open at full screen height
    private fun setupDialog(dialogView: View) {
        // If the cast or the behavior lookup throws, the sheet keeps its default background and
        // peek height.
        try {
            val parent = dialogView.parent as View
            parent.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(parent)
            // A peek height equal to the full display height makes the sheet open fully expanded
            // instead of half-collapsed.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        } catch (_: Exception) {
        }
    }

    companion object {
        private const val WHICH_WALLPAPER = 1
        private const val WHICH_SCREEN_LOCK = 2

        const val KEY_WALLPAPER = "wallpaper"
        const val KEY_SET_WHICH = "key_set_which"
        const val KEY_TARGET = "target"
        const val KEY_WALLPAPER_SET = "wallpaper_set"

        private const val EXTRA_HIDE_NAV_BAR = "extra_hide_nav_bar"

        /**
         * The wallpaper must be Parcelable-compatible for bundleOf; initViews reads it back with
         * KEY_WALLPAPER.
         */
        fun newInstance(
            wallpaper: Wallpaper,
            pageName: String? = null,
            hideNavBar: Boolean = false
        ): WallpaperSetupFragment {
            return WallpaperSetupFragment().apply {
                arguments = bundleOf(
                    KEY_WALLPAPER to wallpaper,
                    "page_name" to pageName,
                    EXTRA_HIDE_NAV_BAR to hideNavBar
                )
            }
        }

        /**
         * Maps 1 to "wallpaper" and 2 to "screenlock"; every other value, including null, 0 and
         * -1, maps to "both".
         */
        fun convertWhichToTarget(which: Int?): String {
            return when (which) {
                WHICH_WALLPAPER -> "wallpaper"
                WHICH_SCREEN_LOCK -> "screenlock"
                else -> "both"
            }
        }
    }
}

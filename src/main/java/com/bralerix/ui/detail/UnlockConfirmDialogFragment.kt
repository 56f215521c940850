/*
 * Shows a bottom sheet that asks the user to unlock a wallpaper and, once it is unlocked, lets
 * them apply it. It talks to the hosting activity only through the activity-scoped
 * WallpaperSharedViewModel. initViews copies the wallpaper from the arguments into that model, and
 * onDestroy clears it. initObservers mirrors the model's loadingReward and unlocked LiveData onto
 * the views. The single llUnlock button either starts the unlock or applies the wallpaper and
 * closes the sheet, and on dismiss the navigation bar can be hidden again when the caller asked
 * for that.
 */
package com.bralerix.ui.detail

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import base.BindingBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.wallpaper.WallpaperUnlockNativeAd
import com.bralerix.plugin.databinding.WallpaperDialogUnlockConfirmBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show

class UnlockConfirmDialogFragment :
    BindingBottomSheetDialogFragment<WallpaperDialogUnlockConfirmBinding>() {

    /**
     * Scoped to the activity, so the unlock and apply state read here is the same instance the
     * hosting screen uses.
     */
    private val sharedViewModel by activityViewModels<WallpaperSharedViewModel>()

    companion object {
        private const val EXTRA_WALLPAPER = "extra_wallpaper"
        private const val EXTRA_HIDE_NAV_BAR = "extra_hide_nav_bar"
        // Both values go into the arguments bundle, so they survive re-creation of the fragment; a
        // null wallpaper leaves the shared model's wallpaper null in initViews.
        fun newInstance(
            wallpaper: Wallpaper? = null,
            hideNavBar: Boolean = false
        ): UnlockConfirmDialogFragment {
            return UnlockConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_WALLPAPER, wallpaper)
                    putBoolean(EXTRA_HIDE_NAV_BAR, hideNavBar)
                }
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        WallpaperUnlockNativeAd.show(binding.adContainer, requireActivity())
        
        // While a reward is loading, the unlock button is replaced by the progress bar rather than
        // merely disabled.
        sharedViewModel.loadingReward.observe(viewLifecycleOwner, Observer { isLoading ->
            binding.llUnlock.visibility = if (isLoading) View.GONE else View.VISIBLE
            binding.loadingBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        })
        
        // When unlocked, the button label becomes the apply text and the step-one marker is
        // hidden; otherwise the marker, the OK label and the watch-ad hint are shown.
        sharedViewModel.unlocked.observe(viewLifecycleOwner, Observer { isUnlocked ->
            if (isUnlocked) {
                binding.ivStep1Finish.gone()
                binding.step1.text = getString(R.string.apply)
                binding.tvThemeName.text = getString(R.string.unlock_wallpaper_success)
            } else {
                binding.ivStep1Finish.show()
                binding.step1.text = getString(R.string.ok)
                binding.tvThemeName.text = getString(R.string.unlock_watch_ad_hint_text)
            }
        })

        binding.llUnlock.setOnClickListener {
            // hasUnlocked is read at click time, so the same button starts the unlock first and
            // applies on a later tap.
            if (sharedViewModel.hasUnlocked) {
                sharedViewModel.apply()
                dismiss()
            } else {
                sharedViewModel.unlock()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        sharedViewModel.wallpaper = arguments?.getParcelable(EXTRA_WALLPAPER)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activity-scoped wallpaper so that a later sheet or screen does not pick up
        // this sheet's value.
        sharedViewModel.wallpaper = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Missing arguments or a false flag leave the system bars as they are.
        if (arguments?.getBoolean(EXTRA_HIDE_NAV_BAR) == true) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception here, such as a parent view that is not part of a bottom sheet, is
        // swallowed and the default background and height stay.
        try {
            (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(view.parent as View)
            // Peek height equals the full screen height, so the sheet opens at its full content
            // height instead of a partial peek.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        } catch (e: Exception) {
        }
    }

    override fun getTheme(): Int {
        return R.style.ColorNavigationBarBottomSheet
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WallpaperDialogUnlockConfirmBinding {
        return WallpaperDialogUnlockConfirmBinding.inflate(inflater, container, false)
    }
}

/*
 * Bottom sheet that starts the automatic wallpaper change from the activity's shared
 * AutoWallpaperViewModel. A tap on its one button reads the chosen data, reports the click, shows
 * progress, saves through the view model and stores the data in AutoChangeSettings. A coroutine on
 * the fragment's lifecycle then changes to the next image, calls startAlarm(true), reports, closes
 * the sheet and finishes the detail activity.
 */
package com.bralerix.selledor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import base.BindingBottomSheetDialogFragment
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.WallpaperSetAsFragmentBinding
import com.bralerix.selledor.viewmodel.AutoWallpaperViewModel
import kotlinx.coroutines.launch

/**
 * The set sheet of the automatic change: saves the chosen images with their setting, sets the
 * first one as the wallpaper and schedules the alarm that changes to the next.
 */
class WallpaperAutoSetupFragment : BindingBottomSheetDialogFragment<WallpaperSetAsFragmentBinding>() {

    /**
     * Scoped to the activity, so this sheet reads the same state as the activity and its other
     * fragments.
     */
    private val viewModel by activityViewModels<AutoWallpaperViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WallpaperSetAsFragmentBinding.inflate(inflater, container, false)

    override fun initViews() {
        // The automatic change always sets both screens, so the sheet has the one choice.
        binding.setAsWallpaperTV.visibility = View.VISIBLE
        binding.setAsWallpaperTV.setOnClickListener { apply() }
        viewModel.reportRsApplyPopupShow()
    }

    private fun apply() {
        // With no selection the tap does nothing: no report, no progress, no change.
        val data = viewModel.getSelectData() ?: return
        viewModel.reportRsApplyPopupSetClick()
        binding.progressBar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space while the progress bar shows, and an
        // invisible view takes no further taps.
        binding.setAsWallpaperTV.visibility = View.INVISIBLE
        viewModel.saveWallpaper()
        // Stored before the coroutine starts, so changeToNext runs after wallpaperData already
        // holds the new selection.
        AutoChangeSettings.wallpaperData = data
        // Taken up front so the change and the toast still have a context after the sheet is
        // dismissed.
        val context = requireContext().applicationContext
        lifecycleScope.launch {
            val done = AutoChangeSettings.changeToNext(context)
            startAlarm(true)
            viewModel.reportApply()
            // The toast shows only when changeToNext returns true; the sheet closes and the
            // activity finishes either way.
            if (done) Toast.makeText(context, R.string.wallpaper_set_success_msg, Toast.LENGTH_SHORT).show()
            // Allowing state loss lets the dismiss go through even if the activity state has
            // already been saved.
            dismissAllowingStateLoss()
            (activity as? AutoWallpaperDetailActivity)?.finishActivity(false)
        }
    }

    companion object {
        fun newInstance(pageName: String?, hideNavBar: Boolean): WallpaperAutoSetupFragment =
            WallpaperAutoSetupFragment().apply {
                arguments = bundleOf("page_name" to pageName, "extra_hide_nav_bar" to hideNavBar)
            }
    }
}

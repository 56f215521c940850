/*
 * Runs a bottom-sheet dialog that lists unlockable theme items and shows unlock, save, download
 * and apply states, driven by a view model shared with the hosting activity. initViews reads the
 * mode argument and builds the list; initObservers wires LiveData and click listeners, draws the
 * current state and enters the download layout at once in download mode. Unlock and ad-loading
 * events pass from the view model into the adapter, and each list change re-runs
 * refreshUnlockedView to pick one of three header states. Download events swap the counter row for
 * a progress bar, then for the Apply button on success.
 */
package com.quaberia.diy.theme.complete

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingBottomSheetDialogFragment
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import com.kk.adpack.ext.util.AdCoverManager
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.diy.DiySaveRewardAd
import com.bralerix.plugin.databinding.DialogDiyUnlockBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.EventObserver
import com.tallatro.util.onSingleClick

class DiyUnlockDialogFragment : BindingBottomSheetDialogFragment<DialogDiyUnlockBinding>() {

    /**
     * Scoped to the activity, so unlock progress outlives this dialog and is shared with anything
     * else in the same activity that reads this view model.
     */
    private val viewModel: DiyUnlockSharedViewModel by activityViewModels()

    @SuppressLint("SetTextI18n")
    private fun initDataObservers() {
        viewModel.unlockItems.observe(viewLifecycleOwner) {
            setUnlockListView(it)
        }
        viewModel.startDownloadEvent.observe(viewLifecycleOwner, EventObserver { onStartDownload() })
        viewModel.downloadFailed.observe(viewLifecycleOwner) {
            onSaveThemeFailed()
        }
        viewModel.downloadSuccessful.observe(viewLifecycleOwner) {
            onSaveThemeSuccessful()
        }
        viewModel.downloadingProgress.observe(viewLifecycleOwner) {
            // Values outside 0..100 are ignored, so a progress of -1 or 150 leaves the bar where
            // it was.
            if (it in 0..100) {
                binding.proDownload.progressDownload.progress = it
            }
        }
        viewModel.showItemAdLoadingEvent.observe(viewLifecycleOwner, EventObserver {
            listAdapter?.showAdLoading(it)
        })
        viewModel.unlockedItemEvent.observe(viewLifecycleOwner, EventObserver {
            setUnlockedItemState(it)
        })
    }

    /**
     * Null until initUnlockListView runs; every use goes through ?. so adapter events that arrive
     * earlier are dropped.
     */
    private var listAdapter: DiyUnlockListAdapter? = null

    /**
     * Stays TYPE_UNLOCK when there are no arguments or the key is absent; initObservers reads it
     * to decide whether to open in the download layout.
     */
    private var type: Int = TYPE_UNLOCK

    private fun initUnlockListView() {
        val context = requireActivity()
        binding.proDownload.progressText.text = getString(R.string.diy_save_theme_progress_text)
        binding.proDownload.root.gone()
        listAdapter = DiyUnlockListAdapter(context, object : OnUnlockItemClickListener {
            override fun onUnlock(item: DiyUnlockItem) {
                onUnlockByItem(item)
            }
        })
        binding.recyclerList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Disables item animations so per-item loading and unlocked updates redraw in place.
            itemAnimator = null
            adapter = listAdapter
        }
    }

    private fun initViewListeners() {
        binding.llUnlockNumber.setOnClickListener {
            onPartSaveTheme()
        }
        binding.btnApply.onSingleClick {
            onApply()
        }
    }

    private fun onApply() {
        viewModel.applyResourceEvent()
        DiyThemeReporter.reportUnlockApplyClick(
            viewModel.unlockType,
            viewModel.unlockedArrays
        )
        dismissAllowingStateLoss()
    }

    private fun onPartSaveTheme() {
        // Does nothing when the view model reports nothing saveable; otherwise it stops any
        // pending unlock before launching the partial-save screen.
        if (!viewModel.hasCanSaveTheme()) return
        viewModel.closeWaitUnlock()
        startActivityCompat(viewModel.createPartIntent(requireActivity()))
        // The reporter keeps the count in a shared field as well as sending it with the click
        // report.
        DiyThemeReporter.alreadyUnlockSize = viewModel.unlockedItemSize
        DiyThemeReporter.reportOnlySaveClick(
            viewModel.unlockedItemSize,
            viewModel.unlockedArrays
        )
    }

    private fun onSaveThemeFailed() {
        Toast.makeText(requireContext(), R.string.error_custom_theme_save, Toast.LENGTH_SHORT)
            .show()
        // The UI update goes through the nullable binding and is skipped when none exists; the
        // toast shows either way.
        realBinding?.let {
            it.proDownload.root.gone()
            it.tvUnlockTitle.text = getString(R.string.error_custom_theme_save)
            refreshUnlockedView()
        }
    }

    private fun onSaveThemeSuccessful() {
        binding.llUnlockNumber.gone()
        binding.proDownload.root.gone()
        binding.btnApply.show()
    }

    private fun onStartDownload() {
        viewModel.closeWaitUnlock()
        // Pending unlocks and enabled item unlocks are closed first so no unlock can start while
        // the download layout is shown.
        viewModel.closeAllEnabledItemUnlock()
        binding.btnApply.gone()
        binding.llUnlockNumber.gone()
        binding.proDownload.root.show()
    }


    private fun onUnlockByItem(item: DiyUnlockItem) {
        // Clicks on items whose enabledUnlock is false are ignored.
        if (item.enabledUnlock) viewModel.unlockByItem(item)
    }

    private fun refreshUnlockedView() {
        // Does nothing until the list LiveData holds a value.
        viewModel.unlockItems.value?.let { unlockItems ->
            val itemCount = unlockItems.size
            val unlockSize = viewModel.unlockedSize
            if (BuildConfig.DEV) Log.i(TAG, "refreshUnlockedView: count = $itemCount , unlockedSize = $unlockSize")
            // The first match wins: with every item unlocked only Apply shows; with, say, 2
            // unlocked but not all, the counter reads "2" and the partial-save row shows; with 0
            // unlocked only the start icon and title remain.
            when {
                viewModel.hasUnlockAllItem() -> {
                    binding.llUnlockNumber.gone()
                    binding.proDownload.root.gone()
                    binding.btnApply.show()
                    binding.ivUnlockState.setImageResource(R.drawable.ic_diy_unlock_complete)
                    binding.tvUnlockTitle.text = getString(R.string.diy_unlock_title_complete_text)
                }
                unlockSize >= 1 -> {
                    binding.proDownload.root.gone()
                    binding.btnApply.gone()
                    binding.tvUnlockedNumber.text = "$unlockSize"
                    binding.llUnlockNumber.show()
                    binding.ivUnlockState.setImageResource(R.drawable.ic_diy_unlock_progress)
                    binding.tvUnlockTitle.text = getString(R.string.diy_unlock_title_start_text)
                }
                else -> {
                    binding.llUnlockNumber.gone()
                    binding.proDownload.root.gone()
                    binding.btnApply.gone()
                    binding.ivUnlockState.setImageResource(R.drawable.ic_diy_unlock_start)
                    binding.tvUnlockTitle.text = getString(R.string.diy_unlock_title_start_text)
                }
            }
        }
    }

    private fun setUnlockListView(items: List<DiyUnlockItem>) {
        listAdapter?.setData(items)
        refreshUnlockedView()
    }

    private fun setUnlockedItemState(pair: Pair<Int, Boolean>) {
        // The pair carries the item key and its new unlocked flag; the header is recomputed
        // afterwards because the unlocked count may have changed.
        listAdapter?.setUnlockItemState(pair.first, pair.second)
        refreshUnlockedView()
    }

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        super.initObservers()
        initDataObservers()
        initViewListeners()
        refreshUnlockedView()
        // In download mode the progress layout replaces whatever refreshUnlockedView just drew.
        if (type == TYPE_DOWNLOAD) {
            onStartDownload()
        }
    }

    override fun initViews() {
        super.initViews()
        val args = arguments
        if (args != null) {
            // TYPE_UNLOCK is the fallback when the key is missing from the bundle.
            type = args.getInt(KEY_TYPE, TYPE_UNLOCK)
        }
        initUnlockListView()
        // The page-show report is sent each time the views are set up.
        viewModel.reportUnlockPageShow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
    }

    override fun onDestroyView() {
        // Clears item loading spinners and pending unlocks in the shared view model, which
        // outlives this view, then hides the ad cover shown in onViewCreated.
        viewModel.clearAllItemLoading()
        viewModel.closeWaitUnlock()
        AdCoverManager.hideAdCovered()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Loads the reward ad again on every resume.
        DiySaveRewardAd.loadAd(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with hideAdCovered in onDestroyView.
        AdCoverManager.showAdCovered()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDiyUnlockBinding {
        return DialogDiyUnlockBinding.inflate(layoutInflater, container, false)
    }

    companion object {
        private const val TAG = "UnlockForActivityDialog"

        private const val KEY_TYPE = "key_type"
        const val TYPE_UNLOCK = 0
        const val TYPE_DOWNLOAD = 1

        /**
         * Opens in unlock mode, showing the item list and unlock progress.
         */
        fun newUnlockDialog(): DiyUnlockDialogFragment {
            return DiyUnlockDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, TYPE_UNLOCK)
                }
            }
        }

        /**
         * Opens in download mode, so initObservers switches straight to the progress layout.
         */
        fun newDownloadDialog(): DiyUnlockDialogFragment {
            return DiyUnlockDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_TYPE, TYPE_DOWNLOAD)
                }
            }
        }
    }
}

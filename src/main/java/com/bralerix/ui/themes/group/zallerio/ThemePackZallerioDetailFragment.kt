/*
 * Shows the detail screen for one theme-pack resource of type COOL_FONT: a preview plus one action
 * control that tracks the resource's unlock state. It shares two activity-scoped view models.
 * ThemePackZalleRioDetailViewModel holds this resource's download, unlock and apply state, and
 * ThemePackDetailViewModel holds pack-wide state such as the pack item, the chosen background and
 * the apply-all pass. Observers and clicks are routed to companion handlers that take the fragment
 * explicitly. While an apply-all pass runs, each unlock-state change here either continues the
 * pass by applying or ends it.
 */
package com.bralerix.ui.themes.group.zallerio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import base.BindingFragment
import com.bralerix.ext.getSource
import com.bralerix.ext.singleClickListener
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.FragmentThemePackZallerioDetailBinding
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.ResourceReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.group.detail.ThemePackDetailViewModel
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.EventObserver

class ThemePackZallerioDetailFragment :
    BindingFragment<FragmentThemePackZallerioDetailBinding>() {

    private val viewModel: ThemePackZalleRioDetailViewModel by activityViewModels()
    private val shareViewModel: ThemePackDetailViewModel by activityViewModels()

    /**
     * This one type tags unlock clicks, marks unlock state, builds tracking parameters and is
     * compared against types from other resources in onChangeUnlockClick.
     */
    private val resType: ResType = ResType.COOL_FONT

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentThemePackZallerioDetailBinding {
        return FragmentThemePackZallerioDetailBinding.inflate(inflater, container, false)
    }

    override fun initObservers() {
        viewModel.downloadingProgress.observe(this) { onDownloadProgress(this, it) }
        viewModel.unlockState.observe(this) { onUnlockStateChanged(this, it) }
        viewModel.zalleRioApplied.observe(this, EventObserver { onZalleRioApplied(this, it) })
        // Emits the ResType whose unlock was clicked, which may belong to a different resource in
        // the same pack.
        shareViewModel.changeUnlockClick.observe(this) { onChangeUnlockClick(this, it) }
        shareViewModel.zalleRioBg.observe(this) { onZalleRioBgChanged(this, it) }
    }

    override fun initViews() {
        // The item must be attached before the preview reads zalleRioResource on the next line.
        viewModel.attach(shareViewModel.getThemePackItem())
        binding.previewView.updateZalleRio(viewModel.zalleRioResource)
        // A background picked before this view existed is applied now; later changes come through
        // the zalleRioBg observer.
        shareViewModel.zalleRioBg.value?.let {
            binding.previewView.updateZalleRioBg(it)
        }
        initListener()
    }

    private fun initListener() {
        binding.btnUnlock.singleClickListener { onUnlockButtonClick(this, it) }
        binding.btnDownload.singleClickListener { onUnlockFreeClick(this, it) }
        binding.btnApply.singleClickListener { onApplyButtonClick(this, it) }
    }

    companion object {
        fun onUnlockButtonClick(fragment: ThemePackZallerioDetailFragment, v: View) {
            // The type goes to the shared model, so every observer of changeUnlockClick, including
            // this fragment, receives it.
            fragment.shareViewModel.onUnlockClick(fragment.resType)
            fragment.viewModel.reportUnlockClick(fragment.activity?.intent, false, "")
        }

        fun onUnlockFreeClick(fragment: ThemePackZallerioDetailFragment, v: View) {
            // Clicks are ignored while an apply-all pass is running.
            if (fragment.shareViewModel.isApplyIng()) {
                return
            }
            fragment.viewModel.downloadZalleRio()
            fragment.viewModel.reportUnlockClick(fragment.activity?.intent, false, "")
            fragment.viewModel.reportUnlockedForFree(fragment.activity?.intent, false, "")
        }

        fun onApplyButtonClick(fragment: ThemePackZallerioDetailFragment, v: View) {
            if (fragment.shareViewModel.isApplyIng()) {
                return
            }
            with(fragment) {
                // Clearing apply-all first makes onZalleRioApplied open the tryout screen instead
                // of updating apply-all progress.
                shareViewModel.setApplyAll(false)
                viewModel.applyCurrentZalleRio()
                viewModel.reportApplyClick(activity?.intent, false, "")
            }
        }

        fun onDownloadProgress(fragment: ThemePackZallerioDetailFragment, progress: Int) {
            // The container is made visible only if it is hidden; each emission then overwrites
            // the bar value, e.g. 40 then 75.
            if (fragment.binding.progressBar.root.visibility != View.VISIBLE) {
                fragment.binding.progressBar.root.show()
            }
            fragment.binding.progressBar.progressDownload.progress = progress
        }

        fun onUnlockStateChanged(
            fragment: ThemePackZallerioDetailFragment,
            state: Int?,
        ) {
            val binding = fragment.binding
            // Every control is hidden first, so each branch below only has to show its own.
            binding.btnUnlock.gone()
            binding.progressBar.root.gone()
            binding.btnDownload.gone()
            binding.btnApply.gone()
            // 1: ad locked, 2: waiting for ad, 3: unlocked, 4: downloading, otherwise ready to apply
            when (state) {
                4 -> {
                    fragment.showDownloadingControl()
                }

                3 -> {
                    // Unlocked but not ready shows the download button, and a running apply-all
                    // pass ends here. The else branch continues the pass by applying.
                    fragment.showUnlockedControl()
                    if (fragment.shareViewModel.isApplyIng()) {
                        fragment.shareViewModel.endApplyAll()
                    }
                }

                1 -> fragment.showAdLockedControl()

                2 -> fragment.showAdWaitControl()

                else -> {
                    // A null state also falls into this branch.
                    fragment.showApplyControl()
                    if (fragment.shareViewModel.isApplyIng()) {
                        fragment.viewModel.applyCurrentZalleRio()
                    }
                }
            }

            // This runs after whichever branch ran, so the shared model records the type name as
            // unlocked in every state the view model treats as unlocked.
            if (fragment.viewModel.isUnlockState()) {
                fragment.shareViewModel.markUnlockState(fragment.resType.typeName)
            }
        }

        fun onZalleRioApplied(fragment: ThemePackZallerioDetailFragment, unit: Unit) {
            // A detached fragment returns here, which also skips the applied report below.
            val context = fragment.context ?: return
            if (fragment.shareViewModel.isApplyAll()) {
                // In an apply-all pass, only the shared progress is updated for this type; no
                // tryout screen opens.
                fragment.shareViewModel.updateAppAllState(fragment.resType)
            } else {
                // Without a pack item, an empty TrackSpec is sent; without a source on the
                // launching intent, the package name is an empty string.
                val parameters = fragment.shareViewModel.getThemePackItem()?.let {
                        ResourceReporter.buildSuperThemeSubParams(fragment.resType, it)
                    } ?: TrackSpec()
                val packageName = fragment.activity?.intent?.getSource() ?: ""
                val tryoutIntent = TryoutKeyboardActivity.newIntent(
                    context,
                    10,
                    packageName,
                    parameters
                )
                tryoutIntent.putExtra("is_super", true)
                fragment.startActivityCompat(tryoutIntent)
            }
            // Runs in both branches, once per applied event.
            fragment.viewModel.reportApplied(fragment.activity?.intent)
        }

        fun onChangeUnlockClick(
            fragment: ThemePackZallerioDetailFragment,
            resType: ResType,
        ) {
            // Only an unlock click on another resource type matters, and only while this one waits
            // for an ad; it is then put back to locked.
            if (resType.typeName != fragment.resType.typeName) {
                if (fragment.viewModel.isWaitAdLoading()) {
                    fragment.viewModel.setLockedState()
                }
            }
        }

        fun onZalleRioBgChanged(
            fragment: ThemePackZallerioDetailFragment,
            bgRes: Int?,
        ) {
            // A null background is passed through as is.
            fragment.binding.previewView.updateZalleRioBg(bgRes)
        }
    }

    private fun showDownloadingControl() {
        // The downloading and ad-wait states share this progress container and differ only in the
        // label text.
        binding.progressBar.progressText.text = getString(R.string.keyboards_downloading)
        binding.progressBar.root.show()
    }

    private fun showApplyControl() {
        binding.btnApply.show()
    }

    private fun showAdLockedControl() {
        binding.btnUnlock.show()
    }

    private fun showAdWaitControl() {
        binding.progressBar.root.show()
        binding.progressBar.progressText.text = getString(R.string.loading)
    }

    private fun showUnlockedControl() {
        binding.btnDownload.show()
    }
}

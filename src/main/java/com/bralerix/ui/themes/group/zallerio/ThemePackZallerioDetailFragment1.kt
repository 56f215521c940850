/*
 * Shows a preview of a theme pack resource and swaps a single unlock, download or apply control
 * into view as the resource's state changes. initViews attaches the fragment's own view model to
 * the pack item held by the shared view model, then draws the preview with the current background.
 * Observers route progress, state codes, applied events and background changes into the view, and
 * button clicks call back into both view models. The shared model carries an apply-all run: a
 * state change can continue or end that run, and an applied event either opens the tryout screen
 * or records this type as done.
 */
package com.bralerix.ui.themes.group.zallerio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import base.BindingFragment
import com.bralerix.ext.getSource
import com.bralerix.ext.singleClickListener
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.FragmentThemePackZallerioDetail1Binding
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.ResourceReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.group.detail.ThemePackDetailViewModel
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.EventObserver

class ThemePackZallerioDetailFragment1 :
    BindingFragment<FragmentThemePackZallerioDetail1Binding>() {

    /**
     * Both view models are scoped to the host activity, so other fragments of the same activity
     * share these instances.
     */
    private val shareViewModel by activityViewModels<ThemePackDetailViewModel>()

    private val viewModel by activityViewModels<ThemePackZalleRioDetailViewModel>()

    /**
     * Identifies this fragment's resource to the shared model when unlocking, marking state and
     * recording apply-all progress; onResTypeChanged compares against it.
     */
    private val resType = ResType.COOL_FONT

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentThemePackZallerioDetail1Binding {
        return FragmentThemePackZallerioDetail1Binding.inflate(inflater, container, false)
    }

    override fun initViews() {
        viewModel.attach(shareViewModel.getThemePackItem())
        binding.previewView.setCornerRadius(0f)
        binding.previewView.updateZalleRio(viewModel.zalleRioResource)
        // Applies any background already held; later values arrive through onZalleRioBgChanged,
        // which LiveData may also call once with the current value.
        shareViewModel.getZalleRioBg().value?.let {
            binding.previewView.updateZalleRioBg(it)
        }
        initListener()
    }

    override fun initObservers() {
        viewModel.getDownloadingProgress().observe(
            this,
            Observer(this::onProgressChanged)
        )
        viewModel.getUnlockState().observe(
            this,
            Observer(this::onDownloadStateChanged)
        )
        viewModel.getZalleRioApplied().observe(
            this,
            EventObserver(this::onZalleRioApplied)
        )
        shareViewModel.getChangeUnlockClick().observe(
            this,
            Observer(this::onResTypeChanged)
        )
        shareViewModel.getZalleRioBg().observe(
            this,
            Observer(this::onZalleRioBgChanged)
        )
    }

    fun onProgressChanged(progress: Int) {
        // Reveals the bar on the first update in case no state has shown it yet; later updates
        // only set the value.
        if (binding.progressBar.root.visibility != View.VISIBLE) {
            binding.progressBar.root.show()
        }
        binding.progressBar.progressDownload.progress = progress
    }

    fun onDownloadStateChanged(state: Int?) {
        // Hides all four controls first so that each state shows exactly one. For example, state 4
        // leaves only the progress bar, labelled as downloading.
        binding.btnUnlock.gone()
        binding.progressBar.root.gone()
        binding.btnDownload.gone()
        binding.btnApply.gone()
        // Any other code, including null, falls to the apply control.
        when (state) {
            1 -> {
                showAdLockedControl()
            }
            2 -> {
                showAdWaitControl()
            }
            3 -> {
                showUnlockedControl()
                // During an apply-all run, a resource that is unlocked but not yet ready ends the
                // run.
                if (shareViewModel.isApplyIng()) {
                    shareViewModel.endApplyAll()
                }
            }
            4 -> {
                showDownloadingControl()
            }
            else -> {
                showApplyControl()
                // During an apply-all run, a ready resource is applied straight away, which
                // continues the run.
                if (shareViewModel.isApplyIng()) {
                    viewModel.applyCurrentZalleRio()
                }
            }
        }
        // Runs after every state, so the shared model learns whenever this type is unlocked.
        if (viewModel.isUnlockState()) {
            shareViewModel.markUnlockState(resType.typeName)
        }
    }

    fun onZalleRioApplied(unused: Unit) {
        context?.let {
            // Outside apply-all, opens the tryout screen with tracking built from the pack item,
            // or an empty TrackSpec when there is none. The source falls back to an empty string.
            if (!shareViewModel.isApplyAll()) {
                val track = shareViewModel.getThemePackItem()?.let {
                    ResourceReporter.buildSuperThemeSubParams(resType, it)
                } ?: TrackSpec()
                val intent = TryoutKeyboardActivity.newIntent(
                    it,
                    10,
                    activity?.intent?.getSource() ?: "",
                    track
                )
                intent.putExtra("is_super", true)
                startActivityCompat(intent)
            } else {
                shareViewModel.updateAppAllState(resType)
            }
            viewModel.reportApplied(activity?.intent)
        }
    }

    fun onResTypeChanged(type: ResType) {
        // A click to unlock a different type cancels this one's ad wait and puts it back in the
        // locked state.
        if (type.typeName != resType.typeName && viewModel.isWaitAdLoading()) {
            viewModel.setLockedState()
        }
    }

    fun onZalleRioBgChanged(bgColorRes: Int) {
        binding.previewView.updateZalleRioBg(bgColorRes)
    }

    private fun initListener() {
        binding.btnUnlock.singleClickListener { onUnlockClick2(it) }
        binding.btnDownload.singleClickListener { onDownloadClick(it) }
        binding.btnApply.singleClickListener { onApplyClick(it) }
    }

    fun onUnlockClick2(v: View) {
            // The unlock itself is handled by the shared model, keyed by this type.
            shareViewModel.onUnlockClick(resType)
            viewModel.reportUnlockClick(activity?.intent, false, "")
    }

    fun onDownloadClick(v: View) {
            // Clicks are ignored while an apply-all run is in progress.
            if (shareViewModel.isApplyIng()) {
                return
            }
            viewModel.downloadZalleRio()
            viewModel.reportUnlockClick(activity?.intent, false, "")
            viewModel.reportUnlockedForFree(activity?.intent, false, "")
    }

    fun onApplyClick(v: View) {
            // Apply clicks are likewise ignored during an apply-all run.
            if (shareViewModel.isApplyIng()) {
                return
            }
            // A manual apply clears the apply-all flag first, so onZalleRioApplied takes the
            // single-apply path.
            shareViewModel.setApplyAll(false)
            viewModel.applyCurrentZalleRio()
            viewModel.reportApplyClick(activity?.intent, false, "")
    }

    private fun showAdLockedControl() {
        binding.btnUnlock.show()
    }

    private fun showDownloadingControl() {
        binding.progressBar.progressText.text = getString(R.string.keyboards_downloading)
        binding.progressBar.root.show()
    }

    private fun showAdWaitControl() {
        binding.progressBar.root.show()
        binding.progressBar.progressText.text = getString(R.string.loading)
    }

    private fun showUnlockedControl() {
        binding.btnDownload.show()
    }

    private fun showApplyControl() {
        binding.btnApply.show()
    }
}

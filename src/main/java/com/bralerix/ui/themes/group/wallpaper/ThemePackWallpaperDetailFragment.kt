/*
 * Shows a horizontal list of a theme pack's wallpapers and runs applying or unlocking them.
 * initViews takes the pack item from the activity-scoped ThemePackDetailViewModel and attaches it
 * to ThemePackWallpaperDetailViewModel. The observers then turn that view model's loading, error,
 * list and unlock state into the status view, the list and the button shown. An apply click asks
 * the view model to apply; it answers with a parallax, gravity or video event, and the fragment
 * opens the system live-wallpaper chooser for that service. The chooser's result either finishes
 * the apply or cancels it.
 */
package com.bralerix.ui.themes.group.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.service.wallpaper.WallpaperService
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BindingFragment
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.kk.wallpaper.pack.WallpaperContent
import com.bralerix.zallerio.selectorbar.MarginRectItemDecoration
import com.bralerix.ext.singleClickListener
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.FragmentThemePackWallpaperDetailBinding
import com.bralerix.plugin.track.ResType
import com.bralerix.ui.result.WallpaperResultActivity
import com.bralerix.ui.themes.group.detail.ThemePackDetailViewModel
import com.bralerix.utils.app.DensityUtil
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.gwp.GravityWallpaperService
import com.tallatro.gwp.GravityWallpaperSettings
import com.tallatro.util.EventObserver
import com.tallatro.util.lifecycleStarted
import com.tallatro.videowallpaper.VideoWallpaperService
import kotlin.reflect.KClass

class ThemePackWallpaperDetailFragment :
    BindingFragment<FragmentThemePackWallpaperDetailBinding>() {

    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * their state, such as isApplyAll, isApplyIng and themePackItem.
     */
    private val viewModel: ThemePackWallpaperDetailViewModel by activityViewModels()
    private val shareViewModel: ThemePackDetailViewModel by activityViewModels()
    private val themeAdapter = ThemePackWallpaperAdapter()
    /**
     * Fixed to WALLPAPER; used to tell this screen's resource type apart in shared unlock and
     * apply-all state.
     */
    private val resType: ResType = ResType.WALLPAPER

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentThemePackWallpaperDetailBinding =
        FragmentThemePackWallpaperDetailBinding.inflate(inflater, container, false)

    /**
     * Registered as a field initializer so it exists before the fragment is started, which the
     * Activity Result API requires.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Runs for every successful chooser result, whichever of the three services was
            // launched, and then completes with a value of 0.
            GravityWallpaperSettings.flushAndNotifyBoxElementsChange(
                requireContext().applicationContext
            )
            onSetComplete(0)
        } else {
            // Any other result code, including the user leaving the chooser, counts as a cancel.
            viewModel.onApplyCanceled()
        }
    }

    /**
     * Only view holders still bound to the RecyclerView are found; recycled or detached ones
     * return null and are skipped here, since recycled holders are released when recycled.
     */
    private fun onRelease() {
        // Nothing runs when realBinding is null.
        realBinding?.rvWallpaper?.let { rvWallpaper ->
            for (i in 0 until themeAdapter.itemCount) {
                val viewHolder = rvWallpaper.findViewHolderForAdapterPosition(i)
                if (viewHolder is ThemePackWallpaperAdapter.ThemePackWallpaperViewHolder) {
                    viewHolder.release()
                }
            }
        }
    }

    fun onSetComplete(which: Int) {
        lifecycleStarted { handleApplyCompleted() }
    }

    fun handleApplyCompleted() {
            // Returns early once the fragment is detached, because the steps below need an
            // activity context.
            if (context == null) return
            viewModel.reportApplied(activity?.intent)
            // A single apply opens the result page. In apply-all mode the shared model is told
            // that the wallpaper step is done instead.
            if (!shareViewModel.isApplyAll) {
                gotoResultPage()
            } else {
                shareViewModel.updateAppAllState(resType)
            }
    }

    private fun initListener() {
        binding.btnApply.singleClickListener { onApplyClick(it) }

        binding.btnUnlock.singleClickListener { onUnlockButtonClick(it) }

        binding.statusView.setRetryListener { retryLoad() }
    }

    fun onApplyClick(v: View) {
            // While a run is already applying, clicks are ignored. Clearing isApplyAll makes the
            // later completion open the result page.
            if (!shareViewModel.isApplyIng) {
                shareViewModel.isApplyAll = false
                applyResource()
                viewModel.reportApplyClick(activity?.intent, false, "")
            }
    }

    fun onUnlockButtonClick(v: View) {
            shareViewModel.onUnlockClick(resType)
            viewModel.reportUnlockClick(activity?.intent, false, "")
    }

    fun retryLoad() {
        viewModel.retry()
    }

    private fun gotoResultPage() {
        context?.let { ctx ->
            WallpaperResultActivity.open(ctx, null)
        }
    }

    private fun <T : WallpaperService> launchWallpaperApply(serviceClazz: KClass<T>) {
        val component =
            ComponentName(requireContext().applicationContext, serviceClazz.java)
        // This intent opens the system preview for one specific live wallpaper service. Its result
        // comes back to launcher.
        val it = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        it.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component)
        launcher.launch(it)
    }

    fun applyResource() {
        viewModel.applyResource()
    }

    override fun initViews() {
        // Without a pack item nothing is set up, and that includes the click listeners.
        val themePackItem = shareViewModel.themePackItem ?: return
        viewModel.attach(themePackItem)
        binding.rvWallpaper.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // First item gets 16dp start and 5dp end padding, middle items 5dp on each side, and
            // the last 5dp start and 16dp end. This gives 16dp at the list edges and 10dp between
            // neighbouring items.
            val margin = DensityUtil.dp2px(requireContext(), 16f)
            val margin2x = DensityUtil.dp2px(requireContext(), 5f)
            val startRect = Rect(margin, 0, margin2x, 0)

            val middleRect = Rect(margin2x, 0, margin2x, 0)

            val lastRect = Rect(margin2x, 0, margin, 0)
            addItemDecoration(MarginRectItemDecoration(startRect, lastRect, middleRect))
            // Releases holders as they are recycled, and onRelease covers the holders still bound
            // when the view is destroyed.
            setRecyclerListener { holder ->
                if (holder is ThemePackWallpaperAdapter.ThemePackWallpaperViewHolder) {
                    holder.release()
                }
            }
            adapter = themeAdapter
        }
        initListener()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Runs before super so the binding and its RecyclerView can still be reached.
        onRelease()
        super.onDestroyView()
    }

    override fun initObservers() {
        viewModel.loading.observe(this) { loading -> showLoadingState(loading) }
        viewModel.error.observe(this) { error -> showErrorState(error) }
        viewModel.wallpaper.observe(viewLifecycleOwner) { wallpaper -> showWallpaperList(wallpaper) }
        viewModel.unlockState.observe(viewLifecycleOwner) { state -> handleUnlockStateChanged(state) }
        // The applied value reaches onSetComplete as its which argument.
        viewModel.applied.observe(viewLifecycleOwner, EventObserver {
            onSetComplete(it)
        })
        viewModel.setParallaxWallpaper.observe(this, EventObserver { launchParallaxWallpaper() })
        viewModel.setGravityWallpaper.observe(this, EventObserver { launchGravityWallpaper() })

        viewModel.setVideoWallpaper.observe(this, EventObserver { launchVideoWallpaper() })

        shareViewModel.changeUnlockClick.observe(this) { type -> handleResTypeChanged(type) }
    }

    fun showLoadingState(loading: Boolean) {
            binding.statusView.setLoadingVisible(loading)
    }

    fun showErrorState(error: Boolean) {
            binding.statusView.setErrorVisible(error)
    }

    fun showWallpaperList(wallpaper: List<WallpaperContent>) {
            binding.contentGroup.show()
            // The content group is shown even for an empty list. An empty list leaves the
            // adapter's current items as they are.
            if (wallpaper.isEmpty()) return
            themeAdapter.setList(wallpaper)
    }

    fun handleUnlockStateChanged(state: Int?) {
            // All controls are hidden first so only the one chosen below stays visible.
            binding.btnUnlock.gone()
            binding.progressBar.root.gone()
            binding.btnApply.gone()
            // 1: locked, 2: ad loading, 3: ready to apply, 8: applying
            when (state) {
                1 -> showLockedControl()
                2 -> showAdLoadingControl()
                3 -> {
                    showApplyControl()
                    // Reaching the ready state during an apply run ends that apply-all run in the
                    // shared model.
                    if (shareViewModel.isApplyIng) shareViewModel.endApplyAll()
                }
                8 -> showApplyingControl()
                else -> {
                    showApplyControl()
                }
            }
            // Records this resource type as unlocked in the shared model after the controls are
            // updated.
            if (viewModel.isUnlockState()) shareViewModel.markUnlockState(resType.typeName)
    }

    fun launchParallaxWallpaper() {
            launchWallpaperApply(ParallaxWallpaperService::class)
    }

    fun launchGravityWallpaper() {
            launchWallpaperApply(GravityWallpaperService::class)
    }

    fun launchVideoWallpaper() {
            launchWallpaperApply(VideoWallpaperService::class)
    }

    fun handleResTypeChanged(type: ResType) {
            // When a different resource type's unlock is clicked while this one waits for an ad,
            // this one goes back to locked. A click for the same type is ignored.
            if (type.typeName != resType.typeName && viewModel.isWaitAdLoading()) {
                viewModel.setLockedState()
            }
    }

    private fun showAdLoadingControl() {
        binding.progressBar.root.show()
        // Ad loading reuses the progress bar with the loading text.
        binding.progressBar.progressText.text = getString(R.string.loading)
    }

    private fun showLockedControl() {
        binding.btnUnlock.show()
    }

    private fun showApplyControl() {
        binding.btnApply.show()
    }

    private fun showApplyingControl() {
        binding.progressBar.root.show()
        // The applying state reuses the same progress bar with a different string.
        binding.progressBar.progressText.text =
            getString(R.string.keyboards_downloading)
    }
}

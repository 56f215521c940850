/*
 * Shows a horizontal list of wallpapers from the theme pack held by an activity-scoped shared view
 * model, and drives applying one as a live wallpaper. The fragment attaches that pack to its own
 * activity-scoped view model, renders that model's loading, error, list and unlock-state LiveData,
 * and forwards apply and unlock taps to both models. When the model emits a parallax, gravity or
 * video event, the fragment opens the system live-wallpaper chooser and reports the outcome back
 * to the model. The applied event then leads either to the shared apply-all flow or to the result
 * page. Pause, resume and view destruction are passed on to the list's bound view holders.
 */
package com.bralerix.ui.themes.group.wallpaper

import android.app.Activity
import android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
import android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.service.wallpaper.WallpaperService
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.ad.BaseAdFragment
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.bralerix.zallerio.selectorbar.MarginRectItemDecoration
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.databinding.FragmentThemePackWallpaperDetail1Binding
import com.bralerix.plugin.track.ResType
import com.bralerix.ui.result.WallpaperResultActivity
import com.bralerix.ui.themes.group.detail.ThemePackDetailViewModel
import com.bralerix.utils.app.DensityUtil
import com.bralerix.widget.show
import com.tallatro.gwp.GravityWallpaperService
import com.tallatro.gwp.GravityWallpaperSettings
import com.tallatro.util.EventObserver
import com.tallatro.util.lifecycleStarted
import com.tallatro.videowallpaper.VideoWallpaperService
import kotlin.reflect.KClass

class ThemePackWallpaperDetailFragment1 : BaseAdFragment<FragmentThemePackWallpaperDetail1Binding>() {

    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * of the same activity and outlives this fragment's view.
     */
    private val viewModel: ThemePackWallpaperDetailViewModel1 by activityViewModels()

    private val shareViewModel: ThemePackDetailViewModel by activityViewModels()

    private val listAdapter = ThemePackWallpaperAdapter1()

    private val resType = ResType.WALLPAPER

    override val adLayout: ViewGroup? = null

    override val nativeAd: EmbeddedAd? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentThemePackWallpaperDetail1Binding =
        FragmentThemePackWallpaperDetail1Binding.inflate(inflater, container, false)

    override fun registerResultLauncher(): ActivityResultLauncher<Intent>? {
        // The same callback serves all three live-wallpaper launches, so gravity settings are
        // flushed on any OK result, even when the parallax or video service was picked.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == Activity.RESULT_OK) {
                GravityWallpaperSettings.flushAndNotifyBoxElementsChange(requireContext().applicationContext)
                viewModel.notifyHomeWallApplied()
            } else {
                viewModel.onApplyCanceled()
            }
        }
    }

    override fun initViews() {
        // With no pack in the shared model, nothing is attached, no adapter or listeners are set,
        // and the list stays empty.
        shareViewModel.themePackItem?.let { packItem ->
            viewModel.attach(packItem)
            binding.rvWallpaper.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The three rects differ only in where the 16dp margin goes: left side, right
                // side, or neither (5dp on both sides). Two neighbouring 5dp edges give a 10dp gap
                // between items.
                val margin = DensityUtil.dp2px(requireContext(), 16f)
                val edge = DensityUtil.dp2px(requireContext(), 5f)
                addItemDecoration(
                    MarginRectItemDecoration(
                        Rect(margin, 0, edge, 0),
                        Rect(edge, 0, margin, 0),
                        Rect(edge, 0, edge, 0)
                    )
                )
                adapter = listAdapter
            }
            initListener()
        }
    }

    private fun initListener() {
        listAdapter.onItemClick = (object : ThemePackWallpaperAdapter1.OnThemePackWallpaperListener {
            override fun btnApply() {
                // A tap during a running apply is ignored. Clearing apply-all makes the later
                // completion open the result page instead of updating the shared apply-all state.
                if (shareViewModel.isApplyIng()) return
                shareViewModel.setApplyAll(false)
                applyResource()
                viewModel.reportApplyClick(activity?.intent, false, "")
            }

            override fun btnUnlockClick() {
                shareViewModel.onUnlockClick(resType)
                viewModel.reportUnlockClick(activity?.intent, false, "")
            }
        })
        binding.statusView.setRetryListener(this::retryLoad)
    }

    fun applyResource() {
        viewModel.applyResource()
    }

    override fun initObservers() {
        viewModel.loading.observe(this) { showLoadingState(it) }
        viewModel.error.observe(this) { showErrorState(it) }
        viewModel.wallpaper.observe(viewLifecycleOwner) { showWallpaperList(it) }
        viewModel.unlockState.observe(viewLifecycleOwner) { handleUnlockStateChanged(it) }
        viewModel.applied.observe(viewLifecycleOwner, EventObserver { onSetComplete(it) })
        viewModel.setParallaxWallpaper.observe(this, EventObserver { launchParallaxWallpaper() })
        viewModel.setGravityWallpaper.observe(this, EventObserver { launchGravityWallpaper() })
        viewModel.setVideoWallpaper.observe(this, EventObserver { launchVideoWallpaper() })
        shareViewModel.changeUnlockClick.observe(this) {
            handleResTypeChanged(it)
        }
    }

    fun showLoadingState(it: Boolean) {
        binding.statusView.setLoadingVisible(it)
    }

    fun showErrorState(it: Boolean) {
        binding.statusView.setErrorVisible(it)
    }

    fun showWallpaperList(it: List<com.kk.wallpaper.pack.WallpaperContent>) {
        binding.contentGroup.show()
        // An empty list leaves the adapter's current items in place, though the content group is
        // still shown; the current unlock state is passed so items draw with it.
        if (it.isNotEmpty()) {
            listAdapter.setList(it, viewModel.unlockState.value)
        }
    }

    fun handleUnlockStateChanged(it: Int?) {
        listAdapter.updateUnlockState(it)
        // The shared apply flow is ended only when the state is exactly 3 and an apply is running.
        if (it == 3 && shareViewModel.isApplyIng()) {
            shareViewModel.endApplyAll()
        }
        if (viewModel.isUnlockState()) {
            shareViewModel.markUnlockState(resType.typeName)
        }
    }

    fun handleResTypeChanged(curResType: ResType) {
        // Types are compared by typeName, so a tap on this same type leaves the wait for the ad
        // running.
        if (curResType.typeName != resType.typeName && viewModel.isWaitAdLoading()) {
            // Another resource type was picked while waiting for the ad: go back to the locked state
            viewModel.setLockedState()
        }
    }

    fun handleApplyCompleted() {
        // Without a context the fragment is detached, so neither reporting nor navigation happens.
        context ?: return
        viewModel.reportApplied(activity?.intent)
        // In apply-all mode only the shared state is updated with the wallpaper type; a single
        // apply opens the result page.
        if (shareViewModel.isApplyAll()) {
            shareViewModel.updateAppAllState(resType)
        } else {
            gotoResultPage()
        }
    }

    fun retryLoad() {
        viewModel.retry()
    }

    override fun onDestroyView() {
        // Holders are released before super so that the binding and its RecyclerView can still be
        // reached.
        onRelease()
        super.onDestroyView()
    }

    private fun onRelease() {
        // findViewHolderForAdapterPosition gives null for positions with no laid-out holder, so
        // only holders currently bound are released.
        realBinding?.rvWallpaper?.apply {
            (0 until listAdapter.itemCount).forEach { i ->
                val holderPos = findViewHolderForAdapterPosition(i)
                (holderPos as? ThemePackWallpaperAdapter.ThemePackWallpaperViewHolder)?.release()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        onWallPause()
    }

    private fun onWallPause() {
        realBinding?.rvWallpaper?.apply {
            (0 until listAdapter.itemCount).forEach { i ->
                val holderPos = findViewHolderForAdapterPosition(i)
                (holderPos as? ThemePackWallpaperAdapter.ThemePackWallpaperViewHolder)?.onPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onWallResume()
    }

    private fun onWallResume() {
        realBinding?.rvWallpaper?.apply {
            (0 until listAdapter.itemCount).forEach { i ->
                val holderPos = findViewHolderForAdapterPosition(i)
                (holderPos as? ThemePackWallpaperAdapter.ThemePackWallpaperViewHolder)?.onResume()
            }
        }
    }

    fun onSetComplete(what: Int?) {
        // The completion handling is passed to lifecycleStarted instead of running at once; the
        // what value is ignored.
        lifecycleStarted { handleApplyCompleted() }
    }

    private fun gotoResultPage() {
        context?.let { WallpaperResultActivity.open(it, null) }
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

    /**
     * The intent asks the system to preview and set the given WallpaperService from this app's
     * package. Because requestLauncher is nullable, when it is null nothing opens and the result
     * callback never runs.
     */
    private fun <T : WallpaperService> launchWallpaperApply(serviceClazz: KClass<T>) {
        val applyIntent = Intent(ACTION_CHANGE_LIVE_WALLPAPER)
        val component =
            ComponentName(requireContext().applicationContext, serviceClazz.java)
        applyIntent.putExtra(
            EXTRA_LIVE_WALLPAPER_COMPONENT,
            component
        )
        requestLauncher?.launch(applyIntent)
    }
}

/*
 * Shows a bottom sheet that lists a pack's keyboard, wallpaper and cool-font resources with their
 * unlock states, and lets the user unlock, download, apply or apply all of them. The sheet reads
 * and writes four activity-scoped view models. Changes to the unlockState of the three
 * per-resource models all feed one grid refresh, and the shared model drives which type is locked
 * or selected, the apply-all state and the download progress. initViews builds the three-column
 * grid and the click listeners, then calls onRefresh, which picks the locked or the finished group
 * and slides the sheet up. Hiding slides it down and then asks the host activity to go back.
 */
package com.bralerix.ui.themes.group.unlock

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import base.ad.BaseAdFragment
import com.common.util.dp2px1
import com.bralerix.data.model.pack.ThemePackUnlockZalleRio
import com.bralerix.data.model.pack.ThemePackUnlockItem
import com.bralerix.data.model.pack.ThemePackUnlockKeyboard
import com.bralerix.data.model.pack.ThemePackUnlockWallpaper
import com.bralerix.data.model.pack.toZalleRioResource
import com.bralerix.ext.singleClickListener
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.themepack.SuperThemeDetailPopAd
import com.bralerix.plugin.ad.themepack.SuperThemeExitAd
import com.bralerix.plugin.databinding.FragmentThemepackUnlock1Binding
import com.bralerix.plugin.track.ResType
import com.bralerix.ui.themes.group.zallerio.ThemePackZalleRioDetailViewModel
import com.bralerix.ui.themes.group.detail.OnThemePackPopListener
import com.bralerix.ui.themes.group.detail.ThemePackDetailViewModel
import com.bralerix.ui.themes.group.keyboard.ThemePackKeyboardDetailViewModel
import com.bralerix.ui.themes.group.wallpaper.ThemePackWallpaperDetailViewModel1
import com.bralerix.widget.gone
import com.bralerix.widget.show

class ThemePackUnlockFragment1 : BaseAdFragment<FragmentThemepackUnlock1Binding>() {
    /**
     * Slide distance in pixels. Showing starts the sheet 255 dp below its resting place, and
     * hiding moves it that far down.
     */
    private val animDistance = dp2px1(255)
    private val animDuration = 300L
    /**
     * Both animator sets are built on first use and then reused, and onDestroyView cancels them.
     */
    private var hideAnimationSet: AnimatorSet? = null
    private var showAnimationSet: AnimatorSet? = null
    /**
     * Because these come from activityViewModels, the host activity and its other fragments share
     * these instances, so flags set here, such as clickType and isClickPop, are visible there.
     */
    private val shareViewModel: ThemePackDetailViewModel by activityViewModels()
    private val wallpaperViewModel: ThemePackWallpaperDetailViewModel1 by activityViewModels()
    private val themeViewModel: ThemePackKeyboardDetailViewModel by activityViewModels()
    private val zalleRioViewModel: ThemePackZalleRioDetailViewModel by activityViewModels()
    /**
     * The adapter lives as long as the fragment, not the view. Whether its list is empty decides
     * if refreshRecycleView builds new items or updates the existing ones.
     */
    private val unlockAdapter = ThemePackUnlockAdapter()

    companion object {
        const val TAG = "Preview2Fragment"
        // The Bundle is empty, so every piece of data comes from the activity-scoped view models
        // and none from arguments.
        fun newInstance(): ThemePackUnlockFragment1 {
            val bundle = Bundle()
            return ThemePackUnlockFragment1().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        showAnimationSet?.cancel()
        hideAnimationSet?.cancel()
        realBinding?.rootGroup?.clearAnimation()
        super.onDestroyView()
    }

    override fun initViews() {
        super.initViews()
        initControlLayout()
        initListener()
        // onRefresh runs after the grid and listeners exist, because showControlLayoutView may
        // call refreshRecycleView, which fills the adapter.
        onRefresh()
    }

    override fun initObservers() {
        super.initObservers()
        // All three unlockState streams feed the same refresh, so a change in any one resource
        // redraws every item. Observing with viewLifecycleOwner stops updates once the view is
        // destroyed.
        themeViewModel.unlockState.observe(viewLifecycleOwner, ::refreshRecycleView)
        wallpaperViewModel.unlockState.observe(viewLifecycleOwner, ::refreshRecycleView)
        zalleRioViewModel.unlockState.observe(viewLifecycleOwner, ::refreshRecycleView)
        // Only a false value does anything here: it restores the Apply button. The in-progress
        // look is switched on directly by onApplyAllClick.
        shareViewModel.applyAllIng.observe(viewLifecycleOwner, ::onApplyingChanged)
        shareViewModel.downloadProgress.observe(viewLifecycleOwner, ::onDownloadProgressChange)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentThemepackUnlock1Binding {
        return FragmentThemepackUnlock1Binding.inflate(inflater, container, false)
    }

    /**
     * realBinding is nullable, so this returns null when no view exists instead of failing.
     */
    override val adLayout: ViewGroup? get() {
        return realBinding?.adContainer
    }

    override val nativeAd: EmbeddedAd get() {
        return SuperThemeDetailPopAd
    }

    private fun initControlLayout() {
        with(binding.rvPack) {
            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            // The click handler is set before the adapter is attached, so each item click goes to
            // onPackItemClick.
            unlockAdapter.setOnItemClick(::onPackItemClick)
            adapter = unlockAdapter
        }
    }

    private fun initListener() {
        with(binding) {
            // Both dismiss views and both arrow icons lead to hideWithAnim.
            viewDismiss.singleClickListener(::onDismissClick)
            viewDismissFinish.singleClickListener(::onDismissClick)
            flUnlock.singleClickListener(::onLockedButtonClick)
            tvFindMore.singleClickListener(::onFindMoreClick)
            tvApply.singleClickListener(::onApplyAllClick)
            ivArrowDown.singleClickListener(::onArrowDownClick)
            ivArrowDownFinish.singleClickListener(::onArrowDownFinishClick)
        }
    }

    /**
     * Works in two modes. If the adapter already has items, it copies the current view model
     * values into them in place. Otherwise it builds one item per entry of
     * shareViewModel.unlockedStates, in that order, and skips types other than keyboard, wallpaper
     * and cool font. It returns early when the view or the activity is gone.
     */
    private fun refreshRecycleView() {
        if (realBinding == null) return
        if (activity == null) return
        val selectResType = shareViewModel.selectResType
        val unlockList = unlockAdapter.list
        if (unlockList.isNotEmpty()) {
            unlockList.forEach {
                when (it) {
                    is ThemePackUnlockKeyboard -> {
                        if (it.unlockState != themeViewModel.unlockState.value) {
                            // A null state in the view model is stored as 1, which onPackItemClick
                            // handles the same way as null, by starting the unlock flow. For
                            // example, an item holding 1 with a model value of null gets 1 again.
                            it.unlockState = themeViewModel.unlockState.value ?: 1
                        }
                        // An item is marked selected only when its type equals
                        // shareViewModel.selectResType.
                        it.select = selectResType == it.type
                        it.theme = themeViewModel.themeInfoState.value?.date
                    }

                    is ThemePackUnlockWallpaper -> {
                        if (it.unlockState != wallpaperViewModel.unlockState.value) {
                            it.unlockState = wallpaperViewModel.unlockState.value ?: 1
                        }
                        it.select = selectResType == it.type
                        it.list = wallpaperViewModel.wallpaper.value
                    }

                    is ThemePackUnlockZalleRio -> {
                        if (it.unlockState != zalleRioViewModel.unlockState.value) {
                            it.unlockState = zalleRioViewModel.unlockState.value ?: 1
                        }
                        it.select = selectResType == it.type
                        // When the view model has no resource yet, the value is built from the
                        // pack item's fontContent.
                        it.zalleRioResource = zalleRioViewModel.zalleRioResource ?: shareViewModel.themePackItem?.fontContent?.toZalleRioResource()
                    }
                }
            }
            // The whole grid is redrawn because the state, selection and content of several items
            // may have changed.
            unlockAdapter.notifyDataSetChanged()
        } else {
            val unlockStateList = ArrayList<ThemePackUnlockItem>()
            shareViewModel.unlockedStates.forEach {
                when (it.type) {
                    ResType.KEYBOARD.typeName -> {
                        // selectResType is passed in so the new item can start with the right
                        // selection.
                        val pack = themeViewModel.getUnlockPopItem(selectResType)
                        unlockStateList.add(pack)
                    }

                    ResType.WALLPAPER.typeName -> {
                        val pack = wallpaperViewModel.getUnlockPopItem(selectResType)
                        unlockStateList.add(pack)
                    }

                    ResType.COOL_FONT.typeName -> {
                        val pack = zalleRioViewModel.getUnlockPopItem(selectResType)
                        // This is the same fallback to the pack's fontContent as in the in-place
                        // branch.
                        if (pack.zalleRioResource == null) {
                            pack.zalleRioResource = shareViewModel.themePackItem?.fontContent?.toZalleRioResource()
                        }
                        unlockStateList.add(pack)
                    }
                }
            }
            unlockAdapter.list = unlockStateList
        }
        // The loading view is shown if any one of the three view models is still waiting for an
        // ad. Otherwise the unlock button is shown.
        if (themeViewModel.isWaitAdLoading() || wallpaperViewModel.isWaitAdLoading() || zalleRioViewModel.isWaitAdLoading()) {
            showAdLoadingView()
        } else {
            showLockedView()
        }
    }

    private fun showAdLoadingView() {
        binding.btnUnlock.gone()
        binding.progressBar.progressText.text = getString(R.string.loading)
        binding.progressBar.root.show()
    }

    private fun showApplyControl() {
        binding.tvApply.show()
        with(binding.applyProgressBar) {
            root.gone()
            // The progress is reset to 0 so the next apply-all starts from an empty bar.
            progressDownload.progress = 0
        }
    }

    private fun showApplyIngControl() {
        binding.applyProgressBar.root.show()
        binding.tvApply.gone()
    }

    private fun showControlLayoutView(showAnim: Boolean = true) {
        // A non-null lockedResType means something is still locked: the lock group is shown and
        // the grid refreshed. Otherwise the finished group is shown and the grid is left as it is.
        // isShowUnlock reads this visibility.
        if (shareViewModel.lockedResType != null) {
            binding.unlockGroup.gone()
            binding.lockGroup.show()
            refreshRecycleView()
        } else {
            binding.lockGroup.gone()
            binding.unlockGroup.show()
        }
    }

    private fun showLockedView() {
        binding.btnUnlock.show()
        binding.progressBar.root.gone()
    }

    private fun updateClickType() {
        // Tags the three resource view models with "button" as the click source before apply-all
        // runs.
        themeViewModel.clickType = "button"
        wallpaperViewModel.clickType = "button"
        zalleRioViewModel.setClickType("button")
    }

    private fun showWithAnim() {
        // A second show is ignored while one is running. Otherwise any running hide is cancelled,
        // and the animation state of rootGroup is cleared.
        if (showAnimationSet?.isRunning == true) return
        showAnimationSet?.cancel()
        hideAnimationSet?.cancel()
        binding.rootGroup.clearAnimation()

        if (showAnimationSet == null) {
            showAnimationSet = AnimatorSet()
            // Moves rootGroup from 255 dp below its place up to 0.
            val upAnim = ObjectAnimator.ofFloat(binding.rootGroup, "translationY", animDistance.toFloat(), 0.0f).apply {
                duration = animDuration
            }
            showAnimationSet?.play(upAnim)
        }
        showAnimationSet?.start()
    }

    fun hideWithAnim() {
        // Hiding is refused while either animation runs, so a dismiss tap during the slide-up is
        // ignored.
        if (hideAnimationSet?.isRunning == true) return
        if (showAnimationSet?.isRunning == true) return
        if (realBinding == null) return
        showAnimationSet?.cancel()
        binding.rootGroup.clearAnimation()
        if (hideAnimationSet == null) {
            hideAnimationSet = AnimatorSet()
            // This animates the fragment's root view, while the show animation animates rootGroup.
            val downAnim = ObjectAnimator.ofFloat(binding.root, "translationY", 0.0f, animDistance.toFloat()).apply {
                duration = animDuration
            }
            hideAnimationSet?.apply {
                play(downAnim)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    // When the slide-down ends, onBack is called only if the host activity
                    // implements OnThemePackPopListener.
                    override fun onAnimationEnd(animation: Animator) {
                        val parentActivity = activity
                        if (parentActivity is OnThemePackPopListener) {
                            parentActivity.onBack()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {

                    }

                })
            }
        }
        hideAnimationSet?.start()
    }

    /**
     * Returns true when the finished group is visible, and false when it is hidden or no view
     * exists.
     */
    fun isShowUnlock(): Boolean {
        return realBinding?.unlockGroup?.visibility == View.VISIBLE
    }

    /**
     * The host can call this again after its state changes. With showAnim set to false, only the
     * groups switch and the grid refreshes, with no slide.
     */
    fun onRefresh(showAnim: Boolean = true) {
        showControlLayoutView(showAnim)
        if (showAnim) {
            showWithAnim()
        }
    }

    /**
     * 监听各解锁器完成解锁
     */
    fun refreshRecycleView(integer: Int) {
        // The emitted value is ignored. This overload only lets the method serve as a LiveData
        // observer that runs the full refresh.
        refreshRecycleView()
    }

    /**
     * 跳转其他页面
     */
    fun onFindMoreClick(view: View) {
        // Does nothing when the fragment is detached. Otherwise it reports the click, shows the
        // exit ad and closes the activity.
        val parentActivity = activity ?: return
        shareViewModel.reportClickFindMore(parentActivity.intent)
        SuperThemeExitAd.showAd(parentActivity)
        parentActivity.finish()
    }

    /**
     * 监听item点击
     */
    fun onPackItemClick(item: ThemePackUnlockItem) {
        // How states are handled: null or 1 starts unlocking through the shared view model, and 2,
        // 4 and 8 are ignored. State 3 downloads the resource and is reported as unlocked for
        // free, but only keyboard and cool font have this case. Any other value applies the
        // resource. For example, a wallpaper in state 3 falls to else and is applied.
        when (item) {
            is ThemePackUnlockKeyboard -> when (item.unlockState) {
                null, 1 -> {
                    shareViewModel.onUnlockClick(ResType.KEYBOARD)
                    themeViewModel.reportUnlockClick(activity?.intent, true, "icon")
                }

                // 这些状态下点击不做处理
                2, 4, 8 -> {}

                3 -> {
                    themeViewModel.downloadTheme()
                    themeViewModel.reportUnlockClick(activity?.intent, true, "icon")
                    themeViewModel.reportUnlockedForFree(activity?.intent, true, "icon")
                }

                else -> {
                    themeViewModel.applyThemePreview()
                    themeViewModel.reportApplyClick(activity?.intent, true, "icon")
                }
            }

            is ThemePackUnlockWallpaper -> when (item.unlockState) {
                null, 1 -> {
                    shareViewModel.onUnlockClick(ResType.WALLPAPER)
                    wallpaperViewModel.reportUnlockClick(activity?.intent, true, "icon")
                }

                // 这些状态下点击不做处理
                2, 4, 8 -> {}

                else -> {
                    wallpaperViewModel.applyResource()
                    wallpaperViewModel.reportApplyClick(activity?.intent, true, "icon")
                }
            }

            is ThemePackUnlockZalleRio -> when (item.unlockState) {
                null, 1 -> {
                    shareViewModel.onUnlockClick(ResType.COOL_FONT)
                    zalleRioViewModel.reportUnlockClick(activity?.intent, true, "icon")
                }

                3 -> {
                    zalleRioViewModel.downloadZalleRio()
                    zalleRioViewModel.reportUnlockClick(activity?.intent, true, "icon")
                    zalleRioViewModel.reportUnlockedForFree(activity?.intent, true, "icon")
                }

                // 这些状态下点击不做处理
                2, 4, 8 -> {}

                else -> {
                    zalleRioViewModel.applyCurrentZalleRio()
                    zalleRioViewModel.reportApplyClick(activity?.intent, true, "icon")
                }
            }
        }
    }

    /**
     * 监听下载进度变化
     */
    fun onDownloadProgressChange(integer: Int) {
        // The value is written straight to the bar, so its meaning depends on the bar's max.
        binding.applyProgressBar.progressDownload.progress = integer
    }

    /**
     * 监听全部应用设置
     */
    fun onApplyAllClick(view: View) {
        // Stops a second apply-all while one is already running.
        if (shareViewModel.isApplyIng()) return
        // These flags and the click types are set before onApplyAll, so the resource view models
        // see a popup-started button click while applying.
        themeViewModel.isClickPop = true
        zalleRioViewModel.setClickPop(true)
        wallpaperViewModel.isClickPop = true
        // The progress control replaces the Apply button at once, and onApplyingChanged brings the
        // button back when applying ends.
        showApplyIngControl()
        shareViewModel.reportFinishApplyClick(activity?.intent)
        updateClickType()
        shareViewModel.setApplyAll(true)
        shareViewModel.onApplyAll()
    }

    /**
     * 监听全部应用设置中
     */
    fun onApplyingChanged(b: Boolean) {
        if (!b) {
            showApplyControl()
        }
    }

    /**
     * 监听关闭
     */
    fun onDismissClick(view: View) {
        // Every close path uses the same slide-down, which ends by calling the host's onBack.
        this.hideWithAnim()
    }

    fun onArrowDownClick(view: View) {
        this.hideWithAnim()
    }

    fun onArrowDownFinishClick(view: View) {
        this.hideWithAnim()
    }

    /**
     * 监听解锁按钮点击
     */
    fun onLockedButtonClick(view: View) {
        // Does nothing when the adapter has no locked item. The item's type picks which resource
        // to unlock, and the click is reported with the source "button" rather than "icon".
        val lockedItem = unlockAdapter.getLockedItem() ?: return
        when (lockedItem) {
            is ThemePackUnlockKeyboard -> {
                shareViewModel.onUnlockClick(ResType.KEYBOARD)
                themeViewModel.reportUnlockClick(activity?.intent, true, "button")
            }

            is ThemePackUnlockWallpaper -> {
                shareViewModel.onUnlockClick(ResType.WALLPAPER)
                wallpaperViewModel.reportUnlockClick(activity?.intent, true, "button")
            }

            is ThemePackUnlockZalleRio -> {
                shareViewModel.onUnlockClick(ResType.COOL_FONT)
                zalleRioViewModel.reportUnlockClick(activity?.intent, true, "button")
            }
        }
    }

}

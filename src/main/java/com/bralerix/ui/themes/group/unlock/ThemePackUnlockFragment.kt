/*
 * Slides a panel in and out vertically and lists a theme pack's keyboard, wallpaper and ZalleRio
 * resources in a three-column grid, letting the user unlock, download or apply each one. The
 * unlock state, content and ad-loading flag of each item come from four activity-scoped
 * ViewModels, which the fragment shares with the rest of the activity. LiveData changes in those
 * ViewModels call refreshRecycleView, which builds the adapter list on the first call and
 * afterwards updates those same items in place. Clicks go back to the ViewModels as unlock,
 * download or apply calls along with a report call. A finished hide animation hands control back
 * to the host activity through OnThemePackPopListener.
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

import base.BindingFragment

import com.common.util.dp2px1
import com.bralerix.data.model.pack.ThemePackUnlockZalleRio
import com.bralerix.data.model.pack.ThemePackUnlockItem
import com.bralerix.data.model.pack.ThemePackUnlockKeyboard
import com.bralerix.data.model.pack.ThemePackUnlockWallpaper
import com.bralerix.data.model.pack.toZalleRioResource
import com.bralerix.ext.singleClickListener
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.themepack.SuperThemeExitAd
import com.bralerix.plugin.databinding.FragmentThemepackUnlockBinding
import com.bralerix.plugin.track.ResType
import com.bralerix.ui.themes.group.zallerio.ThemePackZalleRioDetailViewModel
import com.bralerix.ui.themes.group.detail.OnThemePackPopListener
import com.bralerix.ui.themes.group.detail.ThemePackDetailViewModel
import com.bralerix.ui.themes.group.keyboard.ThemePackKeyboardDetailViewModel
import com.bralerix.ui.themes.group.wallpaper.ThemePackWallpaperDetailViewModel
import com.bralerix.widget.gone
import com.bralerix.widget.show

import java.util.ArrayList

class ThemePackUnlockFragment : BindingFragment<FragmentThemepackUnlockBinding>() {

    companion object {
        const val TAG = "Preview2Fragment"

        /**
         * Creates the fragment with an empty arguments bundle, because it reads every input from
         * the shared ViewModels instead of from arguments.
         */
        fun newInstance(): ThemePackUnlockFragment {
            val args = Bundle()
            val fragment = ThemePackUnlockFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both sets are built on first use and reused after that; onDestroyView cancels them so no
     * animator keeps running against a destroyed view.
     */
    private var hideAnimationSet: AnimatorSet? = null
    private var showAnimationSet: AnimatorSet? = null

    /**
     * activityViewModels gives these four the activity's scope, so they are the same instances
     * that other fragments in the activity read and write.
     */
    private val shareViewModel by activityViewModels<ThemePackDetailViewModel>()

    private val wallpaperViewModel by activityViewModels<ThemePackWallpaperDetailViewModel>()

    private val themeViewModel by activityViewModels<ThemePackKeyboardDetailViewModel>()

    private val zalleRioViewModel by activityViewModels<ThemePackZalleRioDetailViewModel>()

    /**
     * Pixel distance converted from 255 dp; it is the start offset of the show animation and the
     * end offset of the hide animation, each played over animDuration (300 ms).
     */
    private val animDistance = dp2px1(255)
    private val animDuration = 300L

    /**
     * Held as a fragment field, so its list outlives a view rebuild and refreshRecycleView then
     * takes its update-in-place path.
     */
    private val unlockAdapter = ThemePackUnlockAdapter()

    private fun initControlLayout() {
        binding.rvPack.run {
            layoutManager = GridLayoutManager(context, 3)
            // The click is passed as a method reference, so item taps land in onItemClick.
            unlockAdapter.setOnItemClick(::onItemClick)
            adapter = unlockAdapter
        }
    }

    private fun initListener() {
        binding.run {
            viewDismiss.singleClickListener(::onHideTapClick)
            viewDismissFinish.singleClickListener(::onHideFinishClick)
            flUnlock.singleClickListener(::onLockedItemClick)
            tvFindMore.singleClickListener(::onFindMoreClick)
            tvApply.singleClickListener(::onApplyAllClick)
            ivArrowDown.singleClickListener(::onHideClick)
            ivArrowDownFinish.singleClickListener(::onHideArrowClick)
        }
    }

    private fun refreshRecycleView() {
        // Returns early when there is no binding or activity, so a state change that arrives while
        // the view is missing changes nothing.
        if (realBinding == null || activity == null) return
        val showResType = shareViewModel.selectResType
        val unlockList = unlockAdapter.list
        // An empty list means nothing has been built yet; a list that has items is kept as it is
        // and each item is brought up to date from its ViewModel.
        if (unlockList.isNotEmpty()) {
            unlockList.forEach {
                when (it) {
                    is ThemePackUnlockKeyboard -> {
                        val keyboardUnlockState = themeViewModel.unlockState.value
                        if (it.unlockState != keyboardUnlockState) {
                            // Writes the ViewModel state only when it differs, and falls back to 1
                            // when that state is null. For example, an item at 3 with a ViewModel
                            // at 5 becomes 5, and a ViewModel at null turns an item at 3 into 1.
                            it.setUnlockState(themeViewModel.unlockState.value ?: 1)
                        }
                        it.setSelect(showResType == it.type)
                        it.setTheme(themeViewModel.themeInfoState.value?.date)
                    }
                    is ThemePackUnlockWallpaper -> {
                        val wallpaperUnlockState = wallpaperViewModel.unlockState.value
                        if (it.unlockState != wallpaperUnlockState) {
                            it.setUnlockState(wallpaperViewModel.unlockState.value ?: 1)
                        }
                        it.setSelect(showResType == it.type)
                        it.setList(wallpaperViewModel.wallpaper.value)
                    }
                    is ThemePackUnlockZalleRio -> {
                        val zalleRioUnlockState = zalleRioViewModel.unlockState.value
                        if (it.unlockState != zalleRioUnlockState) {
                            it.setUnlockState(zalleRioViewModel.unlockState.value ?: 1)
                        }
                        it.setSelect(showResType == it.type)
                        // Prefers the ViewModel's resource and otherwise converts the pack's
                        // fontContent, so the item has something to show even before the ViewModel
                        // has loaded one.
                        it.setZalleRioResource(zalleRioViewModel.zalleRioResource
                            ?: shareViewModel.themePackItem?.fontContent?.toZalleRioResource())
                    }
                }
            }
            // The items were changed in place, so the adapter cannot tell which rows differ and
            // redraws all of them.
            unlockAdapter.notifyDataSetChanged()
        } else {
            val unlockItems = ArrayList<ThemePackUnlockItem>()
            // Grid order follows the order of unlockedStates, and any type other than the three
            // matched here adds no item.
            shareViewModel.unlockedStates.forEach {
                when (it.type) {
                    ResType.KEYBOARD.typeName -> {
                        unlockItems.add(themeViewModel.getUnlockPopItem(showResType))
                    }
                    ResType.WALLPAPER.typeName -> {
                        unlockItems.add(wallpaperViewModel.getUnlockPopItem(showResType))
                    }
                    ResType.COOL_FONT.typeName -> {
                        val zalleRioPop = zalleRioViewModel.getUnlockPopItem(showResType)
                        // A new ZalleRio item with no resource takes one converted from the pack's
                        // fontContent, just as the update path above does.
                        if (zalleRioPop.zalleRioResource == null)
                            zalleRioPop.setZalleRioResource(shareViewModel.themePackItem?.fontContent?.toZalleRioResource())
                        unlockItems.add(zalleRioPop)
                    }
                }
            }
            unlockAdapter.list = unlockItems
        }
        // The loading view replaces the unlock button while any of the three ViewModels is waiting
        // for an ad, and the button comes back once none is waiting.
        if (themeViewModel.isWaitAdLoading()
            || wallpaperViewModel.isWaitAdLoading()
            || zalleRioViewModel.isWaitAdLoading) {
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
        binding.applyProgressBar.root.gone()
        // Resets the bar to 0 so the next apply starts from an empty bar rather than the last
        // progress value.
        binding.applyProgressBar.progressDownload.progress = 0
    }

    private fun showApplyIngControl() {
        binding.applyProgressBar.root.show()
        binding.tvApply.gone()
    }

    private fun showControlLayoutView(showAnim: Boolean = true) {
        // A non-null lockedResType shows the lock group and refreshes the grid; otherwise the
        // unlock group is shown, and isShowUnlock reports on that group.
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

    private fun showWithAnim() {
        // A second call while the entry is playing is ignored; otherwise any running show or hide
        // is cancelled before the entry starts from animDistance.
        if (showAnimationSet?.isRunning == true) return
        showAnimationSet?.cancel()
        hideAnimationSet?.cancel()
        binding.rootGroup.clearAnimation()
        if (showAnimationSet == null) {
            showAnimationSet = AnimatorSet()
            // Moves rootGroup from animDistance down-offset back to 0, so the panel slides into
            // place.
            val anim = ObjectAnimator.ofFloat(binding.rootGroup, "translationY", animDistance.toFloat(), 0f)
            anim.duration = animDuration
            showAnimationSet?.play(anim)
        }
        showAnimationSet?.start()
    }

    private fun updateClickType() {
        // Marks later actions from the three resource ViewModels as started from the button, and
        // onApplyAllClick sets this before starting the apply.
        themeViewModel.clickType = "button"
        wallpaperViewModel.clickType = "button"
        zalleRioViewModel.setClickType("button")
    }

    fun hideWithAnim() {
        if (hideAnimationSet?.isRunning == true) return
        // Hiding is refused while either animation is running, so a tap during the 300 ms entry
        // does nothing.
        if (showAnimationSet?.isRunning == true) return
        // Public and reachable from outside the fragment, so it checks realBinding before it
        // touches any view.
        if (realBinding == null) return
        showAnimationSet?.cancel()
        binding.rootGroup.clearAnimation()
        if (hideAnimationSet == null) {
            hideAnimationSet = AnimatorSet()
            val anim = ObjectAnimator.ofFloat(binding.root, "translationY", 0f, animDistance.toFloat())
            anim.duration = animDuration
            hideAnimationSet?.play(anim)
            // Added once, when the set is first built; when the hide ends, the host activity is
            // told to go back if it implements OnThemePackPopListener, and otherwise nothing
            // happens.
            hideAnimationSet?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    (activity as? OnThemePackPopListener)?.onBack()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        hideAnimationSet?.start()
    }

    override fun initObservers() {
        super.initObservers()
        // Each unlockState change refreshes the grid, and these observers are tied to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        themeViewModel.unlockState.observe(viewLifecycleOwner) { onThemeUnlockChanged(it) }
        wallpaperViewModel.unlockState.observe(viewLifecycleOwner) { onWallpaperUnlockChanged(it) }
        zalleRioViewModel.unlockState.observe(viewLifecycleOwner) { onZalleRioUnlockChanged(it) }
        // Only a false value changes the UI, bringing the apply button back; the progress view for
        // true is shown by onApplyAllClick itself.
        shareViewModel.applyAllIng.observe(viewLifecycleOwner) { onApplyStateChanged(it) }
        shareViewModel.downloadProgress.observe(viewLifecycleOwner) { onDownloadProgressChanged(it) }
    }

    override fun initViews() {
        super.initViews()
        // The grid and listeners are set up before onRefresh, because onRefresh may call
        // refreshRecycleView, which fills unlockAdapter.
        initControlLayout()
        initListener()
        onRefresh()
    }

    fun isShowUnlock(): Boolean {
        return realBinding?.unlockGroup?.visibility == View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Animations are cancelled before super.onDestroyView while realBinding can still reach
        // rootGroup.
        showAnimationSet?.cancel()
        hideAnimationSet?.cancel()
        realBinding?.rootGroup?.clearAnimation()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    fun onRefresh(showAnim: Boolean = true) {
        // With showAnim false only the visible group and grid are refreshed, and the panel is not
        // animated again.
        showControlLayoutView(showAnim)
        if (showAnim) showWithAnim()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun createBinding(inflater: LayoutInflater,
                               container: ViewGroup?): FragmentThemepackUnlockBinding {
        return FragmentThemepackUnlockBinding.inflate(inflater, container, false)
    }

    fun onHideClick(v: View) {
        hideWithAnim()
    }

    fun onApplyStateChanged(isApplyIng: Boolean) {
        if (!isApplyIng) showApplyControl()
    }

    fun onHideFinishClick(v: View) {
        hideWithAnim()
    }

    fun onHideTapClick(view: View) {
        hideWithAnim()
    }

    fun onWallpaperUnlockChanged(v: Int?) {
        refreshRecycleView()
    }

    fun onThemeUnlockChanged(v: Int?) {
        refreshRecycleView()
    }

    fun onApplyAllClick(v: View) {
        // A second tap while an apply is in progress is ignored, so onApplyAll is not started
        // twice.
        if (shareViewModel.isApplyIng()) return
        // Pop-click flags and the "button" click type are set on every resource ViewModel before
        // setApplyAll and onApplyAll, so they are in place when the apply runs.
        themeViewModel.isClickPop = true
        zalleRioViewModel.setClickPop(true)
        wallpaperViewModel.isClickPop = true
        showApplyIngControl()
        shareViewModel.reportFinishApplyClick(activity?.intent)
        updateClickType()
        shareViewModel.setApplyAll(true)
        shareViewModel.onApplyAll()
    }

    fun onDownloadProgressChanged(progress: Int) {
        // Shows the shared download progress directly on the apply bar, which showApplyControl
        // later resets to 0.
        binding.applyProgressBar.progressDownload.progress = progress
    }

    fun onHideArrowClick(v: View) {
        hideWithAnim()
    }

    // A null or 1 state still needs unlocking; 2, 4 and 8 take no action here.
    fun onItemClick(unlockPop: ThemePackUnlockItem) {
        // A keyboard or ZalleRio item at state 3 is downloaded and reported both as an unlock
        // click and as unlocked for free. Wallpaper has no case for 3, so a wallpaper at 3 falls
        // to else and is applied. Any other value not matched applies the resource.
        when (unlockPop) {
            is ThemePackUnlockKeyboard -> {
                when (unlockPop.unlockState) {
                    null,
                    1 -> {
                        shareViewModel.onUnlockClick(ResType.KEYBOARD)
                        themeViewModel.reportUnlockClick(activity?.intent, true, "icon")
                    }
                    2,
                    4,
                    8 -> {
                    }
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
            }
            is ThemePackUnlockWallpaper -> {
                when (unlockPop.unlockState) {
                    null,
                    1 -> {
                        shareViewModel.onUnlockClick(ResType.WALLPAPER)
                        wallpaperViewModel.reportUnlockClick(activity?.intent, true, "icon")
                    }
                    2,
                    4,
                    8 -> {
                    }
                    else -> {
                        wallpaperViewModel.applyResource()
                        wallpaperViewModel.reportApplyClick(activity?.intent, true, "icon")
                    }
                }
            }
            is ThemePackUnlockZalleRio -> {
                when (unlockPop.unlockState) {
                    null,
                    1 -> {
                        shareViewModel.onUnlockClick(ResType.COOL_FONT)
                        zalleRioViewModel.reportUnlockClick(activity?.intent, true, "icon")
                    }
                    3 -> {
                        zalleRioViewModel.downloadZalleRio()
                        zalleRioViewModel.reportUnlockClick(activity?.intent, true, "icon")
                        zalleRioViewModel.reportUnlockedForFree(activity?.intent, true, "icon")
                    }
                    2,
                    4,
                    8 -> {
                    }
                    else -> {
                        zalleRioViewModel.applyCurrentZalleRio()
                        zalleRioViewModel.reportApplyClick(activity?.intent, true, "icon")
                    }
                }
            }
        }
    }

    fun onLockedItemClick(v: View) {
        // The adapter picks the locked item; when it returns null the button tap does nothing, and
        // any other item starts an unlock reported with "button".
        val resourceType = unlockAdapter.getLockedItem() ?: return
        when (resourceType) {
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

    fun onZalleRioUnlockChanged(state: Int?) {
        refreshRecycleView()
    }

    fun onFindMoreClick(v: View) {
        // Needs the activity: it reports the click, shows SuperThemeExitAd and then finishes the
        // activity.
        val activity = this.activity ?: return
        shareViewModel.reportClickFindMore(activity.intent)
        SuperThemeExitAd.showAd(activity)
        activity.finish()
    }
}

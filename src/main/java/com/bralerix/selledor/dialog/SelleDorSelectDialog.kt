/*
 * Shows a bottom-sheet dialog where the user picks wallpaper items for automatic changing. The
 * items come from an activity-scoped AutoWallpaperViewModel and are shown in a horizontal list.
 * Select, unselect and unlock events from the adapter's listener change each item and then ask the
 * view model to refresh. A change to the view model's selectCount re-runs initBottomState, which
 * dims or enables the start button. Pressing start needs more than one selection. If fewer items
 * are unlocked than exist, a tip dialog appears and its negative button applies the wallpapers
 * anyway.
 */
package com.bralerix.selledor.dialog

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kk.adpack.ext.util.AdCoverManager
import com.bralerix.selledor.adapter.SelleDorPopAdapter
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.viewholder.SelleDorSelectListener
import com.bralerix.selledor.viewmodel.AutoWallpaperViewModel
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.wallpaper.WallpaperAutoSelectNativeAd
import com.bralerix.plugin.databinding.FragmentSelleDorUnlockBinding
import com.bralerix.ui.dialog.GeneralDialogFragment
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.onSingleClick

class SelleDorSelectDialog : BindingBottomSheetDialogFragment<FragmentSelleDorUnlockBinding>() {

    /**
     * Scoped to the host activity, so the selection state is shared with the activity rather than
     * owned by this dialog.
     */
    private val viewModel by activityViewModels<AutoWallpaperViewModel>()
    private val wallAdapter = SelleDorPopAdapter()

    override fun initObservers() {
        // The observer is bound to the fragment's own lifecycle. Each new count re-runs
        // initBottomState.
        super.initObservers()
        viewModel.selectCount
            .observe(this, Observer(::onSelectCountChanged))
    }

    override fun initViews() {
        super.initViews()
        // The list is loaded first so that initBottomState sees the adapter's real item count.
        initRecycleView()
        initBottomState()
        initSelectTip()
        initListener()
        // The native ad is shown only while the fragment is attached to an activity.
        activity?.let {
            WallpaperAutoSelectNativeAd.show(binding.adContainer, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, for the frameless style to
        // take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
        viewModel.reportSelleDorSelectShow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post {
            // The posted runnable can run after the fragment was removed, so it returns early in
            // that case.
            if (!isAdded) {
                return@post
            }
            setupDialog(view)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSelleDorUnlockBinding {
        return FragmentSelleDorUnlockBinding.inflate(inflater, container, false)
    }

    /**
     * The passed value is ignored; initBottomState reads the current selectCount itself.
     */
    private fun onSelectCountChanged(integer: Int?) {
        initBottomState()
    }

    /**
     * Example: a count of 2 gives full opacity and hides the tip, while 1 dims the button to 0.5
     * and leaves the tip as it was. A nonzero count refreshes the adapter, and 0 calls
     * onFold(false).
     */
    private fun initBottomState() {
        val selectCount = viewModel.selectCount.value ?: 0
        if (selectCount > 1) {
            binding.tvStart.alpha = 1f
            binding.llSelectTip.gone()
        } else {
            binding.tvStart.alpha = 0.5f
        }
        if (wallAdapter.itemCount > 0) {
            if (selectCount > 0) {
                wallAdapter.notifyDataSetChanged()
            } else {
                wallAdapter.onFold(false)
            }
        }
    }

    private fun initListener() {
        binding.tvStart.onSingleClick {
            onStartAutoChange()
        }
        // Registered against the view lifecycle. realBinding is null-checked because a cover
        // callback may arrive after the view is gone.
        AdCoverManager.addObserver(viewLifecycleOwner, object : AdCoverManager.OnCoverPageListener {
            override fun onCoverShow() {
                realBinding?.adContainer?.gone()
            }

            override fun onCoverClose() {
                realBinding?.adContainer?.show()
            }

            override fun getLayers(): Int {
                return 0
            }

        })
    }

    private fun initRecycleView() {
        wallAdapter.setListener(object : SelleDorSelectListener {
            // A true flag is reported as the unfold click and false as the fold click.
            override fun onFold(isFold: Boolean) {
                wallAdapter.onFold(isFold)
                if (isFold) {
                    viewModel.reportSelleDorSelectUnFoldClick()
                } else {
                    viewModel.reportSelleDorSelectFoldClick()
                }
            }

            override fun onSelect(item: SelleDorChildItem) {
                // The item is changed in place, then the view model recomputes the bottom state
                // from the shared items.
                item.isSelect = true
                viewModel.refreshBottomState()
            }

            override fun onUnSelect(item: SelleDorChildItem) {
                item.isSelect = false
                viewModel.refreshBottomState()
            }

            override fun onUnlockClick(item: SelleDorChildItem, clickType: String) {
                viewModel.unlockClick(item, clickType)
                viewModel.refreshBottomState()
            }
        })
        binding.rvWall.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = wallAdapter
        }
        // This is a one-time snapshot; later changes to items are not observed here.
        viewModel.items.value?.let {
            wallAdapter.setList(it)
        }
    }

    private fun initSelectTip() {
        // From API 26 the tip is forced to a single line; older versions keep the layout's
        // setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.tvSelectTip.setLines(1)
        }
    }

    /**
     * Trace: a null list does nothing and an empty list shows the tip. With 5 items and 3
     * selected, 4 unlocked opens the tip dialog, while 5 unlocked applies the wallpapers and
     * dismisses.
     */
    private fun onStartAutoChange() {
        val items = viewModel.items.value ?: return
        val count = items.size
        if (count == 0) {
            showSelectTips()
            return
        }
        viewModel.reportSelleDorSelectStartClick()
        val selectCount = viewModel.selectCount.value ?: 0
        val unlockCount = viewModel.unlockCount.value ?: 0
        if (selectCount <= 1) {
            showSelectTips()
            return
        }
        if (unlockCount < count) {
            showTipDialog()
        } else {
            viewModel.reportApplyClick()
            applyWallpaper()
            dismissAllowingStateLoss()
        }
    }

    private fun applyWallpaper() {
        viewModel.onApply()
    }

    private fun setupDialog(dialogView: View) {
        // Any failure here, such as a parent that is not a View, is swallowed and the sheet keeps
        // its default height.
        try {
            val parent = dialogView.parent as View
            parent.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(parent)
            // A peek height of the full screen height makes the sheet open fully rather than
            // partly collapsed.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        } catch (e: Exception) {
        }
    }

    private fun showSelectTips() {
        binding.llSelectTip.show()
    }

    private fun showTipDialog() {
        // The negative button applies the wallpapers despite the locked items, while the positive
        // button only closes the tip.
        GeneralDialogFragment.title(getString(R.string.wallpaper_auto_tip_pop_title))
            .content(getString(R.string.wallpaper_auto_tip_pop_content))
            .negative(getString(R.string.wallpaper_auto_tip_pop_negative))
            .negativeClickListener {
                viewModel.reportApplyClick()
                applyWallpaper()
                dismissAllowingStateLoss()
                true
            }
            .positive(getString(R.string.wallpaper_auto_tip_pop_positive))
            .positiveColor(R.color.font_create_positive_text_color)
            .positiveClickListener {
                true
            }
            .build()
            .showAllowingStateLoss(childFragmentManager, "tips")
    }
}

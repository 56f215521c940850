/*
 * Shows a bottom-sheet settings dialog for auto-wallpaper options: two toggles, plus an interval
 * and a specific time, each picked from a small popup list. On view setup, the stored setting from
 * the activity-scoped view model is copied into currentSetting, and every edit changes only that
 * copy. refreshBottomState dims or brightens the Start button by comparing the copy with the
 * stored value. While either popup is open, every other click in the sheet is ignored. The copy is
 * written back in onDestroyView, so it is saved whenever the view is torn down, not only after
 * Start.
 */
package com.bralerix.selledor.dialog

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingBottomSheetDialogFragment
import com.common.util.dp2px1
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bralerix.selledor.adapter.SelleDorIntervalPopAdapter
import com.bralerix.selledor.adapter.SelleDorSpecificPopAdapter
import com.bralerix.selledor.data.SelleDorIntervalTimeItem
import com.bralerix.selledor.data.SelleDorSetting
import com.bralerix.selledor.data.SelleDorSpecificTimeItem
import com.bralerix.selledor.viewmodel.AutoWallpaperViewModel
import com.bralerix.ext.singleClickListener
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.wallpaper.WallpaperAutoSetNativeAd
import com.bralerix.plugin.databinding.FragmentSelleDorSettingsBinding
import com.bralerix.plugin.databinding.PopupSelleDorTimeBinding

class SelleDorSetDialog : BindingBottomSheetDialogFragment<FragmentSelleDorSettingsBinding>() {
    /**
     * Working copy of the setting; its default value is replaced in initViews before any view
     * reads it.
     */
    private var currentSetting = SelleDorSetting()
    /**
     * Scoped to the hosting activity, so the setting read here and written in onDestroyView comes
     * from the view model instance shared by that activity's fragments.
     */
    private val viewModel: AutoWallpaperViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSelleDorSettingsBinding {
        return FragmentSelleDorSettingsBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, to take effect; the show
        // event is reported on each creation of the fragment.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.KeyboardUnlockDialog)
        viewModel.reportSelleDorSetShow()
    }

    override fun initViews() {
        super.initViews()
        // currentSetting is a separate object from viewModel.selleDorSetting, so
        // refreshBottomState can compare edits against the stored value.
        currentSetting.update(viewModel.getSelleDorSetting())
        initData()
        initListener()

        // The native ad is shown only while the fragment is attached to an activity.
        activity?.let {
            WallpaperAutoSetNativeAd.show(binding.adContainer, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the sheet's parent is in place; isAdded skips the work if the fragment was
        // removed before the post ran.
        view.post {
            if (isAdded) {
                setupDialog(view)
            }
        }
    }

    private fun setupDialog(view: View) {
        // A transparent parent lets the layout's own background show, and a peek height equal to
        // the full screen height opens the sheet fully. BottomSheetBehavior.from throws if the
        // parent has no such behavior; any failure is ignored and the default look stays.
        try {
            (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(view.parent as View).peekHeight =
                Resources.getSystem().displayMetrics.heightPixels
        } catch (_: Exception) {
        }
    }

    private fun initData() {
        binding.ivPhoneUnlock.isSelected = currentSetting.phoneUnlockEnable
        binding.ivDoubleTab.isSelected = currentSetting.doubleTapEnable
        // The stored names are shown as they are; the popups later match the same names to mark
        // the selected row.
        binding.tvIntervalTime.text = currentSetting.intervalName
        binding.tvSpecificTime.text = currentSetting.specificName
        refreshBottomState()
    }

    private fun initListener() {
        binding.llIntervalTimeChoice.singleClickListener {
            if (!isPopShowing()) {
                showIntervalPop(binding.llIntervalTimeChoice)
            }
        }
        binding.llSpecificTimeChoice.singleClickListener {
            if (!isPopShowing()) {
                showSpecificPop(binding.llSpecificTimeChoice)
            }
        }
        binding.ivPhoneUnlock.singleClickListener {
            if (!isPopShowing()) {
                // The view's selected state is the toggle itself, and it is copied straight into
                // the setting so the two stay equal.
                it.isSelected = !it.isSelected
                currentSetting.phoneUnlockEnable = it.isSelected
                refreshBottomState()
            }
        }
        binding.ivDoubleTab.singleClickListener {
            if (!isPopShowing()) {
                it.isSelected = !it.isSelected
                currentSetting.doubleTapEnable = it.isSelected
                refreshBottomState()
            }
        }
        binding.tvStart.singleClickListener {
            if (!isPopShowing()) {
                // Start works whether or not the setting changed; the alpha from
                // refreshBottomState is only visual.
                dismissAllowingStateLoss()
                showSelectDialog()
                viewModel.reportSelleDorSetStartClick()
            }
        }
    }

    /**
     * Kept so isPopShowing can test it; each show replaces it with a new window.
     */
    private var intervalPop: PopupWindow? = null
    // Interval and specific time exclude each other: choosing one resets the other to the default.
    private fun onSelectInterval(item: SelleDorIntervalTimeItem) {
        currentSetting.intervalName = item.name
        binding.tvIntervalTime.text = item.name
        // Example: picking a non-default interval calls onSelectSpecific with the default name.
        // That call does not recurse back, because its name equals the default, so the pair stops
        // after one extra call.
        if (item.name != SelleDorSetting.DEFAULT_TIME_NAME) {
            val itemSp = SelleDorSpecificTimeItem(SelleDorSetting.DEFAULT_TIME_NAME)
            onSelectSpecific(itemSp)
        }
        refreshBottomState()
    }

    private var specificPop: PopupWindow? = null
    private fun onSelectSpecific(item: SelleDorSpecificTimeItem) {
        currentSetting.specificName = item.name
        binding.tvSpecificTime.text = item.name
        if (item.name != SelleDorSetting.DEFAULT_TIME_NAME) {
            // The 0L only completes the default item; only its name is stored.
            val itemIn = SelleDorIntervalTimeItem(SelleDorSetting.DEFAULT_TIME_NAME, 0L)
            onSelectInterval(itemIn)
        }
        refreshBottomState()
    }

    private fun isPopShowing(): Boolean {
        // A popup that was never created counts as not showing.
        return intervalPop?.isShowing == true || specificPop?.isShowing == true
    }

    private fun refreshBottomState() {
        // isChange against the stored setting decides between full and half opacity.
        if (currentSetting.isChange(viewModel.getSelleDorSetting())) {
            binding.tvStart.alpha = 1.0f
        } else {
            binding.tvStart.alpha = 0.5f
        }
    }

    private fun showSpecificPop(anchor: View) {
        if (isPopShowing()) return
        val bind = PopupSelleDorTimeBinding.inflate(layoutInflater, null, false)
        val pop = bind.rvTime
        // Fixed 100dp by 126dp window; the same 126dp height is used for the y offset below.
        specificPop = PopupWindow(bind.root, dp2px1(100), dp2px1(126)).also {
            it.isOutsideTouchable = true
            it.animationStyle = android.R.style.Animation_Dialog
            // An empty background drawable together with isOutsideTouchable lets a touch outside
            // the window close it.
            it.setBackgroundDrawable(BitmapDrawable())
        }
        val adapter = SelleDorSpecificPopAdapter().apply {
            setOnItemClick {
                specificPop?.dismiss()
                onSelectSpecific(it)
            }
        }
        pop.layoutManager = LinearLayoutManager(context)
        pop.adapter = adapter
        adapter.setList(SelleDorSetting.specificTimeItems, currentSetting.specificName)
        val l = IntArray(2)
        anchor.getLocationOnScreen(l)
        specificPop?.isFocusable = true
        // x is the anchor's left edge. y is the anchor top minus the popup height plus the anchor
        // height, so the popup's bottom lines up with the anchor's bottom. E.g. anchor top 800 px,
        // height 48 px, dp2px1(126) = 378 px: popup top at 470 px.
        specificPop?.showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            l[0],
            l[1] - dp2px1(126) + anchor.height
        )
        // selectPos is read after setList received the current name; a negative value means no row
        // to scroll to. The scroll is posted so it runs after the list has been laid out.
        val selectPos = adapter.selectPos
        if (selectPos >= 0) {
            pop.post { scrollSpecificToPosition(pop, selectPos) }
        }
    }

    private fun scrollSpecificToPosition(rv: RecyclerView, position: Int) {
        rv.scrollToPosition(position)
    }

    private fun showIntervalPop(anchor: View) {
        if (isPopShowing()) return
        val bind = PopupSelleDorTimeBinding.inflate(layoutInflater, null, false)
        val pop = bind.rvTime
        intervalPop = PopupWindow(bind.root, dp2px1(100), dp2px1(126)).also {
            it.isOutsideTouchable = true
            it.animationStyle = android.R.style.Animation_Dialog
            it.setBackgroundDrawable(BitmapDrawable())
        }
        val adapter = SelleDorIntervalPopAdapter().apply {
            setOnItemClick {
                intervalPop?.dismiss()
                onSelectInterval(it)
            }
        }
        pop.layoutManager = LinearLayoutManager(context)
        pop.adapter = adapter
        // Same window and placement as showSpecificPop, but with the interval items; a pick goes
        // to onSelectInterval.
        adapter.setList(SelleDorSetting.intervalTimeItems, currentSetting.intervalName)
        val l = IntArray(2)
        anchor.getLocationOnScreen(l)
        intervalPop?.isFocusable = true
        intervalPop?.showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            l[0],
            l[1] - dp2px1(126) + anchor.height
        )
        val selectPos = adapter.selectPos
        if (selectPos >= 0) {
            pop.post { scrollIntervalToPosition(pop, selectPos) }
        }
    }

    private fun scrollIntervalToPosition(rv: RecyclerView, position: Int) {
        rv.scrollToPosition(position)
    }

    private fun showSelectDialog() {
        activity?.let {
            // If the fragment has lost its activity, no dialog is shown; the tag names the new
            // dialog in the fragment manager.
            SelleDorSelectDialog().showAllowingStateLoss(
                it.supportFragmentManager, "selleDorSelect"
            )
        }
    }

    override fun onDestroyView() {
        // Written before super, so the copy is stored on every teardown of the view, however the
        // dialog was closed.
        viewModel.setSelleDorSetting(currentSetting)
        super.onDestroyView()
    }
}

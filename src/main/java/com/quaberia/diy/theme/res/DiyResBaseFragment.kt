/*
 * Base fragment for the resource-picker pages: it inflates a layout with a grid list, a status
 * page and a header that tracks AI background generation. Subclasses shape the grid through
 * spaceCount, applyLayoutManger and the block given to applyRecyclerview, and keep their selection
 * across recreation through saveLastSelectItem and onRecoverLastItem. The header follows
 * DiyAiHelper LiveData observed in initObservers. The listener is set on every onResume when the
 * host activity implements it and is cleared in onDestroy. It receives scroll events and header
 * clicks.
 */
package com.quaberia.diy.theme.res

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.ViewConfigurationCompat
import androidx.lifecycle.Observer
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingFragment
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.ai.DiyAiHelper
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.databinding.FragmentDiyResourceBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show
import kotlin.math.abs

abstract class DiyResBaseFragment : BindingFragment<FragmentDiyResourceBinding>() {

    /**
     * Holds 20 only until onViewCreated replaces it with the device's scaled hover slop, in
     * pixels.
     */
    var scrollSlop: Int = 20
    var onResChangedListener: OnDiyResChangedListener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDiyResourceBinding {
        return FragmentDiyResourceBinding.inflate(inflater, container, false)
    }

    abstract fun onRecoverLastItem(savedInstanceState: Bundle?)

    abstract fun saveLastSelectItem(outState: Bundle)

    open fun applyLayoutManger(layoutManager: GridLayoutManager) {

    }

    /**
     * When false, the header is hidden and no DiyAiHelper observers are registered.
     */
    open val bgAiHeaderEnabled: Boolean
        get() = true

    open val spaceCount: Int
        get() = DIY_SPACE_COUNT

    override fun initObservers() {
        super.initObservers()
        if (bgAiHeaderEnabled) {
            registerBgAiState()
        } else {
            binding.headerView.gone()
        }
    }

    /**
     * Bound to viewLifecycleOwner, so these observers stop when the view is destroyed. They should
     * run only once the view exists.
     */
    private fun registerBgAiState() {
        // This observer only ever hides the header. A false value leaves its visibility as it is.
        DiyAiHelper.apply.observe(viewLifecycleOwner, Observer { apply ->
            if (apply) {
                binding.headerView.gone()
            }
        })

        DiyAiHelper.generateItem.observe(viewLifecycleOwner, Observer(::onGenerateItemChanged))

        DiyAiHelper.progress.observe(viewLifecycleOwner, Observer {
            binding.headerView.refreshProgress(it)
        })

        binding.headerView.setOnClickListener {
            onResChangedListener?.onShowAiStyleDialog()
            val item = DiyAiHelper.generateItem.value
            if (item != null) {
                DiyThemeReporter.reportAiProgressBarClick(item)
            }
        }
    }

    /**
     * Shows the header only for a non-null item that is not selected and whose status is neither 4
     * nor 0. For example, an unselected item with status 2 is shown and refreshed, while status 4
     * hides it.
     */
    fun onGenerateItemChanged(it: DiyBgAiItem?) {
        if (it == null) {
            binding.headerView.gone()
        } else if (it.isSelected || it.status == 4 || it.status == 0) {
            binding.headerView.gone()
        } else {
            binding.headerView.show()
            binding.headerView.refreshItem(it)
        }
    }

    fun applyRetry(block: () -> Unit) {
        binding.statusPage.setRetryListener {
            block.invoke()
        }
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            checkBgAiVisible()
        }
    }

    /**
     * Applies the same hide rule as onGenerateItemChanged but never shows the header. Showing is
     * left to the generateItem observer.
     */
    private fun checkBgAiVisible() {
        if (bgAiHeaderEnabled) {
            val item = DiyAiHelper.generateItem.value
            if (item == null || item.isSelected || item.status == 4 || item.status == 0) {
                binding.headerView.gone()
                return
            }
        }
    }

    /**
     * The layout manager is configured before the block runs, so the block sees the final grid.
     * The scroll listener is added after the block, so it is added once for each call of this
     * method.
     */
    fun applyRecyclerview(block: (RecyclerView) -> Unit) {
        val gridLayoutManager = GridLayoutManager(requireActivity(), spaceCount)
        applyLayoutManger(gridLayoutManager)
        binding.recyclerList.itemAnimator = null
        binding.recyclerList.layoutManager = gridLayoutManager
        block.invoke(binding.recyclerList)
        binding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This is the same as dy > scrollSlop. With a slop of 20, dy 25 is reported, while
                // dy 15 and dy -25 are not.
                if (abs(dy) > scrollSlop && dy > 0) {
                    onResChangedListener?.onScrollingUp(dy)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onResChangedListener?.onStopScroll()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val configuration = ViewConfiguration.get(requireContext())
        // Replaces the default slop with the device's hover slop before the saved selection is
        // restored.
        val pixel = ViewConfigurationCompat.getScaledHoverSlop(configuration)
        scrollSlop = pixel
        onRecoverLastItem(savedInstanceState)
    }

    fun registerResChangedListener(listener: OnDiyResChangedListener) {
        this.onResChangedListener = listener
        if (BuildConfig.DEV) Log.i("DiyResBaseFragment", "registerResChangedListener: listener = $listener")
    }

    /**
     * The listener is registered again on every resume, and only when the host activity implements
     * the interface.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity is OnDiyResChangedListener) {
            registerResChangedListener(activity)
        }
    }

    override fun onDestroy() {
        this.onResChangedListener = null
        super.onDestroy()
    }

    /**
     * The superclass state is saved first, then the subclass adds its last selection to the same
     * bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveLastSelectItem(outState)
    }

    companion object {
        private const val DIY_SPACE_COUNT = 5
    }
}

/*
 * Shows a grid of button effects for a theme editor, selects or downloads them, and passes the
 * chosen effect to the resource-change listener. initViews builds the adapter and sends its clicks
 * to onItemClick. initObservers binds the view model's loading, error, effect-list and
 * download-result streams to the page. An item of type 0 or one already downloaded is selected at
 * once; any other item shows a loading state and is downloaded, and onDownloadResult then selects
 * it or clears the loading state. The selected key is saved into the state bundle and selected
 * again once the next list arrives.
 */
package com.quaberia.diy.theme.res.effect

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.res.DiyResBaseFragment
import com.bralerix.data.model.Item
import com.bralerix.ext.getApplicationFactory
import com.bralerix.plugin.databinding.FragmentDiyResourceBinding

class DiyEffectFragment : DiyResBaseFragment() {

    companion object {
        private const val TAG = "DiyEffectFragment"
        /**
         * Bundle key under which the selected item's key survives recreation.
         */
        private const val LAST_SELECT_ITEM_ID = "last_select_item_id"

        fun newInstance() = DiyEffectFragment().apply {
            arguments = Bundle()
        }
    }

    lateinit var effectAdapter: DiyEffectAdapter
    val viewModel: DiyEffectViewModel by viewModels { getApplicationFactory() }
    /**
     * Key restored from saved state; empty means there is nothing to reselect.
     */
    private var lastSelectId = ""

    override fun initViews() {
        super.initViews()
        effectAdapter = DiyEffectAdapter(requireActivity())
        effectAdapter.onItemClick = this::onItemClick
        applyRecyclerview {
            it.adapter = effectAdapter
        }
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.loading.observe(viewLifecycleOwner)  { v -> binding.statusPage.setLoadingVisible(v) }
        viewModel.error.observe(viewLifecycleOwner)  { v -> binding.statusPage.setErrorVisible(v) }
        viewModel.effects.observe(viewLifecycleOwner) { v ->  setButtonList(v) }
        viewModel.downloadItems.observe(viewLifecycleOwner) { v -> onDownloadResult(v) }
        applyRetry {
            viewModel.retry()
        }
    }

    override fun applyLayoutManger(layoutManager: GridLayoutManager) {
        super.applyLayoutManger(layoutManager)
        // View type 1 spans the full row, every other item takes a single cell
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = effectAdapter.getItemViewType(position)
                return when (type) {
                    1 -> {
                        spaceCount
                    }

                    else -> 1
                }
            }
        }
    }

    private fun callbackButtonItem(item: ButtonEffectItem?) {
        onResChangedListener?.onSelectButtonEffectItem(item)
    }

    /**
     * The pair holds an item key and whether its download succeeded; on failure every loading item
     * is closed, not only the one for this key.
     */
    fun onDownloadResult(v: Pair<String, Boolean>) {
        val (key, result) = v
        if (result) {
            effectAdapter.selectItem(key)
            callbackButtonItem(effectAdapter.getSelectButtonItem())
        } else {
            effectAdapter.closeAllLoadingItem()
        }
    }

    fun onItemClick(item: ButtonEffectItem) {
        // Clicks are ignored while hasAlreadyDownload is true, so no item can be selected or
        // downloaded then.
        if (viewModel.hasAlreadyDownload) {
            return
        }
        DiyThemeReporter.reportRsClick( 3, "", item.title.orEmpty())
        if (item.type == 0 || item.hasDownloaded()) {
            val key = item.key
            effectAdapter.selectItem(key)
            callbackButtonItem(item)
        } else {
            effectAdapter.showDownloadLoading(item)
            viewModel.downloadEffectItem(item)
        }
    }

    fun setButtonList(list: List<Item>) {
        effectAdapter.setList(list)
        if (lastSelectId.isNotEmpty()) {
            // Posted to the list view so the selection runs on a later main-thread pass, after
            // setList has been applied.
            binding.recyclerList.post { effectAdapter.selectItem(lastSelectId) }
        }
    }

    override fun onRecoverLastItem(savedInstanceState: Bundle?) {
        // A missing bundle and a missing key both give "", so nothing is reselected.
        lastSelectId = savedInstanceState?.getString(LAST_SELECT_ITEM_ID, "") ?: ""
    }

    override fun saveLastSelectItem(outState: Bundle) {
        // Stores "" when nothing is selected, which onRecoverLastItem reads as no selection.
        outState.putString(LAST_SELECT_ITEM_ID, effectAdapter.getSelectButtonItem()?.key.orEmpty())
    }
}

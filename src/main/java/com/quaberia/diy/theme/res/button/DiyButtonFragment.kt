/*
 * Shows a grid of button resources and lets the user pick one, downloading it first when it is not
 * yet available. initObservers connects the view model's loading, error, list and download-result
 * LiveData to the status page and the adapter. initViews builds the adapter. Because buttonAdapter
 * is lateinit, initViews must run before any list, result or span lookup reaches it. A picked item
 * goes to onResChangedListener at once when its status is 1; otherwise it goes there after a
 * successful download result. The selected key is saved in the bundle and reselected when the list
 * next arrives.
 */
package com.quaberia.diy.theme.res.button

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.res.DiyResBaseFragment
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.button.model.LoadButtonResult
import com.bralerix.data.model.Item
import com.bralerix.ext.getApplicationFactory
import com.bralerix.plugin.databinding.FragmentDiyResourceBinding

class DiyButtonFragment : DiyResBaseFragment() {
    companion object {
        private const val TAG = "ButtonFragment"

        private const val LAST_SELECT_ID = "last_select_id"

        fun newInstance(): DiyButtonFragment {
            val args = Bundle()
            return DiyButtonFragment().apply {
                arguments = args
            }
        }
    }

    lateinit var buttonAdapter: DiyButtonAdapter
    /**
     * Key of the item to reselect after recreation; empty means there is nothing to restore.
     */
    private var lastSelectId = ""

    val viewModel by viewModels<DiyButtonViewModel>(
        factoryProducer = {
            getApplicationFactory()
        }
    )

    override fun applyLayoutManger(layoutManager: GridLayoutManager) {
        super.applyLayoutManger(layoutManager)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With a spaceCount of 4, view types 0 and 2 take all 4 spans, while every other
                // type takes 1, so four such items share a row.
                val type = buttonAdapter.getItemViewType(position)
                // view types 0 and 2 fill the whole row
                return when (type) {
                    0, 2 -> {
                        spaceCount
                    }

                    else -> {
                        1
                    }
                }
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.loading.observe(viewLifecycleOwner) {
            (binding as FragmentDiyResourceBinding).statusPage.setLoadingVisible(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            (binding as FragmentDiyResourceBinding).statusPage.setErrorVisible(it)
        }
        viewModel.buttons.observe(viewLifecycleOwner) {
            setButtonList(it)
        }
        viewModel.downloadItems.observe(viewLifecycleOwner) {
            onDownloadButtonResult(it)
        }
        applyRetry { viewModel.retry() }
    }

    override fun initViews() {
        super.initViews()
        buttonAdapter = DiyButtonAdapter(requireActivity()).apply {
            onItemClick = { item ->
                onItemClick(item)
            }
        }
        applyRecyclerview {
            it.adapter = buttonAdapter
        }
    }

    fun setButtonList(list: List<Item>) {
        buttonAdapter.setList(list)
        if (lastSelectId.isNotEmpty()) {
            (binding as FragmentDiyResourceBinding).recyclerList.post {
                buttonAdapter.selectItem(lastSelectId, false, null)
            }
        }
    }

    fun onItemClick(item: DiyButtonItem) {
        // While hasAlreadyDownload is true, clicks are dropped entirely and are not reported.
        if (viewModel.hasAlreadyDownload) {
            return
        }
        DiyThemeReporter.reportRsClick(1, "", item.title)
        // Status 1 items are selected and sent on immediately; any other status shows a loading
        // state and waits for onDownloadButtonResult.
        if (item.status == 1) {
            buttonAdapter.selectItem(item.key, false, null)
            callbackButtonItem(item)
        } else {
            buttonAdapter.showDownloadLoading(item)
            viewModel.downloadButton(item)
        }

    }

    fun onDownloadButtonResult(it: LoadButtonResult) {
        if (it.hasSuccess) {
            // The listener receives the adapter's current selection after selectItem, not the
            // result object; on failure, every loading indicator is closed.
            buttonAdapter.selectItem(it.itemId, true, it.info)
            callbackButtonItem(buttonAdapter.getSelectButtonItem())
        } else {
            buttonAdapter.closeAllLoadingItem()
        }
    }

    private fun callbackButtonItem(item: DiyButtonItem?) {
        onResChangedListener?.onSelectButtonItem(item)
    }

    override fun onRecoverLastItem(savedInstanceState: Bundle?) {
        // A missing bundle or a missing key both give "", which setButtonList treats as nothing to
        // restore.
        lastSelectId = savedInstanceState?.getString(LAST_SELECT_ID, "") ?: ""
    }

    override fun saveLastSelectItem(outState: Bundle) {
        // Stores "" when nothing is selected.
        outState.putString(LAST_SELECT_ID, buttonAdapter.getSelectButtonItem()?.key ?: "")
    }
}

/*
 * Shows a grid of fonts and turns clicks into either an immediate selection or a download.
 * Downloaded fonts are selected in the adapter and passed to onResChangedListener. Other fonts
 * show a loading state while the view model downloads them. The download result arrives through
 * downloadItems and either selects the font or clears all loading states. The selected position is
 * saved to the Bundle and reselected once a new list is delivered.
 */
package com.quaberia.diy.theme.res.font

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.res.DiyResBaseFragment
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.bralerix.data.model.Item
import com.bralerix.ext.getApplicationFactory
import com.xinmei365.fontsdk.bean.Font

class DiyFontFragment : DiyResBaseFragment() {

    val viewModel: DiyFontViewModel by viewModels { getApplicationFactory() }

    lateinit var fontAdapter: DiyFontAdapter

    /**
     * Filled only from saved state in onRecoverLastItem; NO_POSITION means setFontList has nothing
     * to reselect.
     */
    private var lastSelectItemPosition = RecyclerView.NO_POSITION

    /// methods
    private fun callbackFontItem(item: DiyFontInfoItem) {
        onResChangedListener?.onSelectFontItem(item)
    }

    /**
     * On failure the adapter cannot tell which item was loading, so every loading indicator is
     * cleared rather than one.
     */
    fun onDownloadItem(font: Font, hasSuccess: Boolean) {
        if (hasSuccess) {
            fontAdapter.selectItemUpdateFont(font)
            val selectedItem = fontAdapter.getSelectItem(font)
            callbackFontItem(selectedItem)
        } else {
            fontAdapter.closeAllLoadingItem()
        }
    }

    fun setFontList(list: List<Item>) {
        fontAdapter.setList(list)
        if (lastSelectItemPosition != RecyclerView.NO_POSITION) {
            // Posting defers the reselection to the recycler view's message queue, so it runs
            // after setList has returned.
            binding.recyclerList.post {
                fontAdapter.selectItem(lastSelectItemPosition)
            }
        }
    }

    fun onItemClick(item: DiyFontInfoItem, position: Int) {
        // While hasAlreadyDownload is true, every click is ignored, including clicks on fonts that
        // are already downloaded.
        if (viewModel.hasAlreadyDownload) return
        val info = item.info
        DiyThemeReporter.reportRsClick(2, "", info.font?.fontName)
        val isDownloaded = info.isDownloaded
        // Only downloaded fonts are reported here; undownloaded ones are reported later by
        // onDownloadItem once their download succeeds.
        if (isDownloaded) {
            fontAdapter.selectItem(position)
            callbackFontItem(item)
        } else {
            fontAdapter.showDownloadLoading(position)
            viewModel.downloadFont(item)
        }
    }

    /// override methods
    override fun applyLayoutManger(layoutManager: GridLayoutManager) {
        super.applyLayoutManger(layoutManager)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = fontAdapter.getItemViewType(position)
                // view type 1 spans the full row
                if (itemViewType == 1) {
                    // With spaceCount 4, a type 1 item takes 4 cells and each other item takes 1.
                    return spaceCount
                }
                return 1
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.loading.observe(viewLifecycleOwner, { binding.statusPage.setLoadingVisible(it) })
        viewModel.error.observe(viewLifecycleOwner, { binding.statusPage.setErrorVisible(it) })
        // The non-null assertion throws if fonts ever emits null.
        viewModel.fonts.observe(viewLifecycleOwner, { list -> setFontList(list!!) })
        viewModel.downloadItems.observe(viewLifecycleOwner, { result -> onDownloadItem(result.font, result.hasSuccess) })
        applyRetry { viewModel.retry() }
    }

    override fun initViews() {
        super.initViews()
        fontAdapter = DiyFontAdapter(requireActivity())
        fontAdapter.onItemClick = { item, position -> onItemClick(item, position) }
        applyRecyclerview { recyclerList ->
            recyclerList.adapter = fontAdapter
        }
    }

    override fun onRecoverLastItem(savedInstanceState: Bundle?) {
        // A null Bundle and a missing key both give NO_POSITION.
        lastSelectItemPosition =
            savedInstanceState?.getInt(LAST_SELECT_POSITION, RecyclerView.NO_POSITION)
                ?: RecyclerView.NO_POSITION
    }

    override fun saveLastSelectItem(outState: Bundle) {
        // Written under the same key that onRecoverLastItem reads.
        val selectItemPosition = fontAdapter.getSelectItemPosition()
        outState.putInt(LAST_SELECT_POSITION, selectItemPosition)
    }

    companion object {

        private const val TAG = "DiyFontFragment"
        private const val LAST_SELECT_POSITION = "last_select_font_position"

        fun newInstance(): DiyFontFragment {
            return DiyFontFragment().apply {
                arguments = Bundle()
            }
        }
    }
}

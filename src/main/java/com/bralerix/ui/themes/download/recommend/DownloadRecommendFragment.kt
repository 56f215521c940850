/*
 * Shows four horizontal recommendation rows under the theme download. Each row has its own adapter
 * and is fed by one LiveData list from RecommendViewModel. initViews wires the rows, the drag
 * containers and paging of the theme row. initObservers starts observing and then calls
 * loadRecommend, which asks the view model for data only once per fragment instance. A row becomes
 * visible when its first non-empty list arrives. Taps open the theme detail page or a preview
 * dialog, with the source "download_recommend".
 */
package com.bralerix.ui.themes.download.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingFragment
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemeItem
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.databinding.FragmentDownloadRecommendBinding
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.britenix.preview.BritenixPreviewFragment
import com.bralerix.ui.detail.preview.StickerPreviewFragment
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.detail.ThemeDetail
import com.bralerix.ui.themes.download.recommend.sticker.RecommendStickerAdapter
import com.bralerix.ui.themes.download.recommend.textart.RecommendTextArtAdapter
import com.bralerix.ui.themes.download.recommend.theme.RecommendThemeAdapter
import com.bralerix.ui.themes.download.recommend.zallerio.RecommendZalleRioAdapter
import com.bralerix.widget.drag.DragContainer
import com.bralerix.widget.show

/**
 * What the theme download screen shows under the download: rows of recommended themes, cool
 * fonts, stickers and text art from the recommendation categories. Each row appears once it has
 * items; dragging a row past its end opens the full list of that kind.
 */
class DownloadRecommendFragment : BindingFragment<FragmentDownloadRecommendBinding>() {

    /**
     * The view model is scoped to this fragment, so the lists survive view re-creation along with
     * the loaded flag below.
     */
    private val viewModel by viewModels<RecommendViewModel>()
    /**
     * The adapters belong to the fragment, not to its view, and are attached again to the new
     * RecyclerViews in initViews.
     */
    private val themeAdapter = RecommendThemeAdapter(::onThemeClick)
    private val zalleRioAdapter = RecommendZalleRioAdapter()
    private val stickerAdapter = RecommendStickerAdapter(::onStickerClick)
    private val textArtAdapter = RecommendTextArtAdapter(::onTextArtClick)
    /**
     * Set by loadRecommend so that later calls on the same instance do nothing.
     */
    private var loaded = false

    /**
     * A missing argument or a null source reads as "".
     */
    private val source: String get() = arguments?.getString(KEY_SOURCE).orEmpty()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDownloadRecommendBinding =
        FragmentDownloadRecommendBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
        setUpRow(binding.rvTheme, themeAdapter)
        setUpRow(binding.rvZalleRio, zalleRioAdapter)
        setUpRow(binding.rvSticker, stickerAdapter)
        setUpRow(binding.rvTextArt, textArtAdapter)
        binding.dcTheme.setDragListener { viewModel.onClickThemeMore(requireContext()) }
        binding.dcZalleRio.setDragListener { viewModel.onClickZalleRio(requireContext()) }
        binding.dcSticker.setDragListener { viewModel.onClickStickerMore(requireContext()) }
        // The theme row pages on as it is scrolled to its end.
        binding.rvTheme.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollHorizontally(1) && viewModel.canThemeLoadMore()) viewModel.loadThemeMore()
            }
        })
    }

    override fun initObservers() {
        super.initObservers()
        // The theme row goes through submitList, while the other rows fill
        // BaseNothingAdapter.dataList directly through submit.
        viewModel.themeList.observe(viewLifecycleOwner) { showRow(binding.dcTheme, it) { list -> themeAdapter.submitList(list) } }
        viewModel.zalleRioList.observe(viewLifecycleOwner) { showRow(binding.dcZalleRio, it) { list -> submit(zalleRioAdapter, list) } }
        viewModel.stickerList.observe(viewLifecycleOwner) { showRow(binding.dcSticker, it) { list -> submit(stickerAdapter, list) } }
        viewModel.textArtList.observe(viewLifecycleOwner) { showRow(binding.dcTextArt, it) { list -> submit(textArtAdapter, list) } }
        // Runs after the observers are registered; the loaded flag turns repeated calls into
        // no-ops.
        loadRecommend(this)
    }

    override fun onResume() {
        super.onResume()
        // A sticker pack added meanwhile drops out of the row.
        viewModel.updateStickerList()
    }

    private fun setUpRow(list: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // Every row scrolls horizontally from left to right.
        list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
    }

    private fun showRow(row: DragContainer, items: List<Item>, submit: (List<Item>) -> Unit) {
        // An empty list is ignored: a row is never hidden here, and a row that was shown keeps its
        // old items.
        if (items.isEmpty()) return
        row.show()
        submit(items)
    }

    private fun submit(adapter: BaseNothingAdapter<Item>, items: List<Item>) {
        // Replacing the whole dataList also ends the placeholder cells of BaseNothingAdapter.
        adapter.dataList.clear()
        adapter.dataList.addAll(items)
        adapter.notifyDataSetChanged()
    }

    private fun onThemeClick(item: ThemeItem) {
        // Passes the recommendation source rather than this page's own source.
        requireContext().startActivityCompat(ThemeDetail.newIntent(requireContext(), item.theme, SOURCE_RECOMMEND))
    }

    /** A sticker pack opens in the preview dialog at its first sticker, as in the sticker lists. */
    private fun onStickerClick(item: StickerResViewItem) {
        // A pack without sticker configs does nothing when tapped.
        val first = item.res.stickerContent?.stickerConfigs?.firstOrNull() ?: return
        StickerPreviewFragment.showPreviewDialog(this, item, first, SOURCE_RECOMMEND)
    }

    private fun onTextArtClick(item: BritenixViewItem) {
        // An item without a key does nothing when tapped.
        val key = item.key ?: return
        BritenixPreviewFragment.showPreviewDialog(this, key, item.britenixType, SOURCE_RECOMMEND)
    }

    companion object {
        private const val KEY_SOURCE = "source"
        private const val SOURCE_RECOMMEND = "download_recommend"

        @JvmStatic
        fun newInstance(source: String?): DownloadRecommendFragment =
            DownloadRecommendFragment().apply { arguments = bundleOf(KEY_SOURCE to source) }

        /** Loads the recommendation rows once; the page name of the reports is the download's source. */
        @JvmStatic
        fun loadRecommend(fragment: DownloadRecommendFragment) {
            if (fragment.loaded) return
            fragment.loaded = true
            fragment.viewModel.initData(fragment.source)
        }
    }
}

/*
 * Shows one wallpaper category as a grid list. newInstance stores the category's key, title, type
 * and tab position in the arguments, and initViews reads them back to attach the view model before
 * building the grid. initObservers pushes the view model's LiveData into the adapter and routes
 * the adapter's click callbacks to detail or puzzle screens. The adapter asks the view model to
 * queue feed ad requests, and loaded results return through feedAdLoaded. For non-puzzle lists,
 * scrolling near the end posts a load-more request, and an idle scroll triggers a feed ad preload.
 */
package com.bralerix.ui.main.wallpaper2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingFragment
import com.kk.adpack.ext.util.AdCoverManager
import com.kk.subscribe.ui.Subscribe
import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperCategory
import com.bralerix.data.source.local.WallpapersLocalDataSource
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.wallpaper.PuzzleWallpaperNativeAd
import com.bralerix.plugin.ad.wallpaper.WallpaperAutoDetailNativeAd
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailEnterAd
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailNativeBannerAd
import com.bralerix.plugin.ad.wallpaper.WallpaperFeedNativeAd
import com.bralerix.plugin.databinding.FragmentWallpaperListBinding
import com.bralerix.plugin.track.TrackExtra
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.maker.data.InsStoryTemplate
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity
import com.tallatro.util.doOnIdle

class WallpaperListFragment : BindingFragment<FragmentWallpaperListBinding>() {
    private val viewModel: WallpaperListViewModel by viewModels()
    private val wallpaperAdapter = HomeWallpaperListAdapter()
    /**
     * Set in initViews; the click handlers read the title from the arguments again instead of
     * using this field.
     */
    private var tabName: String = ""

    companion object {
        private const val KEY_REQUEST_API = "request_api_key"
        private const val TAB_NAME = "tab_name"
        private const val EXTRA_TAB_POSITION = "extra_tab_position"

        /**
         * tabPosition defaults to -1, so isPrimaryListPage is true only when 0 is passed
         * explicitly. The "key_type" literal must match the one read in initViews.
         */
        fun newInstance(category: WallpaperCategory, tabPosition: Int = -1) = WallpaperListFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_REQUEST_API, category.key)
                putString(TAB_NAME, category.title)
                putString("key_type", category.type)
                putInt(EXTRA_TAB_POSITION, tabPosition)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.loading.observe(viewLifecycleOwner) {
            applyLoadingState(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            binding.statusPage.setErrorVisible(it)
        }
        viewModel.items.observe(viewLifecycleOwner) {
            // The second argument is true only for non-puzzle wallpaper lists.
            wallpaperAdapter.setWallpaperList(it, !viewModel.isPuzzleWallpaper)
        }

        viewModel.moreItems.observe(viewLifecycleOwner) {
            wallpaperAdapter.appendItems(it)
        }
        // The adapter reports positions that need an ad, and the view model queues them.
        // loadingFeedAd then emits a position, which is loaded only while the fragment has an
        // activity; null positions are ignored.
        wallpaperAdapter.onAdItemListener = { viewModel.enqueueAdRequest(it) }
        viewModel.loadingFeedAd.observe(viewLifecycleOwner) { position ->
            position?.let { adPosition ->
                activity?.let { viewModel.loadAd(it, adPosition) }
            }
        }
        // Observed with the fragment's own lifecycle, not the view's
        viewModel.feedAdLoaded.observe(this) {
            wallpaperAdapter.updateFeedAd(it.first, it.second)
        }
        // Only the positions reported here are refreshed, not the whole list.
        viewModel.changedPositions.observe(viewLifecycleOwner) {
            wallpaperAdapter.updateItemsChanged(it)
        }
        // When saved wallpapers change, the view model re-derives state from the items the adapter
        // currently shows, and the result returns through changedPositions.
        WallpapersLocalDataSource.savedWallpaperChangedEvent.observe(viewLifecycleOwner) {
            viewModel.syncState(wallpaperAdapter.currentItems)
        }
        wallpaperAdapter.onItemClick = { list, item -> onClickItem(list, item) }
        wallpaperAdapter.onDiyClick = { onDiyItem(it) }
        wallpaperAdapter.onAutoItemClick = { onAutoClickItem(it) }
        binding.statusPage.setRetryListener {
            viewModel.retry()
        }
        // Bound to the view lifecycle, so the listener goes away with the view. The isHidden
        // checks stop a hidden tab from toggling its feed ads.
        viewLifecycleOwner.let {
            AdCoverManager.addObserver(it, object : AdCoverManager.OnCoverPageListener {
                override fun onCoverClose() {
                    if (!isHidden) {
                        wallpaperAdapter.showOrHideFeedAd(true)
                    }
                }

                override fun onCoverShow() {
                    if (!isHidden) {
                        wallpaperAdapter.showOrHideFeedAd(false)
                    }
                }
            })
        }
    }

    private fun onAutoClickItem(item: Wallpaper) {
        val tabName = arguments?.getString(TAB_NAME) ?: ""
        AutoWallpaperDetailActivity.open(
            requireContext(),
            item,
            TrackExtra.wallpaperPageTab(tabName)
        )
    }

    private fun onDiyItem(item: InsStoryTemplate) {
        val tabName = arguments?.getString(TAB_NAME) ?: ""
        startActivityCompat(PuzzleWallpaperActivity.newIntent(requireActivity(), item, TrackSpec().apply {
            pageName = TrackExtra.wallpaperPageTab(tabName)
        }))
    }

    private fun applyLoadingState(loading: Boolean) {
        binding.moreRV.visibility = if (!loading) View.VISIBLE else View.GONE
        binding.statusPage.setLoadingVisible(loading)
    }

    private fun onClickItem(list: List<Wallpaper>, item: Wallpaper) {
        val wallpaperList = ArrayList<Wallpaper>()
        wallpaperList.addAll(list)
        val tabName = arguments?.getString(TAB_NAME) ?: ""
        // For example, a fragment created with the default tab position of -1 opens the detail
        // screen with page type 2.
        val pageType = if (isPrimaryListPage()) 1 else 2
        startActivity(
            WallpaperDetailNewActivity.newIntent(
                requireContext(), wallpaperList, item,
                TrackExtra.wallpaperPageTab(tabName),
                pageType
            )
        )
    }


    private fun isPrimaryListPage(): Boolean {
        // If arguments are null, null == 0 is false, so the page counts as non-primary.
        return arguments?.getInt(EXTRA_TAB_POSITION, -1) == 0
    }

    override fun initViews() {
        super.initViews()
        // Missing arguments fall back to empty strings, so attach always receives non-null values.
        val requireApiKey = arguments?.getString(KEY_REQUEST_API) ?: ""
        tabName = arguments?.getString(TAB_NAME) ?: ""
        val type = arguments?.getString("key_type") ?: ""
        viewModel.attach(
            requireApiKey,
            type,
            isPrimaryListPage()
        )
        initRecyclerView()
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            // Hides the ads only when the subscription state has changed and is now active. This
            // is checked each time the tab becomes visible.
            if (Subscribe.hasSubscribeStateChange() && Subscribe.isSubscribed()) {
                wallpaperAdapter.hideAllAds()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Preloads the ads used by the detail and puzzle screens on every resume.
        WallpaperDetailNativeBannerAd.loadAd(requireActivity())
        PuzzleWallpaperNativeAd.loadAd(requireActivity())
        WallpaperDetailEnterAd.loadAd(requireActivity())
        WallpaperAutoDetailNativeAd.loadAd(requireActivity())
    }

    private fun addScrollListener() {
        binding.moreRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount
                    val childCount = layoutManager.childCount
                    // This is a loose near-end test. For example, with 30 items, 8 attached
                    // children and the last visible item at 22, 22 + 8 = 30 >= 30 triggers it. It
                    // fires on every scroll callback while the condition holds.
                    val isBottom = lastVisibleItem + childCount >= totalItemCount
                    if (isBottom) {
                        // Posting moves the adapter change out of the scroll callback. realBinding
                        // is null once the view is destroyed.
                        realBinding?.let { it.moreRV.post { loadMore() } }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Feed ads load only after scrolling stops and while the fragment is attached.
                if (!isAdded || newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                doOnIdle { loadFeedAd() }
            }
        })
    }

    private fun loadFeedAd() {
        activity?.let { WallpaperFeedNativeAd.loadAd(it) }
    }

    private fun loadMore() {
        // Re-checked because the posted runnable can run after the view is destroyed.
        if (realBinding != null) {
            wallpaperAdapter.showItemLoading()
            // showItemLoading runs first so the loading item appears before the view model starts
            // fetching.
            viewModel.loadMore()
        }
    }

    private fun initRecyclerView() {
        val spanCount = viewModel.spanCount
        val layoutManager = GridLayoutManager(requireActivity(), spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The three wallpaper item layouts take one cell each, and any other view type
                // spans the full row. For example, with a span count of 3, three wallpapers share
                // a row, and an item of another type gets its own row.
                return when (wallpaperAdapter.getItemViewType(position)) {
                    R.layout.puzzle_item, R.layout.item_auto_wallpaper, R.layout.more_wallpaper_item -> 1
                    else -> viewModel.spanCount
                }
            }
        }
        binding.moreRV.apply {
            // setHasFixedSize(true) tells RecyclerView that adapter content changes do not resize
            // the list itself.
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = wallpaperAdapter
        }

        // Puzzle lists get no scroll listener, so they never trigger load-more or idle feed ad
        // loads.
        if (!viewModel.isPuzzleWallpaper) {
            addScrollListener()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWallpaperListBinding {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        return FragmentWallpaperListBinding.inflate(inflater, container, false)
    }
}

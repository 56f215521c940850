/*
 * Shows one category's theme packs in a grid, with feed ads mixed in and more items loaded on
 * scroll. newInstance puts the category key and display name into the arguments, and initObservers
 * reads them and starts the view model's first load. It then routes the view model's LiveData to
 * handlers that replace or append items, toggle the loading and error pages, and place ads. Ads
 * make a round trip: the adapter reports a position with no ad, the view model queues it and emits
 * that position on loadingFeedAd, this fragment loads the ad, and the loaded pair comes back to
 * the adapter.
 */
package com.bralerix.ui.themes.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingFragment
import com.kk.subscribe.ui.Subscribe
import com.bralerix.data.model.Item
import com.bralerix.data.model.pack.ThemePackItem
import com.kk.adpack.cache.EmbeddedAd
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.themepack.SuperThemeDetailAd
import com.bralerix.plugin.ad.themepack.SuperThemeDetailPopAd
import com.bralerix.plugin.ad.themepack.SuperThemeFeedAd
import com.bralerix.plugin.databinding.FragmentThemePackListBinding
import com.bralerix.plugin.remote.RemoteTest
import com.bralerix.plugin.track.ComExtras
import com.bralerix.ui.common.listeners.OnAdAbsentListener
import com.bralerix.ui.themes.group.detail.ThemePackDetailActivity

class ThemePackListFragment : BindingFragment<FragmentThemePackListBinding>() {

    private val viewModel: ThemePackListViewModel by viewModels()
    private val onItemClick = { item: ThemePackItem -> handleItemClick(item) }
    /**
     * Built with the fragment rather than the view, so every handler below and the scroll
     * callbacks share this one adapter instance.
     */
    private val listAdapter = ThemePackListAdapter(onItemClick)

    /**
     * Set from the arguments in initObservers and used only as the page name passed on an item
     * click.
     */
    private var categoryName: String? = null

    companion object {
        private const val KEY_CATEGORY = "category"
        private const val KEY_NAME = "category_name"

        fun newInstance(category: String, name: String): ThemePackListFragment {
            val fragment = ThemePackListFragment()
            val bundle = Bundle()
            bundle.putString(KEY_CATEGORY, category)
            bundle.putString(KEY_NAME, name)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentThemePackListBinding.inflate(inflater, container, false)

    override fun initObservers() {
        // The also block runs even when the category key is missing, so the name is still read.
        val key = arguments?.getString(KEY_CATEGORY).also {
            categoryName = arguments?.getString(KEY_NAME)
        }
        // With no category key, no initial load is requested and the list stays empty.
        key?.let {
            viewModel.initKeyAndLoadInitial(it)
        }
        // Bound to the view's lifecycle, so updates stop arriving once the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) { list -> onThemePackListLoaded(list) }
        viewModel.moreItems.observe(viewLifecycleOwner) { list -> onThemePackListUpdated(list) }
        viewModel.initialLoading.observe(viewLifecycleOwner) { isLoading -> onLoadingChanged(isLoading) }
        viewModel.error.observe(viewLifecycleOwner) { hasError -> onErrorChanged(hasError) }
        viewModel.loadingFeedAd.observe(viewLifecycleOwner) { pos -> onLoadingFeedAd(pos) }
        viewModel.feedAdLoaded.observe(viewLifecycleOwner) { onFeedAdLoaded(it) }
        binding.statusPage.setRetryListener { viewModel.retry() }
        setupScrollListener()
    }

    fun onThemePackListLoaded(list: List<Item>) {
            // The list is submitted only when the RecyclerView holds a ThemePackListAdapter, which
            // initViews attaches; otherwise it is dropped.
            val adapter = binding.recyclerView.adapter
            if (adapter is ThemePackListAdapter) {
                adapter.submitList(list)
            }
    }

    fun onThemePackListUpdated(list: List<Item>) {
            // Later pages are added after the existing rows instead of replacing them.
            listAdapter.appendItems(list)
    }

    fun onLoadingChanged(isLoading: Boolean) {
            // While loading, the grid is hidden and the status page shows its loader instead.
            binding.recyclerView.isVisible = !isLoading
            binding.statusPage.setLoadingVisible(isLoading)
    }

    fun onErrorChanged(hasError: Boolean) {
            binding.statusPage.setErrorVisible(hasError)
    }

    fun onLoadingFeedAd(pos: Int?) {
            // A null position means there is nothing to load.
            pos?.let { viewModel.loadAd(requireActivity(), pos) }
    }

    fun onFeedAdLoaded(pair: Pair<Int, EmbeddedAd>) {
        val (pos, ad) = pair
            listAdapter.updateFeedAd(pos, ad)
    }

    override fun initViews() {
        // The adapter asks for an ad at any position that has none, and the view model queues that
        // request.
        listAdapter.onAdListener = object : OnAdAbsentListener {
            override fun onAdRequest(position: Int) {
                viewModel.enqueueAdRequest(position)
            }
        }
        binding.recyclerView.adapter = listAdapter
    }

    private fun setupScrollListener() {
        // Without a GridLayoutManager, neither paging nor the span rules below are installed.
        val layoutManager = binding.recyclerView.layoutManager as? GridLayoutManager ?: return
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleChildren = layoutManager.childCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Example: 6 children on screen, last visible position 14, 20 items in all: 6 + 14
                // = 20 ≥ 20, so more are requested. This can fire on many scroll events in a row,
                // and unableLoadMore stops the repeats.
                if (visibleChildren + lastVisibleItem >= layoutManager.itemCount) {
                    // Posting moves the adapter change out of the scroll callback, and the null
                    // checks skip it once the view is gone.
                    realBinding?.recyclerView?.post {
                        if (!viewModel.unableLoadMore()) {
                            listAdapter.showItemLoading()
                            viewModel.loadMore()
                        }
                    }
                }
            }
        })
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Theme cells take one column, and every other row type spans the full width.
                return if (listAdapter.getItemViewType(position) == R.layout.theme_list_item) {
                    1
                } else {
                    layoutManager.spanCount
                }
            }
        }
    }

    fun handleItemClick(item: ThemePackItem) {
        val extras = ComExtras.SuperThemeTabPageName(categoryName ?: "")
        activity?.let {
            ThemePackDetailActivity.open(it, item, extras)
        }
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            // Ads are removed only when the subscription state has changed and the user is now
            // subscribed.
            if (Subscribe.hasSubscribeStateChange() && Subscribe.isSubscribed()) {
                listAdapter.hideAllAds()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireActivity()
        // Ad units are requested again on every resume so they are ready before they are shown.
        SuperThemeFeedAd.loadAd(context)
        SuperThemeDetailAd.nativeAd.loadAd(context)
        if (RemoteTest.isNewSuperDetail) {
            // 超级主题上新检测提前预加载
            SuperThemeDetailPopAd.loadAd(context)
        }
    }
}

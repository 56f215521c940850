/*
 * Shows one tab of keyboard themes in a two-column grid, fed by a view model that is attached to a
 * request key taken from the fragment arguments. initViews reads the arguments, attaches the view
 * model and builds the adapter and grid. initObservers sends loading, error, full-list,
 * appended-page and feed-ad events from the view model to the status page and adapter. The adapter
 * listeners there use safe calls, so they are set only if initRecyclerView has already created the
 * adapter. Scrolling near the end asks for the next page, and clicks open a theme detail screen or
 * a subscription screen.
 */
package com.bralerix.ui.main.home2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingFragment
import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.ext.util.AdCoverManager
import com.kk.subscribe.ui.Subscribe
import com.kk.subscribe.ui.SubscribeActivity
import com.kk.subscribe.ui.model.SubscribeFeedItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemePageItem
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.databinding.FragmentThemeHomeBinding
import com.bralerix.plugin.track.TrackExtra
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.putExtraSource
import com.bralerix.ui.common.listeners.OnAdAbsentListener
import com.bralerix.ui.common.listeners.OnCommonItemClickListener
import com.bralerix.ui.themes.KeyboardTheme2ListAdapter
import com.bralerix.ui.themes.detail.ThemeDetail

class ThemeList2Fragment : BindingFragment<FragmentThemeHomeBinding>() {

    companion object {
        private const val TAG = "ThemeListFragment"
        private const val KEY_REQUEST_API = "request_api_key"
        private const val TAB_NAME = "tab_name"

        /**
         * Puts the request key and tab name into the arguments bundle that initViews reads back.
         */
        fun newInstance(apiKey: String, tabName: String): ThemeList2Fragment {
            val bundle = Bundle()
            bundle.putString(KEY_REQUEST_API, apiKey)
            bundle.putString(TAB_NAME, tabName)
            val fragment = ThemeList2Fragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by viewModels<ThemeList2ViewModel>()
    /**
     * Set from the arguments in initViews and used for the detail intent and the tracking page
     * names.
     */
    private var tabName = ""

    private var themeListAdapter: KeyboardTheme2ListAdapter? = null

    /**
     * Hides the list while loading, so only the status page's loading view is shown.
     */
    private fun updateLoading(loading: Boolean) {
        binding.recyclerList.isVisible = !loading
        binding.statusPage.setLoadingVisible(loading)
    }

    private fun updateError(error: Boolean) {
        binding.statusPage.setErrorVisible(error)
    }

    private fun applyThemeList(list: List<Item>) {
        setThemeList(list)
    }

    private fun appendThemes(list: List<Item>) {
        themeListAdapter?.appendItems(list)
    }

    /**
     * A null position is ignored, and so is a request made while the fragment has no activity,
     * because the ad load needs one.
     */
    private fun loadFeedAd(position: Int?) {
        position?.let {
            activity?.let { fragmentActivity -> viewModel.loadAd(fragmentActivity, position) }
        }
    }

    /**
     * first is the adapter position and second is the ad to place there.
     */
    private fun updateFeedAd(pair: Pair<Int, EmbeddedAd>) {
        themeListAdapter?.updateFeedAd(pair.first, pair.second)
    }

    private fun retryLoad() {
        viewModel.retry()
    }

    /**
     * Returns when the view model says no more can be loaded; otherwise it shows a loading row at
     * the end of the list before asking for the next page.
     */
    private fun loadMoreIfAtEnd() {
        if (viewModel.unableLoadMore()) {
            return
        }
        themeListAdapter?.showItemLoading()
        viewModel.loadMore()
    }

    private fun initRecyclerView() {
        val context = requireActivity()
        themeListAdapter = KeyboardTheme2ListAdapter(context)
        binding.recyclerList.layoutManager =
            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.recyclerList.adapter = themeListAdapter
        (binding.recyclerList.layoutManager as? GridLayoutManager)?.let {
            it.spanCount = 2
            // Theme items take one column, every other row spans the full width
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A null adapter or any item that is not a theme also gets span 2, so loading rows
                // and feed items fill a whole row.
                override fun getSpanSize(position: Int) =
                    if (themeListAdapter?.getItem(position) is ThemePageItem)
                        1 else 2
            }
        }
        binding.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                // GridLayoutManager extends LinearLayoutManager, so both branches give a type with
                // findLastVisibleItemPosition; any other manager ends the check.
                val linearLayoutManager = when (layoutManager) {
                    is GridLayoutManager -> layoutManager
                    is LinearLayoutManager -> layoutManager
                    else -> return
                }
                val totalItemCount = linearLayoutManager.itemCount
                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                // Fires when the last visible position plus the number of attached children
                // reaches the item count, which is roughly one screen before the end. For example,
                // with 40 items, last visible 33 and 8 children, 41 >= 40, so a load is attempted.
                if (lastVisibleItemPosition + linearLayoutManager.childCount
                    >= totalItemCount
                ) {
                    // Posting moves the adapter change out of the scroll callback, and the safe
                    // calls skip it when realBinding is null.
                    realBinding?.recyclerList?.post {
                        loadMoreIfAtEnd()
                    }
                }
            }
        })
    }

    private fun onClickThemeItem(item: ThemePageItem) {
        val pageItem = item.pageItem
        val context = requireActivity()
        // Converts the clicked theme to an Item and passes the tab name and fixed source values;
        // the page_name extra carries the tracking page name.
        val intent = ThemeDetail.newIntent(
            context,
            pageItem.toItem(),
            tabName,
            "more_apps",
            0, ""
        ).apply {
            putExtra("page_name", TrackExtra.keyboardThemePageTab(tabName))
        }
        // If the detail activity is already in the task, the activities above it are closed and
        // the intent goes to that activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        requireActivity().startActivity(intent)
    }

    private fun setThemeList(list: List<Item>) {
        themeListAdapter?.setThemeList(list)
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.loading.observe(viewLifecycleOwner) { updateLoading(it) }
        viewModel.error.observe(viewLifecycleOwner) { updateError(it) }
        viewModel.items.observe(viewLifecycleOwner) { applyThemeList(it) }
        viewModel.moreItems.observe(viewLifecycleOwner) { appendThemes(it) }
        viewModel.loadingFeedAd.observe(viewLifecycleOwner) { loadFeedAd(it) }
        viewModel.feedAdLoaded.observe(viewLifecycleOwner) { updateFeedAd(it) }
        // Theme items open the detail screen, subscribe feed items open the subscription screen
        // with source "banner", and any other item type does nothing.
        themeListAdapter?.onItemClickListener = object : OnCommonItemClickListener<Item> {
            override fun onItemClick(item: Item) {
                when (item) {
                    is ThemePageItem -> onClickThemeItem(item)
                    is SubscribeFeedItem -> {
                        val context = requireActivity()
                        val trackSpec = TrackSpec().apply {
                            pageName = TrackExtra.keyboardThemePageTab(tabName)
                            putExtraSource("banner")
                        }
                        context.startActivityCompat(
                            SubscribeActivity.newIntent(context, trackSpec, 0)
                        )
                    }
                }
            }
        }
        // The adapter reports positions that have no ad yet, and these are handed to the view
        // model's queue.
        themeListAdapter?.onAdAbsentListener = object : OnAdAbsentListener {
            override fun onAdRequest(position: Int) {
                viewModel.enqueueAdRequest(position)
            }
        }
        binding.statusPage.setRetryListener {
            retryLoad()
        }

        viewLifecycleOwner.let {
            // Hides feed ads while a cover page is shown and shows them again when it closes. A
            // hidden fragment skips both, so only the visible tab reacts, and the observer is tied
            // to the view's lifecycle.
            AdCoverManager.addObserver(it, object : AdCoverManager.OnCoverPageListener {
                override fun onCoverShow() {
                    if (!isHidden) {
                        themeListAdapter?.showOrHideFeedAd(false)
                    }
                }

                override fun onCoverClose() {
                    if (!isHidden) {
                        themeListAdapter?.showOrHideFeedAd(true)
                    }
                }
            })
        }
    }

    override fun initViews() {
        super.initViews()
        // Missing arguments fall back to empty strings instead of failing.
        val requestApi = arguments?.getString(KEY_REQUEST_API) ?: ""
        tabName = arguments?.getString(TAB_NAME) ?: ""
        viewModel.attach(requestApi)
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        // Removes every ad from the list when the tab becomes visible after a subscription change
        // and the user is now subscribed.
        if (isVisibleToUser && Subscribe.hasSubscribeStateChange() && Subscribe.isSubscribed()) {
            themeListAdapter?.hideAllAds()
        }
    }

    /**
     * Passes false so the view is not attached here; the fragment manager adds it to the
     * container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentThemeHomeBinding =
        FragmentThemeHomeBinding.inflate(inflater, container, false)

}

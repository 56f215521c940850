/*
 * Shows one tab of keyboard themes as a two-column grid fed by ThemeListViewModel. initViews reads
 * the tab arguments, attaches the view model and builds the adapter and list. initObservers then
 * routes the view model's LiveData into the adapter: the first page, appended pages, loading and
 * error state, and feed ads. Scrolling near the end shows a loading row and asks for more. For
 * ads, the adapter reports empty slots, the view model queues them, loadingFeedAd triggers loadAd
 * with the host activity, and feedAdLoaded places the ad. Ad cover pages hide and restore feed
 * ads.
 */
package com.bralerix.ui.main.home2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.FragmentThemeHomeBinding
import com.bralerix.plugin.track.TrackExtra
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.putExtraSource
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.common.listeners.OnAdAbsentListener
import com.bralerix.ui.common.listeners.OnCommonItemClickListener
import com.bralerix.ui.themes.KeyboardThemeListAdapter
import com.bralerix.ui.themes.detail.ThemeDetail

class ThemeListFragment : BindingFragment<FragmentThemeHomeBinding>() {
    /**
     * Stays -1 when the argument is absent, and is passed unchanged to viewModel.attach.
     */
    private var tabPosition: Int = -1

    /**
     * Empty when the fragment was created without arguments.
     */
    private var requestKey: String = ""
    private val viewModel: ThemeListViewModel by viewModels()

    private var tabName: String = ""
    private var themeListAdapter: KeyboardThemeListAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentThemeHomeBinding {
        return FragmentThemeHomeBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        super.initViews()
        val arg = this.arguments
        if (arg != null) {
            requestKey = arg.getString(KEY_REQUEST_API) ?: ""
            tabName = arg.getString(TAB_NAME) ?: ""
            tabPosition = arg.getInt(TAB_POSITION, -1)
        }

        // Runs before the list exists, so the view model knows its key and tab before any observer
        // is attached.
        viewModel.attach(requestKey, tabPosition)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        val context = requireActivity()
        themeListAdapter = KeyboardThemeListAdapter(context)

        val gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.recyclerList.apply {
            layoutManager = gridLayoutManager
            // Only a tab named exactly "Recommend" gets this horizontal and top padding, with zero
            // bottom padding; other tabs keep the layout's padding.
            if (tabName == "Recommend") {
                val padding = resources.getDimensionPixelSize(R.dimen.more_apps_list_padding_horizontal)
                setPadding(padding, resources.getDimensionPixelSize(R.dimen.keyboard_list_content_padding_top), padding, 0)
            }
            adapter = themeListAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager
                    // Any other layout manager ends the callback without a paging check.
                    val lm = when (layoutManager) {
                        is GridLayoutManager -> layoutManager
                        is LinearLayoutManager -> layoutManager
                        else -> return
                    }
                    val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
                    val totalItemCount = lm.itemCount
                    // Load the next page once the end of the list comes into view
                    if (lastVisibleItemPosition + lm.childCount >= totalItemCount) {
                        // Posting defers the request until after the scroll callback, and the safe
                        // calls skip it if the view is already gone.
                        realBinding?.recyclerList?.post { requestMoreItems() }
                    }
                }
            })
        }

        val manager = binding.recyclerList.layoutManager
        (manager as? GridLayoutManager)?.apply {
            spanCount = 2
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Theme cards take one column each, and any other row takes both columns. Example:
                // an ad or a subscribe banner at position 4 returns 2 and sits on its own line.
                override fun getSpanSize(position: Int): Int {
                    val feedItem = themeListAdapter?.getItem(position)
                    return if (feedItem is ThemePageItem) 1 else 2
                }
            }
        }
    }

    private fun requestMoreItems() {
        // The loading row is added before the request so it shows while the next page is fetched.
        themeListAdapter?.showItemLoading()
        viewModel.loadMore()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            // Ads are hidden only when the tab becomes visible, the subscription state has changed
            // and the user is now subscribed.
            if (Subscribe.hasSubscribeStateChange() && Subscribe.isSubscribed()) {
                themeListAdapter?.hideAllAds()
            }
        }
    }

    private fun onClickThemeItem(item: ThemePageItem) {
        val themeItem = item.pageItem
        val context = requireActivity()
        // Opens the detail screen with this tab's name, the source "more_apps", 0 and an empty
        // string.
        val intent = ThemeDetail.newIntent(
            context,
            themeItem.toItem(),
            this.tabName,
            "more_apps",
            0,
            ""
        )
        intent.putExtra("page_name", TrackExtra.keyboardThemePageTab(this.tabName))
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing detail activity in the task and finishes the
        // activities above it, instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        requireActivity().startActivity(intent)
    }

    private fun setThemeList(bean: List<Item> ) {
        themeListAdapter?.setThemeList(bean)
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.loading.observe(viewLifecycleOwner) { toggleLoading(it) }
        viewModel.error.observe(viewLifecycleOwner) { toggleError(it) }
        viewModel.items.observe(viewLifecycleOwner) { setThemeList(it) }
        viewModel.moreItems.observe(viewLifecycleOwner) { appendThemeItems(it) }
        viewModel.loadingFeedAd.observe(viewLifecycleOwner) { loadFeedAd(it) }
        viewModel.feedAdLoaded.observe(viewLifecycleOwner) { updateFeedAd(it) }

        // These listeners are set on the adapter made in initRecyclerView; while it is still null,
        // the safe calls skip them silently. Theme cards open the detail screen, and subscribe
        // banners open the subscription screen tagged with the source "banner".
        themeListAdapter?.onItemClickListener = object : OnCommonItemClickListener<Item > {
            override fun onItemClick(item: Item ) {
                when (item) {
                    is ThemePageItem -> onClickThemeItem(item)
                    is SubscribeFeedItem -> {
                        val context = requireActivity()
                        val trackSpec = TrackSpec()
                        trackSpec.pageName = TrackExtra.keyboardThemePageTab(tabName)
                        trackSpec.putExtraSource("banner")
                        val intent = SubscribeActivity.newIntent(context, trackSpec, 0)
                        context.startActivityCompat(intent)
                    }
                }
            }
        }
        // The adapter reports a position that has no ad yet, and the view model queues a request
        // for it.
        themeListAdapter?.onAdAbsentListener = object : OnAdAbsentListener {
            override fun onAdRequest(position: Int) {
                viewModel.enqueueAdRequest(position)
            }
        }
        // Retrying is left to the view model, which drives the loading and error LiveData again.
        binding.statusPage.setRetryListener { viewModel.retry() }

        AdCoverManager.addObserver(this.viewLifecycleOwner, object : AdCoverManager.OnCoverPageListener {
            override fun onCoverShow() {
                Log.d(TAG) { "onCoverShow()" }
                // A hidden fragment ignores the cover event, so only the tab on screen toggles its
                // feed ads.
                if (this@ThemeListFragment.isHidden) return
                Log.d(TAG) { "onCoverShow() realCall" }
                themeListAdapter?.showOrHideFeedAd(false)
            }

            override fun onCoverClose() {
                Log.d(TAG) { "onCoverClose()" }
                if (this@ThemeListFragment.isHidden) return
                Log.d(TAG) { "onCoverClose() realCall" }
                themeListAdapter?.showOrHideFeedAd(true)
            }
        })
    }

    private fun toggleLoading(isLoading: Boolean) {
        // The list is hidden during loading and shown otherwise, including while the error page is
        // visible.
        val visible = if (isLoading) View.GONE else View.VISIBLE
        binding.recyclerList.visibility = visible
        binding.statusPage.setLoadingVisible(isLoading)
    }

    private fun toggleError(isError: Boolean) {
        binding.statusPage.setErrorVisible(isError)
    }

    private fun updateFeedAd(args: Pair<Int, EmbeddedAd?>) {
        // A null ad returns early and leaves the adapter untouched.
        themeListAdapter?.updateFeedAd(args.first, args.second ?: return)
    }

    private fun loadFeedAd(editionId: Int?) {
        // Nothing loads when the edition id is null or the fragment is detached from its activity.
        editionId?.let { id->
            activity?.also {
                viewModel.loadAd(it, id)
            }
        }
    }

    private fun appendThemeItems(items: List<Item>) {
        themeListAdapter?.appendItems(items)
    }

    companion object {
        private const val KEY_REQUEST_API = "request_api_key"
        private const val TAB_NAME = "tab_name"
        private const val TAB_POSITION = "tab_position"
        
        private const val TAG = "ThemeListFragment"

        /**
         * Stores the key, tab name and position under the keys that initViews reads back. The
         * position defaults to -1, matching the default used when reading it.
         */
        fun newInstance(apiKey: String, tabName: String, position: Int = -1): ThemeListFragment {
            val arguments = Bundle()
            arguments.putString(KEY_REQUEST_API, apiKey)
            arguments.putString(TAB_NAME, tabName)
            arguments.putInt(TAB_POSITION, position)
            val emojiContentFragment = ThemeListFragment()
            emojiContentFragment.arguments = arguments
            return emojiContentFragment
        }
    }
}

/*
 * Shows a paginated font list for one category in a RecyclerView, connecting a list view model,
 * its adapter and several ad helpers. The category key and name reach the instance through the
 * arguments set by create. initViews reads them and passes them to the view model's attach.
 * initObservers links the view model's LiveData to the adapter and sends adapter clicks and
 * ad-slot requests back to the view model. It also installs the scroll listener that loads more
 * items, and hides feed ads while an ad cover page is showing.
 */
package com.bralerix.zallerio.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingFragment
import com.kk.adpack.ext.util.AdCoverManager
import com.kk.subscribe.ui.Subscribe
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.zallerio.model.ZalleRioResourceItem
import com.bralerix.zallerio.ui.adapter.ZalleRioListAdapter
import com.bralerix.zallerio.ui.viewmodel.ZalleRioListViewModel
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.ad.zallerio.ZalleRioDetailNativeAd
import com.bralerix.plugin.ad.zallerio.ZalleRioUnlockRewardAd
import com.bralerix.plugin.databinding.ZalleRioListFragmentBinding
import com.bralerix.plugin.track.ResType
import com.bralerix.ui.common.listeners.OnAdAbsentListener
import com.tallatro.util.EventObserver

/**
 * Fragment for displaying a list of cool fonts with pagination support.
 *
 * Uses ZalleRioListViewModel for data management and loading state handling.
 * Supports infinite scroll via RecyclerView.OnScrollListener.
 */
class ZalleRioListFragment : BindingFragment<ZalleRioListFragmentBinding>() {

    // Adapter for the RecyclerView
    var zalleRioAdapter: ZalleRioListAdapter? = null

    // ViewModel managing data and pagination
    val viewModel: ZalleRioListViewModel by viewModels()

    // Category information
    private var fontCategoryName: String? = null


    companion object {
        private const val EXTRA_CATEGORY_KEY = "extra_category_key"
        private const val EXTRA_CATEGORY_NAME = "extra_category_name"

        /**
         * Creates a new instance of ZalleRioListFragment with the specified category info.
         *
         * @param categoryKey The unique key identifying the font category
         * @param categoryName The display name of the category
         * @return A new ZalleRioListFragment instance
         */
        fun create(categoryKey: String, categoryName: String): ZalleRioListFragment {
            // Category data is stored in the fragment arguments rather than in fields, so the
            // framework restores it when it recreates the fragment.
            return ZalleRioListFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_CATEGORY_KEY, categoryKey)
                    putString(EXTRA_CATEGORY_NAME, categoryName)
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        zalleRioAdapter = ZalleRioListAdapter(requireContext())
        binding.recyclerView.adapter = zalleRioAdapter
        binding.recyclerView.setHasFixedSize(true)

        // Get category info from arguments
        val categoryKey = arguments?.getString(EXTRA_CATEGORY_KEY) ?: ""
        // Missing arguments become empty strings instead of null, so the non-null assertion passed
        // to attach cannot throw here.
        fontCategoryName = arguments?.getString(EXTRA_CATEGORY_NAME) ?: ""

        viewModel.attach(categoryKey, fontCategoryName!!)
    }

    private fun getReportPageName(): String {
        // An empty category name falls back to the cool-font type name. For example, a name of
        // "Gothic" gives "customize_page_Gothic".
        val fontType = if (fontCategoryName.isNullOrEmpty()) ResType.COOL_FONT.getTypeName() else fontCategoryName ?: ""
        return "customize_page_$fontType"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and requests both the detail native ad and the unlock reward ad,
        // using the hosting activity.
        preloadAds()
    }

    private fun preloadAds() {
        val activity = requireActivity()
        ZalleRioDetailNativeAd.loadAd(activity)
        ZalleRioUnlockRewardAd.loadAd(activity)
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        // Item status is refreshed each time the fragment becomes visible. Ads are removed only if
        // the subscription state changed and the user is now subscribed.
        if (isVisibleToUser) {
            zalleRioAdapter?.refreshStatus()
            if (Subscribe.hasSubscribeStateChange() && Subscribe.isSubscribed()) {
                zalleRioAdapter?.hideAllAds()
            }
        }
    }

    /**
     * Sets up scroll listener for pagination.
     * Triggers loadMore() when user scrolls near the bottom of the list.
     */
    private fun setupScrollListener() {
        // Expects the RecyclerView to already have a LinearLayoutManager; any other layout manager
        // makes this cast throw.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Check if we're near the bottom (within visible count)
                if (lastVisibleItemPosition + layoutManager.childCount >= totalItemCount) {
                    // Posting moves the adapter change out of the scroll callback, where
                    // RecyclerView rejects structural updates. Using realBinding means nothing
                    // runs once the view is gone.
                    realBinding?.recyclerView?.post {
                        zalleRioAdapter?.showItemLoading()
                        viewModel.loadMore()
                    }
                }
            }
        })
    }

    override fun initObservers() {
        super.initObservers()

        // Observe initial items list
        viewModel.items.observe(viewLifecycleOwner) { items ->
            zalleRioAdapter?.submitList(items)
            // An empty list hides the RecyclerView, leaving only the status page visible.
            binding.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }

        // Observe more items (appended to list)
        viewModel.moreItems.observe(viewLifecycleOwner) { newItems ->
            zalleRioAdapter?.appendItems(newItems)
        }


        // Observe initial loading state
        viewModel.initialLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.statusPage.setLoadingVisible(isLoading)
        }

        // Observe error state
        viewModel.error.observe(viewLifecycleOwner) { showError ->
            binding.statusPage.setErrorVisible(showError)
        }

        // A null index is ignored. If the fragment is detached, activity is null and no ad is
        // loaded.
        viewModel.loadingFeedAd.observe(viewLifecycleOwner) { index ->
            if (index != null) {
                activity?.let {
                    viewModel.loadAd(it, index)
                }
            }
        }
        // The first value of the pair is converted to an Int and used as the adapter position for
        // the loaded ad.
        viewModel.feedAdLoaded.observe(viewLifecycleOwner) { pair ->
            zalleRioAdapter?.updateFeedAd(pair.first.toInt(), pair.second)
        }
        // Observe item click events
        zalleRioAdapter?.itemClickEvent?.observe(viewLifecycleOwner, EventObserver<ZalleRioResourceItem> { item ->
            requireActivity().let { activity ->
                activity.startActivityCompat(ZalleRioDetailActivity.newIntent(activity, item.resource, getReportPageName()))

                // The report is built from the clicked item and the intent that launched the
                // hosting activity.
                viewModel.reportDownloadClick(item, activity.intent)
            }
        })

        zalleRioAdapter?.setOnAdListener(object : OnAdAbsentListener {
            override fun onAdRequest(position: Int) {
                // The adapter reports positions that have no ad, and the view model receives them
                // through enqueueAdRequest.
                viewModel.enqueueAdRequest(position)
            }

        })

        // Setup retry button for error state
        binding.statusPage.setRetryListener {
            viewModel.retry()
        }


        // Only an explicit true refreshes the items; false and null are ignored.
        CoolFontsManager.getInstance().changeZalleRioObservable.observe(viewLifecycleOwner) { isSubscribe ->
            if (isSubscribe == true) {
                zalleRioAdapter?.refreshStatus()
            }
        }


        // Setup scroll listener for pagination
        setupScrollListener()


        AdCoverManager.addObserver(viewLifecycleOwner, object : AdCoverManager.OnCoverPageListener {

            override fun onCoverShow() {
                // Uses Fragment.isHidden, so a hidden fragment leaves its feed ads as they are
                // when a cover page opens or closes.
                if (!isHidden) {
                    zalleRioAdapter?.showOrHideFeedAd(false)
                }
            }

            override fun onCoverClose() {
                if (!isHidden) {
                    zalleRioAdapter?.showOrHideFeedAd(true)

                }
            }

        })
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ZalleRioListFragmentBinding {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return ZalleRioListFragmentBinding.inflate(inflater, container, false)
    }
}

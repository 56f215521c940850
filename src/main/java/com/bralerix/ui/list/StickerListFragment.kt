/*
 * Shows a paged list of stickers with native feed ads mixed in, and opens a preview dialog when an
 * item is tapped. The view model holds the list, the loading and error state, and a pending
 * feed-ad slot position; this fragment observes that state and pushes it into the adapter. Ad
 * slots follow a loop: the adapter reports an empty ad slot, the view model publishes it as
 * pending, and the fragment loads or reuses a feed ad and then reports it complete. A full-screen
 * ad cover hides feed ads, and the preview dialog's result refreshes the list.
 */
package com.bralerix.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingFragment
import com.kk.adpack.ext.util.AdCoverManager
import com.kk.adpack.listener.AdListener
import com.kk.subscribe.ui.Subscribe
import com.bralerix.plugin.ad.sticker.StickerDetailExitAd
import com.bralerix.plugin.ad.sticker.StickerDetailInterAd
import com.bralerix.plugin.ad.sticker.StickerDetailNativeAd
import com.bralerix.plugin.ad.sticker.StickerFeedNativeBannerAd
import com.bralerix.plugin.ad.sticker.StickerPreviewNativeBannerAd
import com.bralerix.plugin.ad.sticker.StickerRewardAd
import com.bralerix.plugin.databinding.FragmentStickerListBinding
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.detail.preview.StickerPreviewFragment

class StickerListFragment : BindingFragment<FragmentStickerListBinding>() {
    companion object {

        /**
         * Key and source are stored under "request_key" and "key_source", and initObservers reads
         * them back by the same names for viewModel.attach; either may be null.
         */
        fun newInstance(key: String? = null, source: String? = null): StickerListFragment {
            return StickerListFragment().apply {
                arguments = Bundle().apply {
                    putString("request_key", key)
                    putString("key_source", source)
                }
            }
        }

    }

    private val TAG = "StickerListFragment"
    private val viewModel: StickerListViewModel by viewModels()

    /**
     * Both callbacks open the same preview dialog, so tapping an item and asking for a preview
     * behave the same.
     */
    private val listAdapter = StickerListAdapter(object : StickerListListener {
        override fun goToDetail(item: StickerResViewItem) {
            showPreDialog(item)
        }

        override fun showPreview(item: StickerResViewItem) {
            showPreDialog(item)
        }
    })
    /**
     * Registered in initObservers and removed in onDestroy. Any feed-ad load completes the slot
     * that is pending at that moment; if no slot is pending, nothing happens.
     */
    private val adListener: AdListener = object : AdListener {
        override fun onAdLoaded(oid: String) {
            viewModel.pendingFeedAd?.value?.let { position ->
                viewModel.completeFeedAdRequest(position)
            }
        }
    }

    override fun initObservers() {
        StickerFeedNativeBannerAd.addAdListener(adListener)
        viewModel.isInitializing.observe(viewLifecycleOwner) {
            binding.statusView.setLoadingVisible(it)
        }

        viewModel.isError.observe(viewLifecycleOwner) {
            binding.statusView.setErrorVisible(it)
        }


        // A null value means no slot is waiting, so no load is started.
        viewModel.pendingFeedAd.observe(viewLifecycleOwner) {
            if (null != it) {
                loadFeedAd(it)
            }
        }

        viewModel.stickerList.observe(viewLifecycleOwner) {
            listAdapter.setStickerList(it)
        }

        viewModel.completeFeedAd.observe(viewLifecycleOwner) {
            listAdapter.updateStickerFeedAd(it.first, it.second)
        }

        val source = arguments?.getString("key_source")
        val requestKey = arguments?.getString("request_key")
        // attach must come before fetchInitial so the first fetch uses this fragment's source and
        // request key.
        viewModel.attach(source, requestKey)
        viewModel.fetchInitial()

        // The preview dialog runs as a child fragment, so its "StickerPreview" result arrives here
        // and triggers a list refresh.
        childFragmentManager.setFragmentResultListener(
            "StickerPreview",
            viewLifecycleOwner
        ) { resultKey, _ ->
            when (resultKey) {
                "StickerPreview" -> {
                    viewModel.updateStickerList()
                }
            }
        }

        // 全屏广告覆盖时隐藏信息流广告，关闭后恢复
        AdCoverManager.addObserver(
            viewLifecycleOwner,
            object : AdCoverManager.OnCoverPageListener {
                override fun onCoverShow() {
                    Log.d(TAG) { "onCoverShow()" }
                    // A hidden fragment skips the call, so only a visible list changes its feed-ad
                    // visibility.
                    if (!isHidden) {
                        Log.d(TAG) { "onCoverShow() realCall" }
                        listAdapter.showOrHideFeedAd(false)
                    }
                }

                override fun onCoverClose() {
                    Log.d(TAG) { "onCoverClose()" }
                    if (!isHidden) {
                        Log.d(TAG) { "onCoverClose() realCall" }
                        listAdapter.showOrHideFeedAd(true)
                    }
                }
            }
        )

    }

    override fun initViews() {
        binding.statusView.setRetryListener { viewModel.fetchInitial() }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = listAdapter
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            val layoutManager = binding.rvList.layoutManager as? LinearLayoutManager

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                layoutManager?.let { lm ->
                    if (lm.itemCount - lm.findLastVisibleItemPosition() <= 3) {
                        if (dy > 0 && !viewModel.isLoadingMore) {
                            recyclerView.post { viewModel.fetchMore() }
                        }
                    }
                }
            }
        })

        listAdapter.setOnItemListener(object : StickerListAdapter.OnItemListener {
            // The adapter reports the position of each empty ad slot as it binds, which starts the
            // request loop.
            override fun onBindEmptyAdItem(adPosition: Int) {
                viewModel.requestFeedAd(adPosition)
            }
        })
    }

    /**
     * Posting to realBinding's root, which may be null, skips the work when there is no view. A
     * feed ad that is already loaded completes the slot right away; otherwise the load result
     * reaches adListener, which completes the slot then.
     */
    private fun loadFeedAd(position: Int) {
        realBinding?.root?.post {
            if (StickerFeedNativeBannerAd.isLoaded()) {
                viewModel.completeFeedAdRequest(position)
            } else {
                // With no activity, no load is started and the slot stays pending.
                activity?.let {
                    StickerFeedNativeBannerAd.loadAd(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        StickerFeedNativeBannerAd.removeAdListener(adListener)
    }

    override fun onResume() {
        super.onResume()
        // The list is refreshed on every resume, and the detail ads are loaded ahead of time so
        // the detail screens have them ready.
        viewModel.updateStickerList()
        preLoadAds()
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            preLoadAds()
            // Ads are hidden only when the subscription state has changed and the user is now
            // subscribed.
            if (Subscribe.hasSubscribeStateChange() && Subscribe.isSubscribed()) {
                listAdapter.hideAllAds()
            }
        }
    }

    /**
     * requireActivity throws if the fragment is not attached, so this is only called from onResume
     * and when the fragment becomes visible.
     */
    private fun preLoadAds() {
        val activity = requireActivity()
        StickerDetailInterAd.loadAd(activity)
        StickerDetailExitAd.loadAd(activity)
        StickerDetailNativeAd.loadAd(activity)
        StickerRewardAd.loadAd(activity)
        StickerPreviewNativeBannerAd.loadAd(activity)
    }

    /**
     * 展示预览视图
     */
    private fun showPreDialog(item: StickerResViewItem?) {
        // Only the first sticker config is previewed; if the item or any part of this chain is
        // null or empty, no dialog is shown.
        item?.res?.stickerContent?.stickerConfigs?.firstOrNull()?.let {
            StickerPreviewFragment.showPreviewDialog(this, item, it, viewModel.reportSource)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStickerListBinding {
        return FragmentStickerListBinding.inflate(inflater, container, false)
    }
}

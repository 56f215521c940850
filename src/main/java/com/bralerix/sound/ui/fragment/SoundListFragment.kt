/*
 * Shows a two-column grid of sound items loaded by a view model, with native ad rows spanning the
 * full width. The view model's LiveData drive the screen. The loading flag toggles the status
 * page, and each item list replaces the adapter's contents. When the adapter reports a position
 * without an ad, that position goes into the view model's queue. Positions emitted by
 * loadingFeedAd are loaded against the host activity, and finished ads are handed back to the
 * adapter. Becoming visible refreshes the current sound, preloads ads and removes ads after a
 * change to a subscribed state.
 */
package com.bralerix.sound.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import base.BindingFragment
import com.kk.adpack.cache.EmbeddedAd
import com.kk.subscribe.ui.Subscribe
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.sound.SoundDetailEnterAd
import com.bralerix.plugin.ad.sound.SoundFeedNativeAd
import com.bralerix.plugin.databinding.FragmentSoundListBinding
import com.bralerix.plugin.track.TrackExtra
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.sound.model.SoundItem
import com.bralerix.sound.ui.SoundDetailActivity
import com.bralerix.sound.ui.adapter.SoundListAdapter
import com.bralerix.sound.ui.viewmodel.SoundListViewModel
import com.bralerix.ui.adapter.decoration.ItemSpan3Decoration
import com.bralerix.ui.common.listeners.OnAdAbsentListener
import com.bralerix.ui.common.listeners.OnCommonItemClickListener

class SoundListFragment : BindingFragment<FragmentSoundListBinding>() {
    private val viewModel: SoundListViewModel by viewModels()
    private var listAdapter: SoundListAdapter? = null

    companion object {
        /**
         * Column count of the grid, and also the span an ad row must fill to take a whole row.
         */
        private const val SPACE_COUNT = 2

        fun newInstance(): SoundListFragment {
            return SoundListFragment().apply {
                // An empty Bundle keeps arguments non-null even though nothing is passed in.
                arguments = Bundle()
            }
        }
    }

    //=====================================================
    //                  Initialization
    //=====================================================

    override fun createBinding(inflater: LayoutInflater,
                               container: ViewGroup?): FragmentSoundListBinding {
        return FragmentSoundListBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
        binding.statusPage.setRetryListener { onRetryClick() }

        // The first load is requested only after the adapter and the retry listener are in place.
        viewModel.loadInitial()
    }

    override fun initObservers() {
        super.initObservers()

        viewModel.initialLoading.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        viewModel.items.observe(viewLifecycleOwner) {
            onItemsChanged(it)
        }

        viewModel.loadingFeedAd.observe(viewLifecycleOwner) {
            loadAdAt(it)
        }

        viewModel.feedAdLoaded.observe(viewLifecycleOwner) {
            onFeedAdUpdate(it)
        }
    }

    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        if (isVisibleToUser) {
            listAdapter?.updateCurrentSound(true)
            preLoadAds()
            // Ads are hidden only when the subscription state has changed and the user is now
            // subscribed, so a long-standing subscriber is not handled here.
            if (Subscribe.hasSubscribeStateChange() && Subscribe.isSubscribed()) {
                listAdapter?.hideAllAds()
            }
        }
    }

    //=====================================================
    //                   Feature
    //=====================================================

    private fun initRecyclerView() {
        val activity = requireActivity()
        listAdapter =
            SoundListAdapter(activity).apply {
                // The adapter reports a position that still lacks an ad, and the view model only
                // queues it here; the actual load happens later in loadAdAt.
                onAdListener = (object : OnAdAbsentListener {
                    override fun onAdRequest(position: Int) {
                        viewModel.enqueueAdRequest(position)
                    }
                })
            }
        listAdapter?.onItemClickListener = (object :
            OnCommonItemClickListener<SoundItem> {
            override fun onItemClick(data: SoundItem) {
                onSoundItemClick(data)
            }
        })

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(activity, SPACE_COUNT).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Returning 1 means one column; without an adapter or a view type, a cell
                        // falls back to normal width.
                        val adapter = listAdapter ?: return 1
                        val type = adapter.getItemViewType(position) ?: return 1
                        // Ad rows take 2 spans, so with SPACE_COUNT 2 an ad at any position fills
                        // the row and pushes the next item to a new row.
                        return if (type == R.layout.native_ad_item) {
                            2
                        } else 1
                    }
                }
            }
            addItemDecoration(ItemSpan3Decoration(activity))
            adapter = listAdapter
        }
    }

    private fun onSoundItemClick(item: SoundItem) {
        // Selection is marked before the detail screen opens.
        listAdapter?.selectItem(item)
        val spec = TrackSpec().apply {
            pageName = TrackExtra.customizeThemePageTab("Sound")
        }

        val activity = requireActivity()
        startActivityCompat(SoundDetailActivity.newIntent(activity, item.sound, spec))
    }

    fun onFeedAdUpdate(pair: Pair<Int, EmbeddedAd>) {
        // The pair's first value is the list position and its second is the ad to show there.
        listAdapter?.updateFeedAd(pair.first, pair.second)
    }

    fun loadAdAt(position: Int?) {
        // A null position means there is nothing to load.
        position ?: return
        // Uses the nullable activity, so a load arriving after detach is skipped instead of
        // throwing as requireActivity would.
        val activity = activity ?: return
        viewModel.loadAd(activity, position)
    }

    fun onItemsChanged(list: List<com.bralerix.data.model.Item>) {
        listAdapter?.setList(list)
        val isEmpty = list.isEmpty()
        val recyclerView: View = binding.recyclerView
        // An empty list hides the grid, leaving only the status page visible.
        recyclerView.isVisible = !isEmpty
    }

    fun onLoadingChanged(isLoading: Boolean) {
        binding.statusPage.setLoadingVisible(isLoading)
    }

    private fun onRetryClick() {
        viewModel.retry()
    }

    private fun preLoadAds() {
        val activity = requireActivity()
        // Both ads are requested on every visible transition so they are ready before a detail
        // screen or feed slot needs them.
        SoundDetailEnterAd.loadAd(activity)
        SoundFeedNativeAd.loadAd(activity)
    }
}
